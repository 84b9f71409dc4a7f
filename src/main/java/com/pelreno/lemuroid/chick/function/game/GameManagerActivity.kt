/*
 * Hosts a three-tab screen of game lists and a bottom adaptive banner ad, built once in onCreate.
 * The ad runs on two one-shot flags: the SDK is initialized once consent allows it, and the banner
 * loads once the ad container has had its first layout, whichever of the two happens last.
 * initializeActivity then sets the status bar style, schedules the library sync and binds the view
 * model's progress flow to a spinner. It also wires a ViewPager2 of GameManagerFragment instances
 * to the tab layout. onDestroy cancels that sync and destroys the ad view.
 */
package com.pelreno.lemuroid.chick.function.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.gyf.immersionbar.ImmersionBar
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.app.shared.library.LibraryIndexScheduler
import com.pelreno.lemuroid.app.shared.main.BusyActivity
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher
import com.pelreno.lemuroid.chick.function.launcher.GoogleMobileAdsConsentManager
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.databinding.ActivityGameManagementBinding
import com.pelreno.lemuroid.lib.android.RetrogradeAppCompatActivity
import com.pelreno.lemuroid.lib.injection.PerFragment
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.savesync.SaveSyncManager
import dagger.android.ContributesAndroidInjector
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

private const val TAG = "GameManagerActivity"

