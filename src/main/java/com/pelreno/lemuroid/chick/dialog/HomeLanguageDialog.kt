/*
 * Builds a popup where the user picks a language from a wrapping chip list and gets the choice
 * back through a callback. The init block inflates and binds the layout and wires the adapter, and
 * setLanguageList fills it. Row taps only move the adapter's selection, while the confirm button
 * reads the adapter's selected id, hands it to the listener and dismisses the popup.
 */
package com.pelreno.lemuroid.chick.dialog

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.dialog.BasePopupWindow
import com.pelreno.lemuroid.chick.entity.ClassType
import com.pelreno.lemuroid.chick.function.home.adapter.LanguageAdapter
import com.pelreno.lemuroid.databinding.DialogHomeLanguageBinding

/**
 * @Desc 首页语言筛选的弹窗
 */
class HomeLanguageDialog {

    class Builder(context: Context) : BasePopupWindow.Builder<Builder>(context) {

        private var mListener: OnListener? = null

        /**
         * Holds the confirmed id; it is only written in onClick, just before being passed to the
         * listener.
         */
        private var languageId: String = "0"

        private val languageList: ArrayList<ClassType> by lazy { ArrayList<ClassType>() }

        private val mAdapter: LanguageAdapter by lazy { LanguageAdapter() }

        private val mViewBinding: DialogHomeLanguageBinding

        init {
            setContentView(R.layout.dialog_home_language)
            setAnimStyle(0)
            // The binding needs the view set by setContentView above, otherwise contentView!!
            // throws.
            mViewBinding = DialogHomeLanguageBinding.bind(contentView!!)

            setOnClickListener(mViewBinding.tvReset, mViewBinding.tvConfirm)

            mViewBinding.rvList.layoutManager = FlexboxLayoutManager(context)
            mViewBinding.rvList.setAdapter(mAdapter)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                mAdapter.setSelectItem(position)
            }
        }

        // 首项固定为 "All"
        fun setLanguageList(data: List<ClassType>?): Builder {
            // Each call appends to the same list, so calling it twice adds a second "All" entry
            // after the earlier items.
            languageList.add(ClassType(0, "All", false))
            if (data != null)
                languageList.addAll(data)
            mAdapter.setList(languageList)
            return this
        }

        fun setListener(listener: OnListener): Builder {

            this.mListener = listener
            return this
        }

        override fun onClick(view: View) {
            super.onClick(view)
            when (view.id) {
                R.id.tv_reset -> {
                    mAdapter.resetItem()
                }

                R.id.tv_confirm -> {
                    languageId = mAdapter.selectId
                    mListener?.onConfirm(languageId)
                    dismiss()
                }
            }
        }
    }

    interface OnListener {
        fun onConfirm(languageId: String)
    }
}
