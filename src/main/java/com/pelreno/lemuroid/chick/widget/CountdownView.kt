/*
 * The view is its own Runnable. start posts it, and each run either shows the remaining seconds
 * and posts itself again a second later, or at zero restores the saved text and enables the view.
 */
package com.pelreno.lemuroid.chick.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Send-code button: [start] disables it and counts 60 s down in its text, then restores the text.
 */
class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), Runnable {

    private var mRecordText: CharSequence? = null
    private var mCurrentSecond = 0

    fun start() {
        // Saved here so the original label comes back once the count ends.
        mRecordText = text
        isEnabled = false
        mCurrentSecond = 60
        post(this)
    }

    override fun run() {
        if (mCurrentSecond == 0) {
            text = mRecordText
            isEnabled = true
        } else {
            // Post-decrement shows the value before lowering it: "60 s" first, then down to "1 s",
            // and the next run finds 0.
            text = "${mCurrentSecond--} s"
            postDelayed(this, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        // Drops any pending tick so that none runs after the view leaves the window.
        removeCallbacks(this)
        super.onDetachedFromWindow()
    }
}
