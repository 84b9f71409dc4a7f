/*
 * A search screen whose hint comes from the launching intent. Hot and history keywords show as
 * flexbox chips above a two-page result pager. Submitting a keyword by IME search, the search
 * button or a chip tap hides the keyword panel, shows the results and passes the keyword to both
 * result fragments. Typing again brings the keyword panel back. A banner ad loads only once
 * consent permits requests and the ad container has had its first layout; two atomic flags decide
 * which of those two events triggers it.
 */
package com.pelreno.lemuroid.chick.function.search

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.function.home.fragment.ClassificationFragment
import com.pelreno.lemuroid.chick.function.home.fragment.TopicsFragment
import com.pelreno.lemuroid.chick.function.launcher.GoogleMobileAdsConsentManager
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.databinding.ActivitySearchBinding
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "SearchActivity"

class SearchActivity : AppActivity<ActivitySearchBinding, SearchViewModel>() {

    /**
     * Assigned in initData; onPause, onResume, onDestroy and loadBanner all use it, so it must be
     * assigned before any of them runs.
     */
    private lateinit var adView: AdView
    /**
     * Start time in ms of the previous resetKeyword call. It starts at 0, so the first call passes
     * the time check.
     */
    private var lastClick = 0L
    /**
     * Lets MobileAds.initialize run at most once, although both the consent callback and initData
     * can call initializeMobileAdsSdk.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Set on the first global layout of the ad container; initializeMobileAdsSdk reads it to know
     * whether the container is ready for a banner.
     */
    private val initialLayoutComplete = AtomicBoolean(false)

    companion object {
        // The extra becomes the search field's hint, and the hint is used as the keyword when the
        // field is submitted empty.
        fun toThis(activity: AppActivity<*, *>, hintText: String) {
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra("INTENT_KEY", hintText)
            activity.startActivity(intent)
        }
    }

    /**
     * Width in dp is container pixels divided by density. The screen width is used when the
     * container is not laid out yet. For example, 1080 px at density 2.75 gives 392.7, truncated
     * to 392.
     */
    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = mViewBinding.adViewContainer.width.toFloat()
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Created once per activity instance; resetKeyword falls back to these when the fragment
     * manager holds no page of that type.
     */
    val gameFragment = ClassificationFragment(false)
    val topicsFragment = TopicsFragment(false)

    override fun initView() {
        mViewBinding.etSearch.hint = intent.getStringExtra("INTENT_KEY")
        // resetKeyword looks the pages up in the fragment manager, so restored pages are reached too.
        // Only positions 0 and 1 exist.
        mViewBinding.vpContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        gameFragment
                    }

                    1 -> {
                        topicsFragment
                    }

