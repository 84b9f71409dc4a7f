/*
 * Builds a bottom dialog listing VideoPlat platforms, each with its name and a matching icon. The
 * tapped entry goes to the callback given to the constructor, and then the dialog dismisses. The
 * list starts empty, and update replaces its contents. update can be called any time after
 * construction, since the adapter is assigned in init.
 */
package com.pelreno.lemuroid.chick.dialog

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.dialog.BaseDialog
import com.pelreno.lemuroid.chick.entity.VideoPlat
import com.pelreno.lemuroid.databinding.DialogVideoPlayBinding

class VideoShareDialog {

    class Builder(context: Context, val callback: (VideoPlat) -> Unit) : BaseDialog.Builder<Builder>(context) {
        private val mViewBinding: DialogVideoPlayBinding
        private lateinit var adapter: BaseQuickAdapter<VideoPlat, BaseViewHolder>

        init {
            setContentView(R.layout.dialog_video_play)
            setAnimStyle(-1)
            setGravity(Gravity.BOTTOM)

            mViewBinding = DialogVideoPlayBinding.bind(getContentView()!!)
            mViewBinding.rvList.layoutManager = LinearLayoutManager(context)
            // Created with null data, so rows appear only once update supplies a list.
            adapter = object : BaseQuickAdapter<VideoPlat, BaseViewHolder>(R.layout.item_video_share_item, null) {
                override fun convert(holder: BaseViewHolder, item: VideoPlat) {
                    holder.setText(R.id.tv_name, item.platform)
                    // Platform names are matched exactly and case-sensitively. Any other name sets
                    // no image and leaves the image view as it was.
                    when(item.platform) {
                        "Tiktok" -> holder.setImageResource(R.id.iv_platform, R.drawable.ic_video_tiktok)
                        "Youtube" -> holder.setImageResource(R.id.iv_platform, R.drawable.ic_video_youtube)
                        "Instagram" -> holder.setImageResource(R.id.iv_platform, R.drawable.ic_video_instagram)
                    }
                    // Hides the divider on the row equal to the final list item, for example the
                    // third of three.
                    holder.setVisible(R.id.view_line, item != data.last())
                }
            }
            mViewBinding.rvList.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                callback.invoke(adapter.getItem(position))
                dismiss()
            }

        }

        fun update(videoPlat : List<VideoPlat>){
            adapter.setList(videoPlat)
        }
    }
}
