/*
 * Robolectric tests of the game community page, detail page, download manager, favourites list and
 * download status button, run against a StubServer whose state file is written before it starts.
 * Each server test calls start first: it writes sessions and favourites, starts the server,
 * publishes its base, stores the session token and points DownloadHelper at the test's ROM folder.
 * Waits go through until, which advances the main looper clock as it polls, and taps through
 * click, which first moves the clock past the pages' double-click window.
 * statusButtonShowsEachState needs no server and builds the view alone.
 */
package com.pelreno.lemuroid.chick.function.detail

import android.content.Intent
import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.function.game.GameManagerActivity
import com.pelreno.lemuroid.chick.function.mine.activity.DownloadManagerActivity
import com.pelreno.lemuroid.chick.function.game.GameManagerFragment
import com.pelreno.lemuroid.chick.function.mine.fragment.DownloadedFragment
import com.pelreno.lemuroid.chick.function.mine.fragment.DownloadingFragment
import com.pelreno.lemuroid.chick.function.mine.activity.FavoriteListActivity
import com.pelreno.lemuroid.chick.function.mine.adapter.FavoriteListAdapter
import com.pelreno.lemuroid.chick.utils.SPUtils
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.chick.widget.DownloadStatusTextView
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Game page, detail, downloads and favourites against the stand-in server, signed in as user 1. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = LemuroidApplication::class)
class GamePagesTest {

