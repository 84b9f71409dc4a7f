/*
 * Builds a centered dialog offering Dark and Light themes, reusing the language selection layout
 * and its adapter. Tapping a row reports that row's key through the SelectionListener set by
 * setListener, then dismisses the dialog.
 */
package com.pelreno.lemuroid.chick.dialog

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.action.AnimAction
import com.pelreno.lemuroid.chick.base.dialog.BaseDialog
import com.pelreno.lemuroid.databinding.DialogLanguageSelectionBinding

class ThemeSelectionDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var listener: SelectionListener? = null
        private val mViewBinding: DialogLanguageSelectionBinding

        init {
            setContentView(R.layout.dialog_language_selection)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            mViewBinding = DialogLanguageSelectionBinding.bind(getContentView()!!)
            val adapter = LanguageSelectionAdapter()
            mViewBinding.rvList.layoutManager = LinearLayoutManager(context)
            mViewBinding.rvList.adapter = adapter
            // Each row pairs a fixed key with a string from resources. Only the key, "Dark" or
            // "Light", reaches the listener, so what it receives does not depend on language.
            adapter.setList(mutableListOf("Dark" to resources.getString(R.string.dark), "Light" to resources.getString(R.string.light)))
            adapter.setOnItemClickListener { _, _, position ->
                listener?.onSelected(adapter.getItem(position).first)
                // Dismisses even when no listener is set.
                dismiss()
            }

        }

        fun setListener(listener: SelectionListener?): Builder {
            this.listener = listener
            return this
        }

    }
}
