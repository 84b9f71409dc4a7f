/*
 * Shows the about screen: a fixed version label, an update check, the service agreement and
 * privacy pages, and social media links. initData asks the view model for the latest release on a
 * channel picked from a string resource. Its observer compares that release with the built-in
 * version, fills the lazily built update dialog and shows a badge when the release is newer. The
 * update button later reads the flag and dialog state set there, so what it does depends on
 * whether the check has answered yet.
 */
package com.pelreno.lemuroid.chick.function.mine.activity

import com.pelreno.lemuroid.chick.common.H5Constants
import android.content.Intent
import android.net.Uri
import android.view.View
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.dialog.UpdateDialog
import com.pelreno.lemuroid.chick.function.html.HtmlActivity
import com.pelreno.lemuroid.chick.function.mine.viewmodel.AboutViewModel
import com.pelreno.lemuroid.chick.utils.DoubleClickHelper
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.databinding.ActivityAboutBinding

class AboutActivity : AppActivity<ActivityAboutBinding, AboutViewModel>() {

    /**
     * Set true only by the update observer and never cleared here; tvUpdate reads it to choose
     * between the latest-version toast and the dialog.
     */
    private var isNeedToUpdate = false
    /**
     * Built on first use, which is either the observer filling it or the update button reading
     * isCreated; NONE skips locking because both run on the main thread.
     */
    private val mUpdateDialog by lazy(LazyThreadSafetyMode.NONE) { UpdateDialog.Builder(this) }

    override fun initView() {
        setOnClickListener(
            mViewBinding.ivBack,
            mViewBinding.tvUpdate,
            mViewBinding.tvAgreement,
            mViewBinding.tvPrivacyPolicy,
            mViewBinding.ivYoutube,
            mViewBinding.ivInstagram,
            mViewBinding.ivFacebook,
            mViewBinding.ivTwitter,
            mViewBinding.ivTiktok
        )
    }

    override fun initData() {
        mViewBinding.tvVersion.text = "V1.9.2 Happy Chick"

        // LiveData delivers on the main thread while the activity is at least started, so this
        // runs after checkUpdate has answered.
        mViewModel.mUpdateLiveData.observe(this) { entity ->
            // Compare the server version with the installed one part by part.
            val currentVersion = "1.9.2".split(".")
            val serverVersion = entity.version.split(".")
            for (i in serverVersion.indices) {
                if (serverVersion[i].toInt() > (currentVersion.getOrNull(i)?.toInt() ?: 0)) {
                    isNeedToUpdate = true
                    break
                }
                // Stopping at the first older part keeps later bigger parts from counting, as the
                // 5 in server 1.8.5 after 8<9.
                if (serverVersion[i].toInt() < (currentVersion.getOrNull(i)?.toInt() ?: 0)) {
                    break
                }
            }
            if(isNeedToUpdate){
                // The dialog is only filled here; it is shown later from the update button, which
                // tests isCreated first.
                mUpdateDialog.setPageData(
                    entity.version,
                    entity.description,
                    entity.url,
                    entity.isForce
                ).create()
                mViewBinding.viewUpdateFlag.visibility = View.VISIBLE
            }
        }

        // Only the exact text "true" selects the store channel; any other value selects the
        // official one.
        val googlePlay = resources.getString(R.string.IS_GOOGLEPLAY) == "true"

        if (googlePlay) {
            mViewModel.checkUpdate("playstore")
        } else {
            mViewModel.checkUpdate("official")
        }

    }

    override fun onClick(view: View) {
        // Taps that DoubleClickHelper reports as repeats within the 300 window are dropped, so a
        // quick double tap can't open two pages or dialogs.
        if (DoubleClickHelper.isOnDoubleClick(300)) {
            return
        }
        when {
            view == mViewBinding.ivBack -> {
                finish()
            }
            view == mViewBinding.tvUpdate -> {
                // No newer release, or no answer yet, gives the latest toast. A newer release
                // whose dialog isn't created gives the detecting toast. Otherwise the dialog is
                // shown.
                if (!isNeedToUpdate) {
                    toast(R.string.activity_about_latest)
                } else {
                    if (!mUpdateDialog.isCreated) {
                        toast(R.string.activity_about_detecting)
                    } else {
                        // The dialog is shown only while isFinishing is false, so no window opens
                        // over a closing activity.
                        mUpdateDialog.run {
                            if (!isFinishing) this
                            else null
                        }?.show()
                    }
                }
            }
            view == mViewBinding.tvAgreement -> {
                // The page name ends with the user's language code, so each language loads its own
                // page through H5Constants.url.
                HtmlActivity.toThis(
                    this,
                    getString(R.string.activity_about_agreement),
                    H5Constants.url("https://api.vendor.example/static_html/agreement/service-agreement-${UserInfoUtils.language}.html")
                )
            }
            view == mViewBinding.tvPrivacyPolicy -> {
                HtmlActivity.toThis(
                    this,
                    getString(R.string.activity_about_privacy),
                    H5Constants.url("https://api.vendor.example/static_html/policy/privacy-policy-${UserInfoUtils.language}.html")
                )
            }
            view == mViewBinding.ivYoutube -> {
                // ACTION_VIEW with the link from url() lets the system choose which installed app
                // opens it.
                startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url("youtube"))
                })
            }
            view == mViewBinding.ivInstagram -> {
                startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url("instagram"))
                })
            }
            view == mViewBinding.ivFacebook -> {
                startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url("facebook"))
                })
            }
            view == mViewBinding.ivTwitter -> {
                startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url("twitter"))
                })
            }
            view == mViewBinding.ivTiktok -> {
                startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url("tiktok"))
                })
            }
        }
    }

    /**
     * Builds the media link for the given network; src defaults to happychick, so every icon on
     * this screen sends the same source.
     */
    private fun url(media: String, src: String = "happychick"): String =
        H5Constants.url("https://api.vendor.example/v2/media/link?src=${src}&media=${media}")
}
