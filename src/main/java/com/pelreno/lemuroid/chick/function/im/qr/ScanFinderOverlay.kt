/*
 * Draws a square finder, 70% of the smaller side, centred in the view, darkens the four strips
 * around it with translucent black, and marks each corner with two white strokes one eighth of the
 * square's side long.
 */
package com.pelreno.lemuroid.chick.function.im.qr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Dims the camera preview around a centred square finder with corner marks. */
class ScanFinderOverlay(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val dim = Paint().apply { color = 0x99000000.toInt() }
    private val corner = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val frame = RectF()

    override fun onDraw(canvas: Canvas) {
        val side = minOf(width, height) * 0.7f
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2)
        val w = width.toFloat()
        canvas.drawRect(0f, 0f, w, frame.top, dim)
        canvas.drawRect(0f, frame.bottom, w, height.toFloat(), dim)
        canvas.drawRect(0f, frame.top, frame.left, frame.bottom, dim)
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, dim)
        val l = side / 8
        // Each mark points inward: left and top corners add l, right and bottom subtract it; in a
        // 1000 px wide portrait view side is 700 and each mark 87.5 px.
        for ((x, y) in listOf(frame.left to frame.top, frame.right to frame.top, frame.left to frame.bottom, frame.right to frame.bottom)) {
            val dx = if (x == frame.left) l else -l
            val dy = if (y == frame.top) l else -l
            canvas.drawLine(x, y, x + dx, y, corner)
            canvas.drawLine(x, y, x, y + dy, corner)
        }
    }
}
