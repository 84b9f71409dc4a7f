/*
 * Builds a bottom-anchored dialog that lists CountriesDataBean entries, filters them as the user
 * types, and passes the tapped entry to the caller's callback. The constructor binds the layout,
 * then wires the list and the search box. setAreaListData fills both the master list mList and the
 * adapter. Each text change rebuilds the adapter's contents from mList. Dismissing clears the
 * search, so the next showing starts unfiltered.
 */
package com.pelreno.lemuroid.chick.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.action.AnimAction
import com.pelreno.lemuroid.chick.base.dialog.BaseDialog
import com.pelreno.lemuroid.chick.entity.CountriesDataBean
import com.pelreno.lemuroid.databinding.DialogSelectAreaBinding
import kotlin.LazyThreadSafetyMode

//动态区域选择框
class SelectAreaDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val mViewBinding: DialogSelectAreaBinding
        private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { SelectAreaAdapter() }
        /**
         * Master copy that the search filters from. addAll appends, so each call to
         * setAreaListData adds to what earlier calls stored.
         */
        private val mList by lazy(LazyThreadSafetyMode.NONE) { mutableListOf<CountriesDataBean>() }
        private var mCallback: ((CountriesDataBean) -> Unit)? = null

        init {
            setContentView(R.layout.dialog_select_area)
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)
            // getContentView is non-null here because setContentView ran just before. The binding
            // must exist before initRecyclerView and initEditText, which both use it.
            mViewBinding = DialogSelectAreaBinding.bind(getContentView()!!)
            initRecyclerView()
            initEditText()
            mViewBinding.etSearch.hint = resources.getString(R.string.common_search)

            //关闭时清空搜索框
            addOnDismissListener { mViewBinding.etSearch.setText("") }
        }

        //设置数据集
        fun setAreaListData(list: List<CountriesDataBean>): Builder {
            mList.addAll(list)
            mAdapter.setList(list)
            return this
        }

        //Item点击事件
        fun setItemClickCallback(callback: (CountriesDataBean) -> Unit): Builder {
            this.mCallback = callback
            return this
        }

        //初始化View
        private fun initRecyclerView(){
            mViewBinding.rvList.layoutManager = LinearLayoutManager(context)
            mViewBinding.rvList.adapter = mAdapter
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val selectBean = mAdapter.getItem(position)
                // position indexes the adapter's current list, which may be filtered, so the bean
                // matches the row that was shown. With no callback set, a tap only dismisses.
                mCallback?.invoke(selectBean)
                dismiss()
            }
        }

        //Edit搜索
        private fun initEditText() {
            mViewBinding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Blank covers both empty and whitespace-only text, such as "  ", and restores
                    // the whole of mList instead of filtering.
                    if (s.isNullOrBlank()) {
                        mAdapter.setList(mList)
                    } else {
                        val query = s.toString()
                        val filterList = mutableListOf<CountriesDataBean>()
                        mList.forEach {
                            // This is a case-sensitive substring match on any of four fields. For
                            // example, the query "86" keeps an entry whose tel contains "86".
                            if (it.tel.contains(query) || it.en.contains(query)
                                || it.name.contains(query) || it.short.contains(query)
                            ) {
                                filterList.add(it)}}
                        mAdapter.setList(filterList)
                    }
                }

            })
        }
    }
}
