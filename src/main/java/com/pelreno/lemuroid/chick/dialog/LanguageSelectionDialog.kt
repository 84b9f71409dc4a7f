/*
 * Shows a centered dialog with nine languages, each stored as a pair of language tag and display
 * name. Tapping a row passes only the tag, the pair's first value, to the SelectionListener. The
 * list is fixed in the constructor. The click handler reads the listener field at the moment of
 * the tap, so setListener works whether it is called before or after the dialog is shown.
 */
package com.pelreno.lemuroid.chick.dialog

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.action.AnimAction
import com.pelreno.lemuroid.chick.base.dialog.BaseDialog
import com.pelreno.lemuroid.databinding.DialogLanguageSelectionBinding
import java.util.Locale

class LanguageSelectionDialog {

    class Builder : BaseDialog.Builder<Builder> {

        private var listener: SelectionListener? = null
        private val mViewBinding: DialogLanguageSelectionBinding

        constructor(context: Context) : super(context) {
            setContentView(R.layout.dialog_language_selection)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            mViewBinding = DialogLanguageSelectionBinding.bind(getContentView()!!)

            val adapter = LanguageSelectionAdapter()

            mViewBinding.rvList.layoutManager = LinearLayoutManager(getContext())
            mViewBinding.rvList.adapter = adapter

            // The two Chinese entries get their tags from Locale constants instead of literals.
            // For example, SIMPLIFIED_CHINESE.toLanguageTag() gives "zh-CN" and
            // TRADITIONAL_CHINESE gives "zh-TW".
            adapter.setList(
                mutableListOf(
                    "en-US" to "English",
                    Locale.SIMPLIFIED_CHINESE.toLanguageTag() to "简体中文",
                    Locale.TRADITIONAL_CHINESE.toLanguageTag() to "繁體中文",
                    "es-ES" to "Español",
                    "pt-PT" to "Português",
                    "ko-KR" to "한국어",
                    "ar-SA" to "اللغة العربية",
                    "fr-FR" to "Français",
                    "ru-RU" to "Русский язык"
                )
            )

            // Tapping does not dismiss the dialog. It only reports the tag, and nothing happens
            // when no listener is set.
            adapter.setOnItemClickListener { _, _, pos -> listener?.onSelected(adapter.getItem(pos).first) }
        }

        /**
         * 设置事件监听
         */
        fun setListener(listener: SelectionListener?): Builder {
            // Passing null clears the listener, which makes later taps do nothing.
            this.listener = listener
            return this
        }
    }
}
