/*
 * Sends each scroll to exactly one of three listener callbacks: top when the vertical offset is 0,
 * end when the visible bottom reaches the scaled content height, and a plain scroll otherwise.
 */
package com.pelreno.lemuroid.chick.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that reports scrolling, reaching the top and reaching the end of the page.
 */
class NewWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    interface OnScrollChangeListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
        fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int)
        fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private var listener: OnScrollChangeListener? = null

    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // With no listener set, scrolling reports nothing.
        val listener = listener ?: return
        when {
            // Top is checked first, so a page shorter than the view reports top, not end, at
            // offset 0.
            t == 0 -> listener.onPageTop(l, t, oldl, oldt)
            // contentHeight times scale gives the content height on screen; e.g. 2000 x 1.5 =
            // 3000, a view 1000 high at t = 2000 leaves 0 ≤ 1, so end; the 1 px margin absorbs
            // rounding.
            contentHeight * scale - (height + t) <= 1 -> listener.onPageEnd(l, t, oldl, oldt)
            else -> listener.onScrollChanged(l, t, oldl, oldt)
        }
    }
}
