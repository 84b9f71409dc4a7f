/*
 * Shows a download state as an icon, a text label and a progress bar, and swaps the icon for a
 * Lottie loading animation for some states. A caller passes a status code to setDownloadStatus and
 * a raw value to setProgress. setDownloadStatus picks the icon and label, then calls
 * setLoadingHidden, which attaches or detaches the animation and flips the icon's visibility to
 * match.
 */
package com.pelreno.lemuroid.chick.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.databinding.ViewDownloadTextStatusBinding

class DownloadStatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mViewBinding: ViewDownloadTextStatusBinding
    private val flContainer: FrameLayout
    private val mLoadingView: LottieAnimationView

    init {
        // Inflating with this as root attaches the layout's children here and returns this view,
        // so the binding and lookups below search this view's own tree.
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_download_text_status, this)
        mViewBinding = ViewDownloadTextStatusBinding.bind(inflate)

        flContainer = inflate.findViewById<FrameLayout>(R.id.fl_container)
        // One animation instance found in the inflated layout is detached and reattached by
        // setLoadingHidden, never recreated.
        mLoadingView = inflate.findViewById<LottieAnimationView>(R.id.loading_view)
    }

    fun setDownloadStatus(status: Int?) {
        // A null status resets icon and label but leaves the animation and progress bar as they
        // were.
        if (status == null) {
            mViewBinding.ivStatus.setImageResource(R.drawable.ic_detail_download)
            mViewBinding.ivText.text = context.getString(R.string.download_state_download)
            return
        }
        // Codes other than 0 to 5 and 7 match no branch and change nothing.
        when (status) {
            // Only this branch shows the animation; icon and label keep whatever an earlier status
            // set.
            3, 5 -> {
                setLoadingHidden(false)
            }
            4 -> {
                mViewBinding.ivStatus.setImageResource(R.drawable.ic_pause)
                mViewBinding.ivText.text = context.getString(R.string.download_state_downloading)
                setLoadingHidden(true)
            }
            // This branch never calls setLoadingHidden, so a showing animation stays and the icon
            // stays invisible.
            2 -> {
                mViewBinding.ivStatus.setImageResource(R.drawable.ic_play_small)
                mViewBinding.ivText.text = context.getString(R.string.download_state_pause)
            }
            1 -> {
                mViewBinding.ivStatus.setImageResource(R.drawable.ic_play_small)
                mViewBinding.ivText.text = context.getString(R.string.download_state_play)
                setLoadingHidden(true)
            }
            7, 0 -> {
                mViewBinding.ivStatus.setImageResource(R.drawable.ic_detail_download)
                mViewBinding.ivText.text = context.getString(R.string.download_state_fail)
                // Only codes 7 and 0 zero the progress bar.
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
            // The count checks make repeated calls harmless: hiding twice removes once, and
            // showing twice does not re-add a view that already has a parent, which addView would
            // reject.
            if (flContainer.childCount == 3) {
                flContainer.removeView(mLoadingView)
            }
        } else {
            if (flContainer.childCount == 2) {
                flContainer.addView(mLoadingView)
            }
        }
        // INVISIBLE rather than GONE keeps the icon's layout space while the animation shows.
        mViewBinding.ivStatus.visibility = if (isHidden) View.VISIBLE else View.INVISIBLE
    }
}
