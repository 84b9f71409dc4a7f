package com.pelreno.lemuroid.chick.function.movie

import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.app.AlertDialog
import android.content.DialogInterface
import android.net.http.SslError

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.gyf.immersionbar.ImmersionBar
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.widget.NewWebView
import com.pelreno.lemuroid.databinding.ActivityMovieBinding

class GameMovieActivity :
    AppActivity<ActivityMovieBinding, GameMovieViewModel>() {
    private lateinit var webview: NewWebView
    private var rewardedAd: RewardedAd? = null
    override fun initView() {
        webview = mViewBinding.webview
        initWebView()
    }

    override fun initData() {
        var activity = this
        // Loading starts early because it is asynchronous. Back shows an ad first if one has
        // already loaded, and leaves the screen once it closes.
        resetAd()
        mViewBinding.back.setOnClickListener() {
            // While no ad is loaded, rewardedAd is null, so back leaves at once.
            if (rewardedAd == null) finish()
            rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d("TAG", "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d("TAG", "Ad dismissed fullscreen content.")
                    // A rewarded ad can be shown only once. It is cleared and a new one is loaded.
                    rewardedAd = null
                    resetAd()
                    finish()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    Log.e("TAG", "Ad failed to show fullscreen content.")
                    // The failed ad is discarded, and back still leaves.
                    rewardedAd = null
                    resetAd()
                    finish()
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d("TAG", "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d("TAG", "Ad showed fullscreen content.")
                }
            }
            rewardedAd?.show(activity, OnUserEarnedRewardListener { rewardItem ->
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                Log.d("TAG", "User earned the reward.")
            })
        }
    }

    fun resetAd() {
        val adRequest = AdRequest.Builder().build()

        // The result arrives later in this callback. rewardedAd stays unchanged until then.
        RewardedAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("TAG", adError.toString())
                // After a failed load, back leaves without an ad.
                rewardedAd = null
            }

            override fun onAdLoaded(ad: RewardedAd) {
                Log.d("TAG", "Ad was loaded.")
                rewardedAd = ad
            }
        })
    }
    override fun createStatusBarConfig(): ImmersionBar {
        // Content draws under a transparent status bar, and statusBarDarkFont(false) keeps its
        // icons light.
        return ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false)
    }

    private fun initWebView() {
        // 配置WebView
        val settings: WebSettings = webview.getSettings()
        settings.setJavaScriptEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // Together with overview mode below, the page's viewport width is honoured and the page is
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true)
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
        settings.setDomStorageEnabled(true)
        settings.setDatabaseEnabled(true)
        settings.setAllowFileAccess(true)
        settings.setLoadWithOverviewMode(true)
        // Lets page media start playing without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false)
        settings.setUserAgentString(settings.getUserAgentString().replace("; wv", "")) // 去除WebView的user-agent标识

        // WebView客户端，处理页面加载、SSL错误等
        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // The default handling cancels the load, so pages with certificate errors are not
                // shown.
                super.onReceivedSslError(view, handler, error)
            }
        }
        // 默认的WebChromeClient
        val webChromeClient: WebChromeClient = object : WebChromeClient() {

        }
        // 设置WebView客户端
        webview.setWebChromeClient(webChromeClient)
        webview.setWebViewClient(webViewClient)
    }
}
