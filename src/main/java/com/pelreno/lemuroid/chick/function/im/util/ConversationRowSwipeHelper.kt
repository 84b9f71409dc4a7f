/*
 * Turns touches on a row into a horizontal drag of `content` by changing its translationX, which
 * is kept between -menuWidthPx and 0. A down records the start point and the current offset. A
 * move becomes a drag only after it passes the touch slop and is mostly horizontal, and from then
 * on the grandparent is asked not to intercept. An up or cancel either snaps a drag to open or
 * closed, or treats a short up as a tap. The snap animation reports the final state through onOpen
 * or onClose when it ends.
 */
package com.pelreno.lemuroid.chick.function.im.util

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Touch listener that makes the conversation row content swipeable horizontally.
 *
 * - Swipe left past [menuWidthPx] / 2 to snap open and reveal the menu.
 * - Tapping the row while it is open closes the menu.
 * - Tapping the row while it is closed runs [onRowTap].
 */
class ConversationRowSwipeHelper(
    private val content: View,
    private val menuWidthPx: Int,
    private val onRowTap: () -> Unit,
    private val onOpen: () -> Unit,
    private val onClose: () -> Unit,
) : View.OnTouchListener {

    /**
     * Distance in pixels a finger must move before a move counts as a drag; it is also the
     * tolerance for a tap.
     */
    private val touchSlop = ViewConfiguration.get(content.context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Offset at touch down, so a drag continues from an already open row: open at -200 and dragged
     * right by 50 gives -150.
     */
    private var startTx = 0f
    private var dragging = false

    override fun onTouch(v: View, e: MotionEvent): Boolean {
        val parent = v.parent as? View
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = e.rawX
                downRawY = e.rawY
                startTx = content.translationX
                dragging = false
                // Lets the list intercept again, so it can scroll vertically unless this gesture
                // turns into a horizontal drag.
                parent?.parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.rawX - downRawX
                val dy = e.rawY - downRawY
                // Horizontal travel must beat 1.2 times the vertical travel: dx 30 with dy 20
                // passes (30 > 24), but dx 30 with dy 26 does not (30 < 31.2).
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(dy) * 1.2f) {
                    dragging = true
                    parent?.parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    // With menuWidthPx 200 and startTx 0, dx -260 clamps to -200 and dx +40 clamps
                    // to 0.
                    val newTx = (startTx + dx).coerceIn(-menuWidthPx.toFloat(), 0f)
                    content.translationX = newTx
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.parent?.requestDisallowInterceptTouchEvent(false)
                if (dragging) {
                    snap(content.translationX)
                } else {
                    val dx = e.rawX - downRawX
                    val dy = e.rawY - downRawY
                    // A cancel is never a tap, and neither is an up that moved at least the slop
                    // on either axis.
                    if (e.actionMasked == MotionEvent.ACTION_UP && abs(dx) < touchSlop && abs(dy) < touchSlop) {
                        // A row left open by 2px or more closes on a tap instead of running
                        // onRowTap.
                        if (content.translationX <= -2f) {
                            snap(0f)
                        } else {
                            onRowTap()
                        }
                    }
                }
                dragging = false
            }
        }
        // Claims every event, including the down, so the rest of the gesture keeps arriving here.
        return true
    }

    private fun snap(translationX: Float) {
        // The halfway rule: with menuWidthPx 200, an offset of -100 or less opens, while -90
        // closes; snap(0f) always closes.
        val open = translationX <= -menuWidthPx / 2f
        val target = if (open) -menuWidthPx.toFloat() else 0f
        content
            .animate()
            .translationX(target)
            .setDuration(180L)
            .withEndAction {
                // ViewPropertyAnimator runs this only if the animation ends normally, so a
                // cancelled snap reports neither state.
                if (open) onOpen() else onClose()
            }
            .start()
    }

    companion object {
        /**
         * Cancels any running snap, so its end action cannot fire and move the row back, then
         * jumps to closed without calling onClose.
         */
        fun closeContent(content: View) {
            content.animate().cancel()
            content.translationX = 0f
        }
    }
}