class GameManagerActivity : RetrogradeAppCompatActivity(),
    BusyActivity {

    /**
     * Stays null until initializeActivity creates it through GameManagerViewModel.Factory.
     */
    private var gameManagerViewModel: GameManagerViewModel? = null

    private lateinit var tabLayout: DslTabLayout
    private lateinit var vpContent: ViewPager2
    private lateinit var ivImport: ImageView

    @Inject
    lateinit var retrogradeDb: RetrogradeDatabase

    @Inject
    lateinit var saveSyncManager: SaveSyncManager

    private lateinit var binding: ActivityGameManagementBinding

    /**
     * The consent callback and the direct check in onCreate can both call initializeMobileAdsSdk,
     * and this flag lets only the first call through.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Becomes true on the ad container's first global layout pass, after which its width can be
     * read for the banner size.
     */
    private val initialLayoutComplete = AtomicBoolean(false)
    private lateinit var adView: AdView
    /**
     * The ad view is created before consent and layout handling because both paths and the pause,
     * resume and destroy hooks use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = ActivityGameManagementBinding.inflate(layoutInflater).apply {
            binding = this
        }.root
        setContentView(rootView)
        adView = AdView(this)
        binding.adViewContainer.addView(adView)
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion())
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.gatherConsent(
            this
        ) { error ->
            if (error != null) {
                // Consent not obtained in current session.
                Log.d(TAG, "${error.errorCode}: ${error.message}")
            }

            // This runs when consent gathering finishes, possibly after the layout pass, so a
            // banner can still load here through initializeMobileAdsSdk.
            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }

            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                // Regenerate the options menu.
                invalidateOptionsMenu()
            }
        }

        // Attempts to load ads using consent obtained in the previous session.
        if (googleMobileAdsConsentManager.canRequestAds) {
            initializeMobileAdsSdk()
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        binding.adViewContainer.viewTreeObserver.addOnGlobalLayoutListener {
            // getAndSet lets only the first layout pass try to load. If consent is not yet granted
            // then, initializeMobileAdsSdk loads the banner later because this flag is already
            // set.
            if (!initialLayoutComplete.getAndSet(true) && googleMobileAdsConsentManager.canRequestAds) {
                loadBanner()
            }
        }

        val testDeviceIds = listOf("ABCDEF012345")
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        initializeActivity()
    }

    /**
     * Uses the container width in pixels, or the screen width if it is still 0, and divides by
     * density to get dp. For example, 1080 px at density 2.75 gives 392 dp for the anchored
     * adaptive size.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = binding.adViewContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * The ad is paused before the activity pauses and resumed after it resumes, so it is only
     * active while the activity is in the foreground.
     */
    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    /**
     * Sets the unit id and the computed size, then starts an asynchronous load. The callers use
     * the two flags so this runs at most once per activity.
     */
    private fun loadBanner() {
        adView.adUnitId =
            "ca-app-pub-0000000000000000/0000000000"
        adView.setAdSize(getAdSize())

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }

    /**
     * Initialization completion is not awaited; a banner is requested right away only if layout
     * has already happened, and otherwise the layout listener requests it.
     */
    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {}

        // Load an ad.
        if (initialLayoutComplete.get()) {
            loadBanner()
        }
    }

    companion object {
        private const val fragmentPosition = "fragment_position"
        /**
         * Opens this screen on tab position, which defaults to 0. Positions 0, 1 and 2 select the
         * all, downloaded and imported lists.
         */
        fun toThis(context: Context, position: Int = 0) {
            context.startActivity(
                Intent(
                    context,
                    GameManagerActivity::class.java
                ).putExtra(fragmentPosition, position)
            )
        }
    }

    override fun activity(): Activity = this

    /**
     * In the dark theme the status bar uses light text, and otherwise dark text, always over a
     * transparent bar that fits system windows.
     */
    private fun initializeActivity() {
        if (UserInfoUtils.getTheme() == "Dark") {
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)  //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false).init();
        } else {
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)  //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true).init();
        }
        // This sync is cancelled again in onDestroy, so it is tied to this activity's lifetime.
        LibraryIndexScheduler.scheduleLibrarySync(this)

        val dataFactory = GameManagerViewModel.Factory(applicationContext)
        gameManagerViewModel = ViewModelProvider(
            this, dataFactory
        ).get(GameManagerViewModel::class.java)

        // displayProgress is a flow turned into LiveData here; true shows the progress view and
        // false removes it from layout with GONE.
        gameManagerViewModel?.displayProgress?.asLiveData()?.observe(this@GameManagerActivity) {
            findViewById<View>(R.id.progress).visibility = if (it) View.VISIBLE else View.GONE
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        tabLayout = findViewById(R.id.tab_layout)
        vpContent = findViewById(R.id.vp_content)
        ivImport = findViewById(R.id.iv_edit)
        // The edit icon opens the system folder picker to import games.
        ivImport.setOnClickListener {
            StorageFrameworkPickerLauncher.pickFolder(this)
        }
        // Each page is a fresh GameManagerFragment filtered by a GameState. FragmentStateAdapter
        // can recreate fragments, so this mapping must stay stable per position.
        vpContent.adapter = object : FragmentStateAdapter(this@GameManagerActivity) {

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        GameManagerFragment.init(GameManagerFragment.Companion.GameState.ALL)
                    }

                    1 -> {
                        GameManagerFragment.init(GameManagerFragment.Companion.GameState.DOWNLOADED)
                    }

                    2 -> {
                        GameManagerFragment.init(GameManagerFragment.Companion.GameState.IMPORTED)
                    }

                    else -> {
                        // Not reached while getItemCount is 3; any other position falls back to
                        // the all list.
                        GameManagerFragment.init(GameManagerFragment.Companion.GameState.ALL)
                    }
                }
            }

            override fun getItemCount() = 3
        }
        tabLayout.setupViewPager(ViewPager2Delegate(vpContent, tabLayout))
        // A missing extra gives 0. Passing false jumps to the page without a scroll animation.
        vpContent.setCurrentItem(intent.getIntExtra(fragmentPosition, 0), false)
    }

    /**
     * The ad view is destroyed and the library sync cancelled before the superclass tears down the
     * activity.
     */
    override fun onDestroy() {
        adView.destroy()
        LibraryIndexScheduler.cancelLibrarySync(this)
        super.onDestroy()
    }

    /**
     * Dagger module that generates a per-fragment injector for GameManagerFragment using that
     * fragment's own module.
     */
    @dagger.Module
    abstract class Module {

        @PerFragment
        @ContributesAndroidInjector(modules = [GameManagerFragment.Module::class])
        abstract fun gameManagerFragment(): GameManagerFragment

        @dagger.Module
        companion object
    }

    /**
     * On tablets, density is adjusted on each call with 961 as the design size. The base is width
     * when the AutoSize screen width is greater than its height, so resources reflect the adjusted
     * metrics.
     */
    override fun getResources(): Resources {
        if (LemuroidApplication.isPad()) {

            var width = AutoSizeConfig.getInstance().screenWidth
            var height = AutoSizeConfig.getInstance().screenHeight
            AutoSizeCompat.autoConvertDensity(
                super.getResources(),
                961f,
                width > height
            )
        }
        return super.getResources()
    }


    /**
     * Always reports not busy to BusyActivity callers.
     */
    override fun isBusy(): Boolean = false
}
