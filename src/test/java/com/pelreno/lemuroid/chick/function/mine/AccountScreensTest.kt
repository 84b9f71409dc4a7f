/*
 * Exercises the login, profile, settings, feedback, about, community, web page, mining and
 * Bluetooth screens in Robolectric against a new StubServer for each test. Setup points the app at
 * the server through the API base property, clears the stored user, and zeroes the static
 * double-tap guard. Network answers arrive on other threads, so waitFor polls a condition while
 * draining the main looper. codeLogin chains the CSRF fetch, the code request and the code login
 * in the order the app uses. Tests then check UserInfoUtils, SPUtils, started intents, toasts,
 * dialogs and loaded URLs.
 */
package com.pelreno.lemuroid.chick.function.mine

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.event.LoginStatusEvent
import com.pelreno.lemuroid.chick.function.community.BitFragment
import com.pelreno.lemuroid.chick.function.community.CommunityFragment
import com.pelreno.lemuroid.chick.function.home.activity.BluetoothActivity
import com.pelreno.lemuroid.chick.function.html.HtmlActivity
import com.pelreno.lemuroid.chick.function.login.LoginActivity
import com.pelreno.lemuroid.chick.function.login.LoginCommunityActivity
import com.pelreno.lemuroid.chick.function.main.MainActivity
import com.pelreno.lemuroid.chick.function.main.MainViewModel
import com.pelreno.lemuroid.chick.function.mine.activity.AboutActivity
import com.pelreno.lemuroid.chick.function.mine.activity.FeedbackActivity
import com.pelreno.lemuroid.chick.function.mine.activity.SettingActivity
import com.pelreno.lemuroid.chick.function.mine.viewmodel.FeedbackViewModel
import com.pelreno.lemuroid.chick.function.mining.MiningActivity
import com.pelreno.lemuroid.chick.function.movie.GameMovieActivity
import com.pelreno.lemuroid.chick.function.webview.WebViewActivity
import com.pelreno.lemuroid.chick.utils.DoubleClickHelper
import com.pelreno.lemuroid.chick.utils.LanguageUtil
import com.pelreno.lemuroid.chick.utils.SPUtils
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import java.nio.file.Files
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Mine, account, web and Bluetooth screens against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = LemuroidApplication::class)
class AccountScreensTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer(0, Files.createTempDirectory("stub"), null)
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.base())
        // UserInfoUtils state outlives a test, so every test starts logged out.
        UserInfoUtils.clearUserInfo()
        // The anti double-tap times are static: forget earlier tests' taps, then let the clock pass them.
        (DoubleClickHelper::class.java.getDeclaredField("TIME_ARRAY").apply { isAccessible = true }
            .get(DoubleClickHelper) as LongArray).fill(0)
        // idleFor also runs anything earlier work left queued on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @After
    fun tearDown() {
        System.clearProperty(H5Constants.API_BASE_PROPERTY)
        server.stop()
    }

    /**
     * Polls every 10 ms for up to 10 s of wall time and idles the main looper each round, so
     * callbacks that network threads post get to run. The final assert fails the test if the
     * condition never held.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(what())
    }

    /**
     * Builds and resumes cls without an intent and returns the typed activity.
     */
    private fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /** Code login on LoginActivity (the CSRF token comes first, as MainActivity fetches it). */
    private fun codeLogin(email: String) {
        // A bare MainViewModel does the fetch, and the wait reads the stored token back from
        // UserInfoUtils.
        MainViewModel().getCsrfToken()
        waitFor { UserInfoUtils.csrfToken.isNotEmpty() }
        val login = start(LoginActivity::class.java)
        val b = login.getMViewBinding()
        b.etEmail.setText(email)
        // Send asks the server for a code, and server.vcode reads back the code it issued. The
        // disabled send button confirms the screen locked it after sending.
        b.tvSend.performClick()
        waitFor { server.vcode(email) != null }
        assertFalse(b.tvSend.isEnabled)
        b.etVerifyCode.setText(server.vcode(email))
        b.tvLogin.performClick()
        // A successful login finishes LoginActivity, which is what the wait keys on.
        waitFor { login.isFinishing }
    }

    @Test
    fun codeLoginStoresUser() {
        codeLogin("ann@example.com")
        assertTrue(UserInfoUtils.isLogin)
        assertTrue(UserInfoUtils.token.isNotEmpty())
        assertEquals("ann@example.com", UserInfoUtils.email)
    }

    @Test
    fun webLoginThroughBridgeThenEmptyTokenLogsOut() {
        codeLogin("bob@example.com")
        val token = UserInfoUtils.token
        // The user, including the name, is wiped so the asserts below prove the bridge call alone
        // restored them.
        UserInfoUtils.clearUserInfo()
        UserInfoUtils.userName = ""
        val web = start(LoginCommunityActivity::class.java)
        // userLoginStatusChanged is the page's bridge entry. A non-empty token logs in and
        // finishes the page, and the user name comes out as the part of the email before the @.
        web.userLoginStatusChanged(JSONObject().put("token", token))
        waitFor { web.isFinishing }
        assertTrue(UserInfoUtils.isLogin)
        assertEquals(token, UserInfoUtils.token)
        assertEquals("bob", UserInfoUtils.userName)
        // An empty token logs out right away; the asserts follow with no wait.
        web.userLoginStatusChanged(JSONObject().put("token", ""))
        assertFalse(UserInfoUtils.isLogin)
        assertEquals("", UserInfoUtils.token)
    }

    @Test
    fun mineShowsProfileFromTokenAndGatesFavourites() {
        codeLogin("cat@example.com")
        // With the name blank, the profile name has to come from the account behind the stored
        // token.
        UserInfoUtils.userName = ""
        val main = start(MainActivity::class.java)
        // Selecting the tab adds the mine fragment under tag f4, and its binding is read only
        // after the fragment exists.
        main.getMViewBinding().bottomNavigation.selectedItemId = R.id.navigation_mine
        waitFor { main.supportFragmentManager.findFragmentByTag("f4") != null }
        val mine = (main.supportFragmentManager.findFragmentByTag("f4") as MineFragment).getMViewBinding()!!
        waitFor { mine.tvUserName.text.toString() == "cat" }
        // Once logged out, the favourites entry must send the user to LoginCommunityActivity.
        UserInfoUtils.clearUserInfo()
        mine.tvFavorite.performClick()
        assertEquals(LoginCommunityActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutClearsUser() {
        // Only the login flag and token are set, and that is enough for the logout entry to be
        // visible.
        UserInfoUtils.isLogin = true
        UserInfoUtils.token = "t"
        val setting = start(SettingActivity::class.java)
        assertEquals(View.VISIBLE, setting.getMViewBinding().tvLogout.visibility)
        setting.getMViewBinding().tvLogout.performClick()
        // Logout goes through a dialog; its confirm view clears the user and finishes the settings
        // screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ui_confirm)!!.performClick()
        assertFalse(UserInfoUtils.isLogin)
        assertEquals("", UserInfoUtils.token)
        assertTrue(setting.isFinishing)
    }

    @Test
    fun languageSwitchAppliesLocale() {
        val setting = start(SettingActivity::class.java)
        setting.getMViewBinding().tvLanguage.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_list)!!
        // The dialog's list isn't laid out by itself in the test, so it is measured and laid out
        // by hand to create its view holders. Position 5 is expected to be Korean.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        // The choice is stored as a language tag, becomes the current locale, and is applied to
        // the application context's configuration.
        assertEquals("ko-KR", UserInfoUtils.language)
        assertEquals("ko", LanguageUtil.getCurrentLocale().language)
        assertEquals("ko", setting.applicationContext.resources.configuration.locales[0].language)
        assertTrue(setting.isFinishing)
    }

    @Test
    fun feedbackWithUsedRequestTokenFailsThenSucceeds() {
        val feedback = start(FeedbackActivity::class.java)
        val vm = feedback.getMViewModel()
        // The private request token is read by reflection, and it stays null until the view model
        // has fetched one after start.
        val token = FeedbackViewModel::class.java.getDeclaredField("mRequestToken").apply { isAccessible = true }
        waitFor { token.get(vm) != null }
        val b = feedback.getMViewBinding()
        b.tvEmail.setText("ann@example.com")
        b.tvProblem.setText("Crash on start")
        b.tvConfirm.performClick()
        // A successful submit finishes the screen.
        waitFor { feedback.isFinishing }
        // The used request token is refused (10004); a new one is fetched for the next try.
        val used = token.get(vm)
        // Clearing the LiveData lets the checks below tell a new success apart from the first one.
        vm.mLiveData.value = null
        vm.feedback("Again", "dev", "unknown", "ann@example.com")
        waitFor { token.get(vm) != used }
        // The refusal shows the submit_failed toast and leaves the LiveData null. The retry that
        // follows uses the refreshed token and must succeed.
        assertEquals(feedback.getString(R.string.submit_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(null, vm.mLiveData.value)
        vm.feedback("Again", "dev", "unknown", "ann@example.com")
        waitFor { vm.mLiveData.value != null }
    }

    @Test
    fun aboutChecksUpdateAndOpensLegalPage() {
        val about = start(AboutActivity::class.java)
        // The about screen checks for updates on start, and the wait keeps the click from racing
        // that answer.
        waitFor { about.getMViewModel().mUpdateLiveData.value != null }
        about.getMViewBinding().tvUpdate.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The server reports no newer version, so the click only toasts that this version is the
        // latest.
        assertEquals(about.getString(R.string.activity_about_latest), ShadowToast.getTextOfLatestToast())
        about.getMViewBinding().tvAgreement.performClick()
        val next = shadowOf(about).nextStartedActivity
        // The started intent is replayed into HtmlActivity to see what it loads; the agreement
        // page must come from the configured server.
        val html = Robolectric.buildActivity(HtmlActivity::class.java, next).setup().get()
        val url = shadowOf(html.getMViewBinding().browserView).lastLoadedUrl
        assertTrue(url.startsWith(server.base() + "/static_html/agreement/"))
    }

    @Test
    fun communityPassesVersionGateAndHidesNavigationWhileItCanGoBack() {
        // Storing false makes the community gate be passed again during this test.
        SPUtils.encode("community_show", false)
        val main = start(MainActivity::class.java)
        main.getMViewBinding().bottomNavigation.selectedItemId = R.id.navigation_community
        waitFor { main.supportFragmentManager.findFragmentByTag("f1") != null }
        val community = main.supportFragmentManager.findFragmentByTag("f1") as CommunityFragment
        // The home tab may pass the gate first: wait for this page's own answer.
        waitFor { SPUtils.decodeBoolean("community_show") && community.getMViewBinding()!!.webCommunity.visibility == View.GONE }
        val web = community.getMViewBinding()!!.webview
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(server.base() + "/app/#/home"))
        // With back history faked, webViewCanGoBack must hide the bottom navigation.
        shadowOf(web).setCanGoBack(true)
        community.webViewCanGoBack()
        assertEquals(View.GONE, main.getMViewBinding().bottomNavigation.visibility)
        // A link off the forum's hosts goes to the browser, away from the page's bridge.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://elsewhere.example/post"))
        assertEquals("https://elsewhere.example/post", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun webPageShowsTheForumAndSendsOtherHostsToTheBrowser() {
        // Local helper that starts WebViewActivity with the URL in its load_url extra.
        fun open(url: String) = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("load_url", url)).setup().get()
        val page = open(server.base() + "/app/#/home")
        val web = page.findViewById<WebView>(R.id.webview)
        assertEquals(server.base() + "/app/#/home", shadowOf(web).lastLoadedUrl)
        // A minimal main-frame GET request with a gesture, for the shouldOverrideUrlLoading
        // overload that takes a WebResourceRequest.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://elsewhere.example/post")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the page declines the load itself; the link instead becomes the data of a
        // newly started activity.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        assertEquals("https://elsewhere.example/post", shadowOf(page).nextStartedActivity.dataString)
        // A page from elsewhere, handed in, is not loaded beside the bridge either.
        val handed = open("https://elsewhere.example/login")
        // The screen finishes itself and starts an activity with that URL as its data.
        assertTrue(handed.isFinishing)
        assertEquals("https://elsewhere.example/login", shadowOf(handed).nextStartedActivity.dataString)
    }

    @Test
    fun movieBackLeavesTheScreen() {
        val movie = start(GameMovieActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // The back view alone must finish the movie screen.
        movie.findViewById<View>(R.id.back).performClick()
        assertTrue(movie.isFinishing)
    }

    @Test
    fun miningPageCarriesTokenAndReloadsAfterLogin() {
        // The mining page loads with the current token as its token query parameter.
        UserInfoUtils.token = "t1"
        val mining = start(MiningActivity::class.java)
        val bit = mining.supportFragmentManager.findFragmentById(R.id.fragment_container) as BitFragment
        val web = shadowOf(bit.getMViewBinding()!!.webview)
        assertEquals(server.base() + "/app/mining/#/mining?token=t1", web.lastLoadedUrl)
        UserInfoUtils.token = "t2"
        // After a LoginStatusEvent is posted on the default EventBus, the page must already have
        // reloaded with the new token, since the assert follows with no wait.
        EventBus.getDefault().post(LoginStatusEvent(true))
        assertEquals(server.base() + "/app/mining/#/mining?token=t2", web.lastLoadedUrl)
    }

    @Test
    fun bluetoothShowsStoredDeviceName() {
        // The BLUETOOTH_CONNECT grant and an enabled shadow adapter let the screen get as far as
        // showing the stored name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The name stored under bluetooth_device_name must end the device text.
        SPUtils.encode("bluetooth_device_name", "GameSir")
        val blue = start(BluetoothActivity::class.java)
        assertTrue(blue.getMViewBinding().tvDevice.text.endsWith("GameSir"))
    }
}
