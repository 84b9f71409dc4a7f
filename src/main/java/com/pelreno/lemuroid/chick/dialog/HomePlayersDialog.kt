/*
 * Builds a popup listing player options in a vertical list, where a single tap both selects and
 * closes. setPlayerList fills the adapter with the given items only, with no leading "All" entry.
 * The item click handler reads the tapped row's id, passes it to the listener and dismisses the
 * popup, so there is no confirm or reset step.
 */
package com.pelreno.lemuroid.chick.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.dialog.BasePopupWindow
import com.pelreno.lemuroid.chick.entity.ClassType
import com.pelreno.lemuroid.chick.function.home.adapter.SortAdapter
import com.pelreno.lemuroid.databinding.DialogHomePlayersBinding

/**
 * @Desc 首页玩家的弹窗
 */
class HomePlayersDialog {

    class Builder(context: Context) : BasePopupWindow.Builder<Builder>(context) {

        private var mListener: OnListener? = null
        private var playerId: Int = 0

        private val playerList: ArrayList<ClassType> by lazy { ArrayList<ClassType>() }

        private val mAdapter: SortAdapter by lazy { SortAdapter() }

        private val mViewBinding: DialogHomePlayersBinding

        init {
            setContentView(R.layout.dialog_home_players)
            setAnimStyle(0)
            mViewBinding = DialogHomePlayersBinding.bind(contentView!!)
            mViewBinding.rvList.layoutManager = LinearLayoutManager(context)
            mViewBinding.rvList.setAdapter(mAdapter)
            // The id is read from the adapter's data at the tapped position; if no listener is
            // set, the popup still closes without reporting anything.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                playerId = mAdapter.data[position].id
                mListener?.onSelectItem(playerId)
                this.dismiss()
            }
        }

        fun setPlayerList(data: List<ClassType>?): Builder {
            if (data != null)
                playerList.addAll(data)
            mAdapter.setList(playerList)
            return this
        }

        fun setListener(listener: OnListener): Builder {
            this.mListener = listener
            return this
        }
    }

    interface OnListener {
        fun onSelectItem(playerId: Int)
    }
}
