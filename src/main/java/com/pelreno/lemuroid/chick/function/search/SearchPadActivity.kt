package com.pelreno.lemuroid.chick.function.search

import android.content.Intent
import android.util.DisplayMetrics
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.function.home.fragment.ClassificationFragment
import com.pelreno.lemuroid.chick.function.home.fragment.TopicsFragment
import com.pelreno.lemuroid.chick.function.launcher.GoogleMobileAdsConsentManager
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.databinding.ActivitySearchPadBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode
import kotlin.collections.listOf

private const val TAG = "SearchPadActivity"

/**
 *  搜索详情页面
 */
class SearchPadActivity :
    AppActivity<ActivitySearchPadBinding, SearchViewModel>() {

    companion object {
        fun toThis(
            activity: AppActivity<*, *>,
            hintText: String
        ) {
            // The hint is shown in the search box and becomes the keyword when the user searches
            // with an empty box.
            activity.startActivity(
                Intent(activity, SearchPadActivity::class.java)
                    .putExtra("INTENT_KEY", hintText)
            )
        }
    }

    private lateinit var adView: AdView

    // Use an atomic boolean to initialize the Google Mobile Ads SDK and load ads once.
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    private val initialLayoutComplete = AtomicBoolean(false)

    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = mViewBinding.adViewContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp for the adaptive size, e.g. 1080 px / density 2.75 = 392 dp.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * NONE is used because these adapters are touched only from UI callbacks on the main thread.
     */
    private val hotAdapter: KeywordAdapter by lazy(LazyThreadSafetyMode.NONE) { KeywordAdapter() }
    private val historyAdapter: KeywordAdapter by lazy(LazyThreadSafetyMode.NONE) { KeywordAdapter() }
    private var keywordStr = ""
    override fun initView() {
        val hintText =
            intent.getStringExtra("INTENT_KEY")
        mViewBinding.etSearch.hint = hintText
        mViewBinding.vpContent.apply {
            adapter = object : FragmentStateAdapter(this@SearchPadActivity) {
                override fun getItemCount(): Int {
                    return 2
                }

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        // The pager returns these held instances so that resetKeyword updates the
                        // same fragments it shows.
                        0 -> gameFragment
                        1 -> topicsFragment
                        else -> Fragment()
                    }
                }
            }
        }
        mViewBinding.tabLayout.setupViewPager(ViewPager2Delegate(mViewBinding.vpContent, mViewBinding.tabLayout))
        // Swiping is off, so pages change only through the tab layout.
        mViewBinding.vpContent.isUserInputEnabled = false

        // 热门关键词
        mViewBinding.rvHot.apply {
            layoutManager = FlexboxLayoutManager(context)
            adapter = hotAdapter
            hotAdapter.setOnItemClickListener { adapter, view, position ->
                keywordStr = hotAdapter.data[position]
                mViewBinding.etSearch.setText(keywordStr)
                resetKeyword()
                saveHistory(keywordStr)
                hideKeyboard(mViewBinding.etSearch)
            }
        }

        // 历史关键词
        mViewBinding.rvHistory.apply {
            layoutManager = FlexboxLayoutManager(context)
            adapter = historyAdapter
            historyAdapter.setOnItemClickListener{ adapter, view, position ->
                keywordStr = historyAdapter.data[position]
                mViewBinding.etSearch.setText(keywordStr)
                // Unlike hot keywords, history taps are not saved, since the entry is already
                // stored.
                resetKeyword()
                hideKeyboard(mViewBinding.etSearch)
            }
        }

        // The typed text is the keyword, as on the phone screen.
        mViewBinding.etSearch.doAfterTextChanged { keywordStr = it.toString().trim() }
        // 监听软键盘“搜索”
        mViewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // With no keyword, the first press only fills in the hint as the keyword. A second
                // press runs the search.
                if (keywordStr.isEmpty()) {
                    keywordStr = mViewBinding.etSearch.hint.toString()
                    mViewBinding.etSearch.setText(keywordStr)
                    // Returning false leaves the IME action to the default handling.
                    return@setOnEditorActionListener false
                } else {
                    hideKeyboard(v)
                    resetKeyword()
                    saveHistory(keywordStr)
                }
            }
            false
        }

        // 点击搜索按钮
        mViewBinding.tvSearch.setOnClickListener {
            hideKeyboard(mViewBinding.tvSearch)
            if (keywordStr.isEmpty()) {
                keywordStr = mViewBinding.etSearch.hint.toString()
                mViewBinding.etSearch.setText(keywordStr)
                return@setOnClickListener
            } else {
                resetKeyword()
                saveHistory(keywordStr)
            }
        }

        mViewBinding.tvClear.setOnClickListener {
            // An empty string means no history; updateData then shows an empty list.
            UserInfoUtils.setSearchGameHistory("")
            updateData()
            toast(R.string.clear_history_success)
        }
    }

    private val gameFragment = ClassificationFragment(false)
    private val topicsFragment = TopicsFragment(false)

    override fun initData() {
        updateData()
        mViewModel.getHotWords()
        mViewModel.hotLiveData.observe(this) {
            hotAdapter.setList(it)
        }
        adView = AdView(this).also {
            mViewBinding.adViewContainer.addView(it)
        }

        // Log the Mobile Ads SDK version.
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion())

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.gatherConsent(this) { consentError ->
            if (consentError != null) {
                // Consent not obtained in current session.
                Log.d(TAG, consentError.errorCode.toString() + ": " + consentError.message)
            }

            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }

            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                // Regenerate the options menu to include a privacy setting.
                invalidateOptionsMenu()
            }
        }

        // This sample attempts to load ads using consent obtained in the previous session.
        if (googleMobileAdsConsentManager.canRequestAds) {
            // Uses consent from an earlier session without waiting for the gatherConsent callback.
            initializeMobileAdsSdk()
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        mViewBinding.adViewContainer.viewTreeObserver.addOnGlobalLayoutListener {
            // getAndSet makes only the first layout pass load the banner. It loads only if ads may
            // already be requested at that point.
            if (!initialLayoutComplete.getAndSet(true) &&
                googleMobileAdsConsentManager.canRequestAds
            ) {
                loadBanner()
            }
        }
        // Set your test devices.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(listOf("ABCDEF012345")).build()
        )
    }

    private fun saveHistory(keyword: String) {
        val historyStr = UserInfoUtils.getSearchGameHistory()
        // Duplicate check compares the keyword with each stored entry of the comma-joined string.
        if (!historyStr.split(",").contains(keyword)) {
            // The newest keyword is prepended, e.g. stored "b,a" plus "c" becomes "c,b,a", so the
            // list shows the most recent first.
            UserInfoUtils.setSearchGameHistory(StringBuilder(keyword).apply {
                if (historyStr.isNotEmpty()) {
                    append(",$historyStr")
                }
            }.toString())
        }
        updateData()
    }

    private fun updateData() {
        UserInfoUtils.getSearchGameHistory().also {
            if (it.isNotEmpty()) {
                historyAdapter.setList(it.split(","))
            } else {
                // Splitting "" would give one blank entry [""], so an empty history is shown as an
                // empty list instead.
                val data: MutableList<String> = mutableListOf()
                historyAdapter.setList(data)
            }
        }
    }

    private fun resetKeyword() {
        // After recreation the pager shows the fragments the system restored under tags "f0" and "f1".
        (supportFragmentManager.findFragmentByTag("f0") as? ClassificationFragment ?: gameFragment)
            .resetKeyword(keywordStr)
        (supportFragmentManager.findFragmentByTag("f1") as? TopicsFragment ?: topicsFragment)
            .resetKeyword(keywordStr)
    }

    /** Called when leaving the activity.  */
    public override fun onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes.
        adView.pause()
        super.onPause()
    }

    /** Called when returning to the activity.  */
    public override fun onResume() {
        super.onResume()
        adView.resume()
    }

    /** Called before the activity is destroyed.  */
    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }

    /** Load a banner ad.  */
    private fun loadBanner() {
        // Create an ad request.
        adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        adView.setAdSize(getAdSize())

        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }

    /**
     * Initializes the Google Mobile Ads SDK only once and sets isMobileAdsInitializeCalled to
     * true. Loads the banner right away if the layout is already complete.
     */
    private fun initializeMobileAdsSdk() {
        // Both the consent callback and the earlier-session check can call this; only the first
        // call continues.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {}
        // Covers the case where layout finished before ads were allowed, so the layout listener
        // did not load the banner.
        if (initialLayoutComplete.get()) {
            loadBanner()
        }
    }
}
