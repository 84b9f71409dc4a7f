/*
 * Presents a download state as an icon over a progress bar using white download icons. A status
 * code goes to setDownloadStatus, which chooses the icon and, for most codes, calls
 * setLoadingHidden to attach or detach a lazily inflated loading view and hide or show the icon.
 * setProgress sets the bar value with no state check.
 */
package com.pelreno.lemuroid.chick.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.databinding.ViewDownloadStatusWhiteBinding

class DownloadStatusWhiteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Created on first access without a parent so it can be reattached repeatedly; NONE mode does
     * no locking.
     */
    private val mLoadingView by lazy(mode = LazyThreadSafetyMode.NONE) {
        inflate(context, R.layout.view_download_loading, null)
    }
    private val mViewBinding: ViewDownloadStatusWhiteBinding
    private val flContainer: FrameLayout

    init {
        // With this as root, the inflated children join this view and the call returns this view.
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.view_download_status_white, this)
        mViewBinding = ViewDownloadStatusWhiteBinding.bind(inflate)

        flContainer = inflate.findViewById<FrameLayout>(R.id.fl_container)
    }

    fun setDownloadStatus(status: Int?) {
        if (status == null) {
            // Null updates the icon only and does not touch the loading view or the bar.
            mViewBinding.ivStatus.setImageResource(R.drawable.ic_download_white)
            return
        }
        when (status) {
            // Unlisted codes fall through the when with no effect.
            3, 5 -> {
                setLoadingHidden(false)
            }
            4 -> {
                mViewBinding.ivStatus.setImageResource(R.drawable.ic_pause)
                setLoadingHidden(true)
            }
            1 -> {
                mViewBinding.ivStatus.setImageResource(R.drawable.ic_play_small)
                setLoadingHidden(true)
            }
            2 -> {
                // No setLoadingHidden call here, so an attached loading view remains and the icon
                // stays invisible.
                mViewBinding.ivStatus.setImageResource(R.drawable.ic_download_white)
            }
            7, 0 -> {
                mViewBinding.ivStatus.setImageResource(R.drawable.ic_download_white)
                // The bar is zeroed only in this branch.
                mViewBinding.progressBar.progress = 0
                setLoadingHidden(true)
            }
        }
    }

    fun setProgress(progress: Int) {
        mViewBinding.progressBar.progress = progress
    }

    private fun setLoadingHidden(isHidden: Boolean) {
        // The container holds three children only while the loading view is attached
        if (isHidden) {
            // Checking the child count before each change keeps repeated show or hide calls from
            // adding or removing the view twice.
            if (flContainer.childCount == 3) {
                flContainer.removeView(mLoadingView)
            }
        } else {
            if (flContainer.childCount == 2) {
                flContainer.addView(mLoadingView)
            }
        }
        // INVISIBLE, not GONE, so the icon still takes up its space.
        mViewBinding.ivStatus.visibility = if (isHidden) View.VISIBLE else View.INVISIBLE
    }
}
