/*
 * Hosts the download manager pages in a ViewPager2 with a linked tab bar and shows an adaptive
 * banner ad below them. Ad setup starts in initData: consent is gathered, the Mobile Ads SDK is
 * initialised at most once, and the banner loads only after both the SDK call and the first layout
 * of the container, whichever comes last. Two atomic flags coordinate these paths. The ad view
 * created in initData is paused, resumed and destroyed with the activity.
 */
package com.pelreno.lemuroid.chick.function.mine.activity

import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.function.launcher.GoogleMobileAdsConsentManager
import com.pelreno.lemuroid.chick.function.mine.adapter.DownloadManagerStateAdapter
import com.pelreno.lemuroid.chick.function.mine.viewmodel.DownloadManagerViewModel
import com.pelreno.lemuroid.chick.utils.ViewPager2Utils
import com.pelreno.lemuroid.databinding.ActivityDownloadManagerBinding
import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "DownloadManagerActivity"

class DownloadManagerActivity : AppActivity<ActivityDownloadManagerBinding, DownloadManagerViewModel>() {

  /**
   * Created in initData, so onPause, onResume and onDestroy rely on initData having run first.
   */
  private lateinit var adView: AdView
  private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

  /**
   * Guards initializeMobileAdsSdk, which can be reached both from the consent callback and from
   * the direct check in initData.
   */
  private val isMobileAdsInitializeCalled = AtomicBoolean(false)
  /**
   * Set by the first global layout of the ad container, so initializeMobileAdsSdk knows whether
   * the width is measured and it can load the banner itself.
   */
  private val initialLayoutComplete = AtomicBoolean(false)

  /**
   * Converts the container width from pixels to dp for an anchored adaptive banner, falling back
   * to the screen width while the container width is still 0. Example: 1080 px at density 2.75
   * gives 392 dp.
   */
  private val adSize: AdSize
    get() {
      val display = windowManager.defaultDisplay
      val outMetrics = DisplayMetrics()
      display.getMetrics(outMetrics)

      val density = outMetrics.density

      var adWidthPixels = mViewBinding.adViewContainer.width.toFloat()
      if (adWidthPixels == 0f) {
        adWidthPixels = outMetrics.widthPixels.toFloat()
      }

      val adWidth = (adWidthPixels / density).toInt()

      return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

  override fun initView() {
    initTabLayout()
    setOnClickListener(mViewBinding.ivBack)

  }

  override fun initData() {
    adView = AdView(this)
    mViewBinding.adViewContainer.addView(adView)

    Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion())

    googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext())
    // The callback may arrive after the direct canRequestAds check below; both paths lead to the
    // same initialisation, which runs only once.
    googleMobileAdsConsentManager.gatherConsent(
      this
    ) { consentError ->
      if (consentError != null) {
        // Consent not obtained in current session.
        Log.d(TAG, "${consentError.errorCode}: ${consentError.message}")
      }

      if (googleMobileAdsConsentManager.canRequestAds) {
        initializeMobileAdsSdk()
      }

      if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
        // Regenerate the options menu.
        invalidateOptionsMenu()
      }
    }

    // Consent kept from an earlier session may already allow ads, so initialisation can start
    // without waiting for the callback.
    if (googleMobileAdsConsentManager.canRequestAds) {
      initializeMobileAdsSdk()
    }

    mViewBinding.adViewContainer.viewTreeObserver.addOnGlobalLayoutListener {
      // getAndSet lets only the first layout pass count. If ads aren't allowed yet at that moment,
      // initializeMobileAdsSdk loads the banner later instead.
      if (!initialLayoutComplete.getAndSet(true) && googleMobileAdsConsentManager.canRequestAds) {
        loadBanner()
      }
    }

    // Set the test devices that receive test ads.
    MobileAds.setRequestConfiguration(
      RequestConfiguration.Builder().setTestDeviceIds(listOf("ABCDEF012345")).build()
    )
  }

  override fun onClick(view: View) {
    when(view){
      mViewBinding.ivBack -> finish()
    }
  }

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    // Hands each touch and the pager to ViewPager2Utils before normal dispatch; the event still
    // reaches super.
    ViewPager2Utils.dispatchTouchEvent(ev, mViewBinding.vpContent)
    return super.dispatchTouchEvent(ev)
  }

  private fun initTabLayout() {
    mViewBinding.vpContent.adapter = DownloadManagerStateAdapter(this)
    // The delegate ties tab selection and page swipes together in both directions.
    mViewBinding.tabLayout.setupViewPager(
      ViewPager2Delegate(
        mViewBinding.vpContent,
        mViewBinding.tabLayout
      )
    )
  }

  public override fun onPause() {
    // Pausing before super and resuming after super keeps the ad inactive whenever the activity
    // isn't in the foreground.
    adView.pause()
    super.onPause()
  }

  public override fun onResume() {
    super.onResume()
    adView.resume()
  }

  /** Called before the activity is destroyed. */
  override fun onDestroy() {
    adView.destroy()
    super.onDestroy()
  }

  /** Load a banner ad. */
  private fun loadBanner() {
    // Unit and size must be set before loadAd; adSize is read now, so the laid-out container width
    // is used.
    adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    adView.setAdSize(adSize)

    // Create an ad request.
    val adRequest = AdRequest.Builder().build()

    // Start loading the ad.
    adView.loadAd(adRequest)
  }

  /** Initialize the Mobile Ads SDK. */
  private fun initializeMobileAdsSdk() {
    // getAndSet returns the old value, so any later caller returns here and the SDK is initialised
    // once.
    if (isMobileAdsInitializeCalled.getAndSet(true)) {
      return
    }

    // Initialize the Google Mobile Ads SDK.
    MobileAds.initialize(this) {}

    // Load a banner ad.
    if (initialLayoutComplete.get()) {
      // If the first layout already happened, the listener has used its one chance, perhaps before
      // ads were allowed, so the banner loads here; otherwise the first layout loads it.
      loadBanner()
    }
  }

}
