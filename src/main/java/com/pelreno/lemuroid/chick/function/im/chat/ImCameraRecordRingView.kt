/*
 * Draws a white stroked circle centred in the view, inset so the whole stroke fits inside the
 * smaller of width and height; the camera screen shows it only while a video is recording.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The camera screen's shutter ring. */
class ImCameraRecordRingView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        // Half the stroke is taken off each side: a 100 px square with a 4 dp stroke at density 2
        // (8 px) gives radius 46, so the stroke's outer edge lands at 50.
        val r = (minOf(width, height) - ring.strokeWidth) / 2
        canvas.drawCircle(width / 2f, height / 2f, r, ring)
    }
}
