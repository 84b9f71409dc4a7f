/*
 * Builds a centered message dialog with a title, a message, and cancel and confirm buttons. Each
 * view is looked up lazily by id. Every setter writes only when its view exists, so a layout that
 * lacks a view silently ignores that setter. Both buttons go through onClick, which first
 * dismisses the dialog when auto-dismiss is on and then calls the matching listener method with
 * the dialog.
 */
package com.pelreno.lemuroid.chick.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.action.AnimAction
import com.pelreno.lemuroid.chick.base.dialog.BaseDialog

class MessageDialog {

    /**
     * onCancel has an empty default body, so an implementer only has to provide onConfirm.
     */
    interface OnListener {

        /** 取消  */
        fun onCancel(dialog: BaseDialog)
        {

        }

        /** 确定 */
        fun onConfirm(dialog: BaseDialog)
    }

    class Builder : BaseDialog.Builder<Builder> {

        private var listener: OnListener? = null
        /**
         * Defaults to true, so either button closes the dialog unless setAutoDismiss(false) has
         * been called.
         */
        private var autoDismiss = true

        constructor(context: Context) : super(context) {
            setContentView(R.layout.dialog_message)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Reading cancelView and confirmView here triggers their lazy lookups, so
            // setContentView must run before this line.
            setOnClickListener(cancelView, confirmView)
        }

        /**
         * The resource id overloads resolve the text through getString and then delegate to the
         * CharSequence versions.
         */
        fun setTitle(id: Int): Builder {
            return setTitle(getString(id))
        }

        fun setTitle(text: CharSequence?): Builder {
            if (titleView != null) {
                titleView!!.text = text
            }
            return this
        }

        fun setCancel(id: Int): Builder {
            return setCancel(getString(id))
        }

        /**
         * A null or empty cancel text hides the divider line. For example, setCancel("") sets the
         * line to GONE, while the cancel view stays in place with empty text.
         */
        fun setCancel(text: CharSequence?): Builder {
            if (cancelView != null) {
                cancelView!!.text = text
            }
            if (lineView != null) {
                lineView!!.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            }
            return this
        }

        fun setConfirm(id: Int): Builder {
            return setConfirm(getString(id))
        }

        fun setConfirm(text: CharSequence?): Builder {
            if (confirmView != null) {
                confirmView!!.text = text
            }
            return this
        }

        /**
         * 设置点击按钮后是否自动关闭对话框
         */
        fun setAutoDismiss(dismiss: Boolean): Builder {
            autoDismiss = dismiss
            return this
        }

        private val containerLayout: ViewGroup? by lazy {
            findViewById(R.id.ll_ui_container)
        }

        private val titleView: TextView? by lazy {
            findViewById(R.id.tv_ui_title)
        }

        private val cancelView: TextView? by lazy {
            findViewById(R.id.tv_ui_cancel)
        }

        private val lineView: View? by lazy {
            findViewById(R.id.v_ui_line)
        }

        private val confirmView: TextView? by lazy {
            findViewById(R.id.tv_ui_confirm)
        }

        private val messageView : TextView? by lazy {
            findViewById(R.id.tv_message_message)
        }

        /**
         * Dismisses only when the flag is set. onClick calls this before invoking the listener, so
         * the listener runs after the dismiss request.
         */
        fun autoDismiss() {
            if (autoDismiss) {
                dismiss()
            }
        }

        /**
         * 设置信息（字符串资源）
         */
        fun setMessage(id: Int): Builder {
            setMessage(getString(id))
            return this
        }

        /**
         * 设置信息
         */
        fun setMessage( text : CharSequence?): Builder {
            // Returns the builder unchanged when the layout has no message view.
            messageView?: return this
            messageView!!.text = text
            return this
        }


        /**
         * 设置事件监听
         */
        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * Clicks on views with any other id are ignored.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    autoDismiss()
                    if (listener != null) {
                        listener!!.onConfirm(getDialog())
                    }
                }

                R.id.tv_ui_cancel -> {
                    autoDismiss()
                    if (listener != null) {
                        listener!!.onCancel(getDialog())
                    }
                }
            }
        }
    }

}
