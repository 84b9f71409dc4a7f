/*
 * Builds a filter popup with two independent chip lists, one of emulators and one of game
 * categories, and reports both choices together. Each list is fed by its own setter, which puts an
 * "All" entry with id "0" first, and its own adapter keeps the selection as rows are tapped. The
 * reset button clears both adapters. Confirm reads both selected ids, passes them to the listener
 * in emulator-then-category order and closes the popup.
 */
package com.pelreno.lemuroid.chick.dialog

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.dialog.BasePopupWindow
import com.pelreno.lemuroid.chick.entity.EmulatorType
import com.pelreno.lemuroid.chick.entity.GameCategory
import com.pelreno.lemuroid.chick.function.home.adapter.EmulatorAdapter
import com.pelreno.lemuroid.chick.function.home.adapter.GameCategoryAdapter
import com.pelreno.lemuroid.databinding.DialogHomeSelectBinding

/**
 * @Desc 首页筛选的弹窗
 */
class HomeSelectDialog {

    class Builder(context: Context) : BasePopupWindow.Builder<Builder>(context) {

        private var listener: OnListener? = null
        /**
         * Both uid fields are written only in onClick on confirm, just before being handed to the
         * listener.
         */
        private var emulator_uid: String = ""

        private val emulatorList: ArrayList<EmulatorType> by lazy { ArrayList<EmulatorType>() }
        private val emulatorAdapter: EmulatorAdapter by lazy { EmulatorAdapter() }

        private var category_uid: String = ""
        private val gameCategoryList: ArrayList<GameCategory> by lazy { ArrayList<GameCategory>() }
        private val gameCategoryAdapter: GameCategoryAdapter by lazy { GameCategoryAdapter() }

        private val mViewBinding: DialogHomeSelectBinding

        init {
            setContentView(R.layout.dialog_home_select)
            setAnimStyle(0)
            // contentView must already hold the layout from setContentView, or the non-null
            // assertion throws.
            mViewBinding = DialogHomeSelectBinding.bind(contentView!!)

            setOnClickListener(mViewBinding.tvReset, mViewBinding.tvConfirm)

            mViewBinding.rvList1.layoutManager = FlexboxLayoutManager(context)
            mViewBinding.rvList1.setAdapter(emulatorAdapter)

            mViewBinding.rvList2.layoutManager = FlexboxLayoutManager(context)
            mViewBinding.rvList2.setAdapter(gameCategoryAdapter)

            // Each adapter tracks its own selection, so this click only calls the emulator adapter
            // and leaves the category adapter untouched.
            emulatorAdapter.setOnItemClickListener { adapter, view, position ->
                emulatorAdapter.setSelectItem(position)
            }

            gameCategoryAdapter.setOnItemClickListener { adapter, view, position ->
                gameCategoryAdapter.setSelectItem(position)
            }
        }

        // 模拟器
        fun setEmulatorList(data: List<EmulatorType>?): Builder {
            // As in setGameCategoryList, each call appends to the shared list, so repeated calls
            // add another "All" entry.
            emulatorList.add(EmulatorType("0", "All", "", false))
            if (data != null)
                emulatorList.addAll(data)
            emulatorAdapter.setList(emulatorList)
            return this
        }

        //游戏分类
        fun setGameCategoryList(data: List<GameCategory>?): Builder {
            gameCategoryList.add(GameCategory("0", "All", false))
            if (data != null)
                gameCategoryList.addAll(data)
            gameCategoryAdapter.setList(gameCategoryList)
            return this
        }

        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }

        override fun onClick(view: View) {
            // Views are matched by reference rather than by id; the early returns keep reset and
            // confirm exclusive, and clicks on any other view do nothing here.
            if (view == mViewBinding.tvReset) {
                emulatorAdapter.resetItem()
                gameCategoryAdapter.resetItem()
                return
            }

            if (view == mViewBinding.tvConfirm) {
                emulator_uid = emulatorAdapter.selectId
                category_uid = gameCategoryAdapter.selectId
                listener?.onConfirm(emulator_uid, category_uid)
                dismiss()
                return
            }
        }
    }

    interface OnListener {
        fun onConfirm(emulator_id: String, category_id: String)
    }

}