    private lateinit var server: StubServer
    /**
     * The server's data folder, written by start (state.json) and read by the ROM download test
     * for the served file's size.
     */
    private val data = Files.createTempDirectory("stub")
    /**
     * Read per access, the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the server from [favorites] of user 1, whose session token the app then holds. */
    private fun start(favorites: String = "") {
        // favorites is spliced raw into the JSON array, so it must already be comma-separated
        // quoted ids, and the default gives an empty list; 1001..1012 joined becomes
        // "g1001",…,"g1012", twelve favourites for user 1.
        Files.writeString(data.resolve("state.json"), """{"sessions":{"tok9":1},"favorites":{"1":[$favorites]}}""")
        // Built after state.json exists, so the server starts from that state.
        server = StubServer(0, data, null)
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.base())
        // tok9 is the session the state file maps to user 1, so requests carrying it act as that
        // user.
        UserInfoUtils.setToken("tok9")
        // DownloadHelper is a process-wide object: point it at this test's app, as its own init does.
        DownloadHelper.saveUrl = File(app.getExternalFilesDir(null), "Roms").apply { mkdirs() }.path
        // The downloader checks the free space of the device's storage, which Robolectric reports as 0.
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
    }

    @After
    fun stop() {
        System.clearProperty(H5Constants.API_BASE_PROPERTY)
        // The guard covers statusButtonShowsEachState, which never calls start.
        if (::server.isInitialized) server.stop()
    }

    /**
     * Polls cond for up to 20 seconds of wall time, sleeping 20 ms and advancing the main looper
     * clock 20 ms per miss so delayed posts run; the final assertTrue checks cond again, so a
     * timeout fails as an assertion.
     */
    private fun until(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(cond())
    }

    /** DoubleClickHelper drops a click within 300 ms of the last one (or of uptime 0). */
    private fun click(v: View) {
        // Advancing 301 ms puts this click just past the 300 ms window, so no earlier click can
        // get it dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(301))
        v.performClick()
    }

    /**
     * Opens the detail page for uid and returns once its view model holds the game's detail.
     */
    private fun detail(uid: String) = Robolectric.buildActivity(GameDetailActivity::class.java,
        Intent(app, GameDetailActivity::class.java).putExtra("start_game_uid", uid)).setup().get()
        .also { a -> until { a.mViewModel.gameDetail.value != null } }

    @Test
    fun romLinkOnTheGamePageDownloadsAndShowsAsDownloaded() {
        start()
        // The synchronous WorkManager runs any work the download enqueues on the enqueuing thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val page = Robolectric.buildActivity(GameCommunityActivity::class.java,
            Intent(app, GameCommunityActivity::class.java).putExtra("start_game_info", "type=NES&game_id=g1003")).setup().get()
        val web = page.findViewById<WebView>(R.id.webview)
        // The page loads the server's toNavigate address with the start_game_info string as its
        // query.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(server.base() + "/api/toNavigate?type=NES&game_id=g1003"))
        // Calling the WebView's download listener acts as a tap on the ROM link.
        shadowOf(web).downloadListener.onDownloadStart(server.base() + "/rom/download?game_id=g1003&type=NES", "", "", "", 0)
        val rom = File(DownloadHelper.saveUrl, "block_drop.zip")
        // "g1003" shows in the complete-download list once the file is written; its size must
        // match the served file.
        until { DownloadHelper.getAllCompleteDownloadList().contains("g1003") }
        assertEquals(Files.size(data.resolve("files/roms/block_drop.zip")), rom.length())
        // After the download the page starts GameManagerActivity; that intent is reused below.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(GameManagerActivity::class.java.name, next.component!!.className)
        // A link off the forum's hosts goes to the browser, away from the page's bridge; the forum's own stay.
        val client = shadowOf(web).webViewClient
        // true means the client handles the link itself, here by starting an activity whose data
        // is the link.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/post"))
        assertEquals("https://elsewhere.example/post", shadowOf(page).nextStartedActivity.dataString)
        assertFalse(client.shouldOverrideUrlLoading(web, server.base() + "/app/#/home"))
        // The detail page now offers to play it, and the Downloaded tab lists it.
        val status = detail("g1003").findViewById<DownloadStatusTextView>(R.id.view_download_state)
        assertEquals(app.getString(R.string.download_state_play), status.findViewById<TextView>(R.id.iv_text).text)
        val manager = Robolectric.buildActivity(DownloadManagerActivity::class.java).setup().get()
        // Index 1 is the Downloaded tab, whose fragment exists only once selected.
        manager.mViewBinding.vpContent.currentItem = 1
        until { manager.supportFragmentManager.fragments.any { it is DownloadedFragment } }
        val done = manager.supportFragmentManager.fragments.first { it is DownloadedFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_list)
        until { done.adapter!!.itemCount == 1 }
        // The games manager, opened after the download, lists it as a library game (beside the BIOS the launcher copied).
        SPUtils.encode("first_copy_asset", File(DownloadHelper.saveUrl, "fbneo/neogeo.zip").path)
        val controller = Robolectric.buildActivity(GameManagerActivity::class.java, next).setup()
        val games = controller.get()
        until { games.supportFragmentManager.fragments.any { it is GameManagerFragment } }
        val all = games.supportFragmentManager.fragments.first { it is GameManagerFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_list)
        until { all.adapter!!.itemCount == 1 }
        // Rebuilt on the Downloaded tab, as after a rotation, the page keeps that tab.
        val downloaded = GameManagerFragment.Companion.GameState.DOWNLOADED
        // Index 1 selects the DOWNLOADED state before the activity is rebuilt.
        games.findViewById<ViewPager2>(R.id.vp_content).currentItem = 1
        until { games.supportFragmentManager.fragments.any { (it as? GameManagerFragment)?.gameState == downloaded } }
        // recreate rebuilds the activity through its saved state.
        val again = controller.recreate().get()
        assertTrue(again.supportFragmentManager.fragments.any { (it as? GameManagerFragment)?.gameState == downloaded })
    }

    @Test
    fun downloadingRowFollowsItsTask() {
        start()
        // A slow ROM host (2 MB at about 100 KB/s, ranges served), so the task still runs when its row is tapped.
        val host = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            while (true) {
                // Closing host makes accept throw, which ends this loop.
                val s = runCatching { host.accept() }.getOrNull() ?: break
                thread(isDaemon = true) {
                    s.use {
                        runCatching {
                            // Reads header lines up to the blank line ending the request head;
                            // ISO_8859_1 maps each byte to one char.
                            val head = s.getInputStream().bufferedReader(Charsets.ISO_8859_1).let { r -> generateSequence { r.readLine()?.ifEmpty { null } }.toList() }
                            // Only the first Range header counts; "bytes=500-" leaves group 2
                            // empty, so to falls back to 1,999,999, the last byte.
                            val range = head.firstNotNullOfOrNull { Regex("(?i)^range: bytes=(\\d+)-(\\d*)").find(it) }?.groupValues
                            val from = range?.get(1)?.toLong() ?: 0L
                            val to = range?.get(2)?.toLongOrNull() ?: 1_999_999L
                            s.getOutputStream().run {
                                // Every reply is 206 with a Content-Range, even without a Range
                                // header, when 0 to 1,999,999 sends the whole 2,000,000 bytes.
                                write("HTTP/1.1 206 Partial Content\r\nContent-Range: bytes $from-$to/2000000\r\nAccept-Ranges: bytes\r\nContent-Length: ${to - from + 1}\r\nConnection: close\r\n\r\n".toByteArray())
                                var left = to - from + 1
                                // 2000 bytes then a 20 ms pause is about 100,000 bytes a second,
                                // so the full file takes about 20 seconds.
                                while (left > 0) { write(ByteArray(minOf(2000L, left).toInt())); flush(); left -= 2000; Thread.sleep(20) }
                            }
                        }
                    }
                }
            }
        }
        DownloadHelper.startDownload("slow-1", "Slow", "Action", "NES", "http://127.0.0.1:${host.localPort}/slow.zip", "", "2MB")
        // State 4 is the one the status button shows as downloading, as statusButtonShowsEachState
        // checks.
        until { DownloadHelper.getDownloadBean("slow-1")?.state == 4 }
        val manager = Robolectric.buildActivity(DownloadManagerActivity::class.java).setup().get()
        until { manager.supportFragmentManager.fragments.any { it is DownloadingFragment } }
        val list = manager.supportFragmentManager.fragments.first { it is DownloadingFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_list)
        fun status(): TextView? = list.run {
            // Exact 1080 by 2000 measure and layout so the first row's view holder exists.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2000)
            findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.tv_status)
        }
        until { status()?.text == app.getString(R.string.game_state_downloading) }
        // Pausing from the row: the row follows the task.
        status()!!.performClick()
        until { status()?.text == app.getString(R.string.common_suspend) }
        // Cancelling and closing the host stop the transfer and the accept thread.
        DownloadHelper.cancelDownload("slow-1")
        host.close()
    }

    @Test
    fun favouriteTogglesBothWays() {
        start()
        val a = detail("g1001")
        // A fresh server has the game not favourited.
        assertEquals(0, a.mViewModel.gameDetail.value!!.game_info.is_collect)
        click(a.findViewById(R.id.iv_collect))
        until { a.mViewModel.gameDetail.value!!.game_info.is_collect == 1 }
        // A second page for the same game reads 1 from the server, so the toggle was stored there.
        val b = detail("g1001")
        assertEquals(1, b.mViewModel.gameDetail.value!!.game_info.is_collect)
        click(b.findViewById(R.id.iv_collect))
        until { b.mViewModel.gameDetail.value!!.game_info.is_collect == 0 }
        // After un-favouriting, the page's result code is 1001.
        assertEquals(1001, shadowOf(b).resultCode)
        assertEquals(0, detail("g1001").mViewModel.gameDetail.value!!.game_info.is_collect)
        // Favourite again on the same page: the caller no longer hears of a removal.
        click(b.findViewById(R.id.iv_collect))
        until { b.mViewModel.gameDetail.value!!.game_info.is_collect == 1 }
        // Favouriting again on that page resets the result to RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).resultCode)
    }

    @Test
    fun detailOfAnUnknownGameKeepsThePageOpen() {
        start()
        // "g0" is a game the server does not know.
        val a = Robolectric.buildActivity(GameDetailActivity::class.java,
            Intent(app, GameDetailActivity::class.java).putExtra("start_game_uid", "g0")).setup().get()
        // 25 rounds of 20 ms give the failed detail request time to return.
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        // The page drops a tap within 300 ms of any earlier one, even another test's: the second gets through.
        repeat(2) { click(a.findViewById(R.id.view_download_state)) }
        assertNull(a.mViewModel.gameDetail.value)
        assertFalse(a.isFinishing)
    }

    @Test
    fun favouritesPageUntilAShortPageAndOpenTheGamePage() {
        start((1001..1012).joinToString(",") { "\"g$it\"" })
        val a = Robolectric.buildActivity(FavoriteListActivity::class.java).setup().get()
        val adapter = a.findViewById<RecyclerView>(R.id.rv_list).adapter as FavoriteListAdapter
        // The first page holds 10 of the 12 favourites; Complete means more may follow.
        until { adapter.data.size == 10 }
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)
        // Loading more fetches the last 2, fewer than a page, so the module ends at End.
        adapter.loadMoreModule.loadMoreToLoading()
        until { adapter.data.size == 12 }
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        // Position 11 is the twelfth item, g1012.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, a.findViewById(R.id.rv_list), 11)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(GameCommunityActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("start_game_info")!!.contains("game_id=g1012"))
    }

    @Test
    fun statusButtonShowsEachState() {
        // Built without server or activity; its parts are found by id.
        val v = DownloadStatusTextView(app)
        val text = v.findViewById<TextView>(R.id.iv_text)
        val icon = v.findViewById<View>(R.id.iv_status)
        val container = v.findViewById<android.view.ViewGroup>(R.id.fl_container)
        // Status 4 shows downloading text with 2 children in the container; 5 adds a third child
        // and hides the icon.
        v.setDownloadStatus(4)
        assertEquals(app.getString(R.string.download_state_downloading), text.text)
        assertEquals(2, container.childCount)
        v.setDownloadStatus(5)
        assertEquals(3, container.childCount)
        assertEquals(View.INVISIBLE, icon.visibility)
        // Progress 40 set under pause; failure status 7 resets the bar to 0 and shows the icon
        // again.
        v.setProgress(40)
        v.setDownloadStatus(2)
        assertEquals(app.getString(R.string.download_state_pause), text.text)
        v.setDownloadStatus(7)
        assertEquals(app.getString(R.string.download_state_fail), text.text)
        assertEquals(0, v.findViewById<android.widget.ProgressBar>(R.id.progress_bar).progress)
        assertEquals(View.VISIBLE, icon.visibility)
        // 1 shows the play text and null the plain download text.
        v.setDownloadStatus(1)
        assertEquals(app.getString(R.string.download_state_play), text.text)
        v.setDownloadStatus(null)
        assertEquals(app.getString(R.string.download_state_download), text.text)
    }
}
