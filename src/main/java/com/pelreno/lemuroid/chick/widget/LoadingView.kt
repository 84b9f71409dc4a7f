/*
 * Hosts the view_loading layout and can give itself constraint layout params that stretch it
 * across its parent below a chosen view or over the whole height.
 */
package com.pelreno.lemuroid.chick.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelreno.lemuroid.R

class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mRootView: View

    init {
        // With this as root, inflate returns this view, so mRootView refers to the LoadingView
        // itself.
        mRootView = LayoutInflater.from(context).inflate(R.layout.view_loading, this)
    }

    /**
     * @param toToBottomId null topToTop parent  and bottomToBottom parent
     *                     else topToBottom to toToBottomId  and bottomToBottom parent
     */
    fun setConstraintLayoutParams(toToBottomId: Int? = null) {
        // MATCH_CONSTRAINT sizes both axes from the constraints set below, so width spans start to
        // end and height spans from the chosen top anchor to the parent's bottom.
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // With null the view fills the parent's full height; with an id X its top sits under view
        // X and it still reaches the parent's bottom.
        if (toToBottomId == null) {
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            lp.topToBottom = toToBottomId
        }
        // Replaces any previous params; these constraints take effect only under a
        // ConstraintLayout parent.
        layoutParams = lp
    }
}
