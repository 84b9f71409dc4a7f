/*
 * Builds a centered update prompt that the back key and outside taps cannot close. setPageData
 * fills in the version and notes and stores the URL. The update button opens that URL through an
 * ACTION_VIEW intent and dismisses. The close icon normally just dismisses, but when focus is 1 it
 * finishes every activity instead.
 */
package com.pelreno.lemuroid.chick.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.app.ActivityManager
import com.pelreno.lemuroid.chick.base.action.AnimAction
import com.pelreno.lemuroid.chick.base.dialog.BaseDialog
import com.pelreno.lemuroid.databinding.DialogUpdateBinding

class UpdateDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val mViewBinding: DialogUpdateBinding
        private var mUpdateUrl: String? = null

        init {
            setContentView(R.layout.dialog_update)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            mViewBinding = DialogUpdateBinding.bind(getContentView()!!)
            mViewBinding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
            mViewBinding.ivCancel.setOnClickListener {
                dismiss()
            }

            mViewBinding.tvUpdate.setOnClickListener {
                // If setPageData was never called, goToUpdate returns early and the dialog still
                // dismisses.
                goToUpdate(context)
                dismiss()
            }
        }

        fun setPageData(version: String, content: String, updateUrl: String, focus: Int): Builder {
            mViewBinding.tvVersion.text = "V$version"
            mViewBinding.tvTips.text = content
            mUpdateUrl = updateUrl

            if(focus == 1) {
                // Replaces the plain dismiss listener set in init. With focus 1, closing finishes
                // all activities held by ActivityManager after 300 ms.
                mViewBinding.ivCancel.setOnClickListener {
                    postDelayed({ActivityManager.getInstance().finishAllActivities()}, 300)
                }
            }
            return this
        }

        private fun goToUpdate(context: Context){
            if(mUpdateUrl.isNullOrEmpty()) return
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val url = mUpdateUrl!!
            val start = url.indexOf("https")
            if(start >= 0) {
                intent.data = Uri.parse(url.substring(start))
            } else{
                intent.data = Uri.parse(url)
            }
            startActivity(intent)
        }

    }
}
