/*
 * Builds a popup that lists sort categories and reports the id of the tapped one. The constructor
 * inflates the layout, attaches a SortAdapter to the list and installs the click handler.
 * setSortList supplies the items and setListener sets the callback, and both return the builder so
 * calls can be chained. A tap stores the item's id, passes it to the listener and closes the
 * popup.
 */
package com.pelreno.lemuroid.chick.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.dialog.BasePopupWindow
import com.pelreno.lemuroid.chick.entity.ClassType
import com.pelreno.lemuroid.chick.function.home.adapter.SortAdapter
import com.pelreno.lemuroid.databinding.DialogHomeSortBinding
import kotlin.LazyThreadSafetyMode

class HomeSortDialog {

    interface OnListener {
        fun onSelectItem(sortId: Int)
    }

    class Builder : BasePopupWindow.Builder<Builder> {


        private val mViewBinding: DialogHomeSortBinding
        /**
         * Each call to setSortList adds to this list and never clears it, so passing 3 items and
         * then 2 items shows all 5.
         */
        private val sortList by lazy(LazyThreadSafetyMode.NONE) { ArrayList<ClassType>() }
        private val sortAdapter by lazy(LazyThreadSafetyMode.NONE) { SortAdapter() }

        private var mListener: OnListener? = null
        /**
         * Starts at -1 and holds the id of the most recently tapped item.
         */
        private var sort_id: Int = -1

        constructor(context: Context) : super(context) {
            setContentView(R.layout.dialog_home_sort)
            setAnimStyle(0)
            // This needs setContentView above to have run first, because the !! throws if there is
            // no content view.
            mViewBinding = DialogHomeSortBinding.bind(getContentView()!!)
            mViewBinding.rvList.layoutManager = LinearLayoutManager(context)
            mViewBinding.rvList.adapter = sortAdapter

            // The id comes from the adapter's own data at the tapped position. Without a listener,
            // the popup still closes.
            sortAdapter.setOnItemClickListener { adapter, view, position ->
                sort_id = sortAdapter.data[position].id
                mListener?.onSelectItem(sort_id)
                dismiss()
            }
        }

        fun setSortList(classTypes: List<ClassType>?): Builder {
            // A null list adds nothing, but the accumulated list is still handed to the adapter.
            classTypes?.let { sortList.addAll(it) }
            sortAdapter.setList(sortList)
            return this
        }

        fun setListener(lis : OnListener): Builder {
            mListener = lis
            return this
        }
    }

}
