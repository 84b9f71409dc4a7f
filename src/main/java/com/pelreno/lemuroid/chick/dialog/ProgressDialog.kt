/*
 * Shows a centered progress dialog that cannot be cancelled, with a bar and a percentage label.
 * Callers push values through updateProgress. A value of exactly 100 schedules the dialog to close
 * 300 ms later.
 */
package com.pelreno.lemuroid.chick.dialog

import android.content.Context
import android.view.Gravity
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.action.AnimAction
import com.pelreno.lemuroid.chick.base.dialog.BaseDialog
import com.pelreno.lemuroid.databinding.DialogProgressBinding

class ProgressDialog {


    class Builder : BaseDialog.Builder<Builder> {

        private var mViewBinding: DialogProgressBinding

        constructor(context: Context) : super(context) {
            setContentView(R.layout.dialog_progress)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Because the back key and outside touches are both disabled, the dialog closes
            // through updateProgress(100) or an explicit dismiss.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            mViewBinding = DialogProgressBinding.bind(getContentView()!!)
        }


        fun updateProgress(number: Int): Builder {
            mViewBinding.progressBar.progress = number
            mViewBinding.progressNum.text = "$number%"
            // Only exactly 100 triggers the close, so 99 followed by 101 leaves it open. The label
            // shows the raw number, for example "101%".
            if (number==100) {
                postDelayed({
                    dismiss()
                },300L)
            }
            return this
        }

    }
}
