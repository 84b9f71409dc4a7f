/*
 * Takes touch events from a dispatchTouchEvent override. It records where a drag starts and, on
 * each move, lets the pager swipe only while the drag has gone at least as far sideways as up or
 * down.
 */
package com.pelreno.lemuroid.chick.utils

import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Lets a mostly vertical drag scroll the page's list instead of turning the page.
 */
object ViewPager2Utils {

    /**
     * One start point for the whole object, so it serves one pager gesture at a time.
     */
    private var startX = 0f
    private var startY = 0f

    fun dispatchTouchEvent(ev: MotionEvent?, viewPager: ViewPager2) {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                viewPager.isUserInputEnabled = true
            }
            MotionEvent.ACTION_MOVE ->
                viewPager.isUserInputEnabled = abs(ev.x - startX) >= abs(ev.y - startY)
            // Swiping is switched back on when the gesture ends or is cancelled.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> viewPager.isUserInputEnabled = true
        }
    }
}
