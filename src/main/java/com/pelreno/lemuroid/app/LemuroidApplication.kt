/*
 * Starts the app's shared services when the process starts and hands Dagger its root injector and
 * the worker injector. onCreate stores the application in the companion's context first, then sets
 * up storage, activity tracking, toasts, the HTTP client, downloads and the applet API. Before
 * onCreate, getContext gives null and isPad gives false. The class also holds one app-open ad at a
 * time: loadAd fills appOpenAd, and showAdIfAvailable shows it, then clears it and loads the next.
 * isLoadingAd and isShowingAd stop a second load or a second show from starting while one is under
 * way.
 */
package com.pelreno.lemuroid.app

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.work.ListenableWorker
import com.arialyy.aria.core.Aria
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.hjq.http.EasyConfig
import com.hjq.toast.ToastUtils
import com.pelreno.lemuroid.chick.app.ActivityManager
import com.pelreno.lemuroid.chick.download.DownLoadManager
import com.pelreno.lemuroid.chick.event.DownloadEventBus
import com.pelreno.lemuroid.chick.finclip.user.ProfileApi
import com.pelreno.lemuroid.chick.http.model.HostInterceptor
import com.pelreno.lemuroid.chick.http.model.RequestHandler
import com.pelreno.lemuroid.chick.http.model.RequestServer
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.lib.injection.HasWorkerInjector
import com.syvonix.lib.applet.client.FinAppClient
import com.tencent.mmkv.MMKV
import androidx.work.Configuration as WorkConfiguration
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerApplication
import okhttp3.OkHttpClient
import javax.inject.Inject

class LemuroidApplication : DaggerApplication(), HasWorkerInjector, DownLoadManager, WorkConfiguration.Provider {
    // WorkManager starts on first use with the default set-up (no manifest merger adds its initializer).
    override val workManagerConfiguration: WorkConfiguration
        get() = WorkConfiguration.Builder().build()

    @Inject
    lateinit var workerInjector: DispatchingAndroidInjector<ListenableWorker>

    /**
     * Required by DownLoadManager; it stays null until something assigns it.
     */
    override var mDownloadEvent: DownloadEventBus? = null

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so getContext and isPad see the application from here on.
        context = this
        MMKV.initialize(this)
        ActivityManager.getInstance().init(this)
        ToastUtils.init(this)
        // Every request carries the user's token and language; HostInterceptor points it at the
        // backend named by the chick.api.base system property.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Authori-zation", UserInfoUtils.token)
                        .header("rust-lang", UserInfoUtils.language)
                        .header("Device-type", "android")
                        .build(),
                )
            }
            .addInterceptor(HostInterceptor())
            .build()
        // The client built above, with the header interceptor running before HostInterceptor,
        // becomes the one that EasyConfig requests go through.
        EasyConfig.with(client)
            .setServer(RequestServer())
            .setHandler(RequestHandler(this))
            .into()
        Aria.init(this)
        Aria.download(this).register()
        FinAppClient.extensionApiManager.registerApi(ProfileApi())
    }

    /**
     * Dagger generates this builder from LemuroidApplicationComponent; create binds this instance
     * into the graph.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerLemuroidApplicationComponent.builder().create(this)

    override fun workerInjector(): AndroidInjector<ListenableWorker> = workerInjector

    /** Loads an app-open ad unless one is loaded or loading. */
    fun loadAd(context: Context) {
        // A call made while a load is pending, or while an ad waits to be shown, does nothing, so
        // at most one ad is held.
        if (isLoadingAd || appOpenAd != null) return
        isLoadingAd = true
        AppOpenAd.load(
            context,
            AD_UNIT_ID,
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                // Only the flag is cleared; appOpenAd stays null, so the next showAdIfAvailable
                // reports false and starts a fresh load.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoadingAd = false
                }
            },
        )
    }

    /** Shows the loaded ad; the listener hears whether one was shown once it is gone. */
    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        if (isShowingAd) return
        val ad = appOpenAd
        // With no ad loaded, the listener hears false at once and a load starts for the next call.
        if (ad == null) {
            listener.onShowAdComplete(false)
            loadAd(activity)
            return
        }
        ad.setFullScreenContentCallback(
            object : FullScreenContentCallback() {
                // The ad and the flag are cleared before the listener runs. If the listener itself
                // calls showAdIfAvailable, that call starts a load, and the loadAd below then
                // returns early through its guard.
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isShowingAd = false
                    listener.onShowAdComplete(true)
                    loadAd(activity)
                }

                // This mirrors the dismiss path, except that the listener hears false.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    isShowingAd = false
                    listener.onShowAdComplete(false)
                    loadAd(activity)
                }
            },
        )
        // The flag is set before show, so a call made while the ad is on screen returns at once.
        isShowingAd = true
        ad.show(activity)
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete(showAd: Boolean)
    }

    companion object {
        private const val AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921"

        @JvmField
        var context: Context? = null

        @JvmStatic
        fun getContext(): Context? = context

        /** Large and extra-large screens get the pad layouts. */
        @JvmStatic
        fun isPad(): Boolean {
            // A null context, resources or configuration gives false.
            val layout = context?.resources?.configuration?.screenLayout ?: return false
            // Only the size bits are compared: large (3) and xlarge (4) pass, while normal (2) and
            // small (1) fail.
            return (layout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }
    }
}