                    else -> {
                        Fragment()
                    }
                }
            }
        }
        mViewBinding.tabLayout.setupViewPager(
            ViewPager2Delegate(mViewBinding.vpContent, mViewBinding.tabLayout)
        )
        // Swiping is disabled, so pages change only through the tab layout.
        mViewBinding.vpContent.isUserInputEnabled = false

        mViewBinding.rvHot.run {
            layoutManager = FlexboxLayoutManager(context)
            adapter = hotAdapter
        }
        // setText fires afterTextChanged, which re-trims keywordStr and hides the results, so
        // showResultView must come after setText.
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            keywordStr = hotAdapter.data[position]
            mViewBinding.etSearch.setText(keywordStr)
            showResultView()
            resetKeyword()
            saveHistory(keywordStr)
            hideKeyboard(mViewBinding.etSearch)
        }
        mViewBinding.rvHistory.run {
            layoutManager = FlexboxLayoutManager(context)
            adapter = historyAdapter
        }
        // Unlike a hot chip, this does not call saveHistory, so the stored history order is
        // unchanged.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            keywordStr = historyAdapter.data[position]
            mViewBinding.etSearch.setText(keywordStr)
            showResultView()
            resetKeyword()
            hideKeyboard(mViewBinding.etSearch)
        }
        mViewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit trims the keyword and returns to the keyword panel. For example, "  mario
            // " becomes "mario".
            override fun afterTextChanged(s: Editable?) {
                keywordStr = s.toString().trim()
                dismissResultView()
            }
        })
        mViewBinding.etSearch.setOnEditorActionListener { _, i, _ ->
            when (i) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (keywordStr.isEmpty()) {
                        keywordStr = mViewBinding.etSearch.hint.toString()
                        mViewBinding.etSearch.setText(keywordStr)
                    }
                    hideKeyboard(mViewBinding.etSearch)
                    showResultView()
                    resetKeyword()
                    saveHistory(keywordStr)
                    // Returning false leaves the action unconsumed, so the default IME handling
                    // still runs.
                    false
                }

                else -> {
                    false
                }
            }
        }

        // Stores an empty string, which updateData maps to an empty list.
        mViewBinding.tvClear.setOnClickListener {
            UserInfoUtils.setSearchGameHistory("")
            updateData()
            toast(R.string.clear_history_success)
        }

        mViewBinding.tvSearch.setOnClickListener {
            hideKeyboard(mViewBinding.tvSearch)
            if (keywordStr.isEmpty()) {
                keywordStr = mViewBinding.etSearch.hint.toString()
                mViewBinding.etSearch.setText(keywordStr)
            }
            showResultView()
            resetKeyword()
            saveHistory(keywordStr)
        }
    }

    private var keywordStr = ""
    /**
     * History is one comma-joined string with the newest first. Saving "c" into "a,b" stores
     * "c,a,b". A keyword that is already one of the entries is not added again.
     */
    private fun saveHistory(keyword: String) {
        val history = UserInfoUtils.getSearchGameHistory()
        // The match is exact and case-sensitive, so "Mario" and "mario" are both kept.
        if (!history.split(",").contains(keyword)) {
            val builder = StringBuilder(keyword)
            if (history.isNotEmpty()) {
                builder.append(",$history")
            }
            UserInfoUtils.setSearchGameHistory(builder.toString())
        }
        updateData()
    }

    private fun updateData() {
        val history = UserInfoUtils.getSearchGameHistory()
        // "".split(",") yields one empty string, which would show as a blank chip without this
        // check.
        if (history.isNotEmpty()) {
            historyAdapter.setList(history.split(",").toList())
        } else {
            historyAdapter.setList(emptyList())
        }
    }

    private val hotAdapter: KeywordAdapter by lazy { KeywordAdapter() }
    private val historyAdapter: KeywordAdapter by lazy { KeywordAdapter() }
    override fun initData() {
        updateData()
        mViewModel.getHotWords()
        // The hot list is replaced on every emission of the view model's LiveData.
        mViewModel.hotLiveData.observe(this) {
            hotAdapter.setList(it)
        }

        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("ABCDEF012345"))
                .build()
        )
        // Fires on every layout pass, but getAndSet lets only the first pass try. If consent is
        // not ready then, initializeMobileAdsSdk loads the banner later instead.
        mViewBinding.adViewContainer.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete.getAndSet(true) && googleMobileAdsConsentManager.canRequestAds) {
                loadBanner()
            }
        }
        // Added without a size; the size is set in loadBanner once the container width can be
        // measured.
        adView = AdView(this)
        mViewBinding.adViewContainer.addView(adView)
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion())
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)
        // The callback can run after the check below has already initialised the SDK; the flag in
        // initializeMobileAdsSdk absorbs the second call.
        googleMobileAdsConsentManager.gatherConsent(
            this
        ) { consentError ->
            if (consentError != null) {
                // Consent not obtained in current session.
                Log.d(
                    TAG,
                    consentError.errorCode.toString() + ": " + consentError.message
                )
            }
            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }

            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                // Regenerate the options menu when privacy options are required.
                invalidateOptionsMenu()
            }
        }
        // Try to load ads using consent obtained in a previous session.
        if (googleMobileAdsConsentManager.canRequestAds) {
            initializeMobileAdsSdk()
        }
    }

    private fun dismissResultView() {
        // The keyword panel and the results are shown one at a time: each of these two methods
        // makes one visible and hides the other.
        mViewBinding.clSearchControl.visibility = View.VISIBLE
        mViewBinding.llResult.visibility = View.GONE
    }

    private fun showResultView() {
        mViewBinding.clSearchControl.visibility = View.GONE
        mViewBinding.llResult.visibility = View.VISIBLE
    }

    private var lastKeyword = ""

    private fun resetKeyword() {
        val calendar = Calendar.getInstance().timeInMillis
        // Calls with the same keyword within 3000 ms of the previous call don't reach the
        // fragments, and lastClick moves on every call, so steady tapping keeps them suppressed.
        // For example, same-keyword calls at 0, 2000 and 4500 ms only pass the first, since each
        // gap is under 3000. A different keyword always passes.
        if ((calendar - lastClick) > 3000 || keywordStr != lastKeyword) {
            lastKeyword = keywordStr
            // Fragments restored by the pager adapter are found here. When the manager holds none
            // of a type, the eager instance is used instead.
            supportFragmentManager.fragments.filterIsInstance<ClassificationFragment>()
                .ifEmpty { listOf(gameFragment) }
                .forEach { it.resetKeyword(keywordStr) }
            supportFragmentManager.fragments.filterIsInstance<TopicsFragment>()
                .ifEmpty { listOf(topicsFragment) }
                .forEach { it.resetKeyword(keywordStr) }
        }
        // Updated even when the call was suppressed, which is what keeps repeated taps suppressed.
        lastClick = calendar
    }

    override fun onPause() {
        // The ad is paused before the activity's own pause handling, and destroyed before
        // super.onDestroy.
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }

    /**
     * Needs both a measured container and an initialised SDK; it is reached from the layout
     * listener or from initializeMobileAdsSdk.
     */
    private fun loadBanner() {
        adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        adView.setAdSize(getAdSize())
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this) {}
        // If the first layout has not happened yet, the layout listener loads the banner instead.
        if (initialLayoutComplete.get()) {
            loadBanner()
        }
    }
}
