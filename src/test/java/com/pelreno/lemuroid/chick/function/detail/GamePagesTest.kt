package com.pelreno.lemuroid.chick.function.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.function.game.GameManagerActivity
import com.pelreno.lemuroid.chick.function.mine.activity.DownloadManagerActivity
import com.pelreno.lemuroid.chick.function.mine.fragment.DownloadedFragment
import com.pelreno.lemuroid.chick.function.mine.activity.FavoriteListActivity
import com.pelreno.lemuroid.chick.function.mine.adapter.FavoriteListAdapter
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.chick.widget.DownloadStatusTextView
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
    private val data = Files.createTempDirectory("stub")
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the server from [favorites] of user 1, whose session token the app then holds. */
    private fun start(favorites: String = "") {
        Files.writeString(data.resolve("state.json"), """{"sessions":{"tok9":1},"favorites":{"1":[$favorites]}}""")
        server = StubServer(0, data, null)
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.base())
        UserInfoUtils.setToken("tok9")
        // DownloadHelper is a process-wide object: point it at this test's app, as its own init does.
        DownloadHelper.saveUrl = File(app.getExternalFilesDir(null), "Roms").apply { mkdirs() }.path
        // The downloader checks the free space of the device's storage, which Robolectric reports as 0.
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
    }

    @After
    fun stop() {
        System.clearProperty(H5Constants.API_BASE_PROPERTY)
        if (::server.isInitialized) server.stop()
    }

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(301))
        v.performClick()
    }

    private fun detail(uid: String) = Robolectric.buildActivity(GameDetailActivity::class.java,
        Intent(app, GameDetailActivity::class.java).putExtra("start_game_uid", uid)).setup().get()
        .also { a -> until { a.mViewModel.gameDetail.value != null } }

    @Test
    fun romLinkOnTheGamePageDownloadsAndShowsAsDownloaded() {
        start()
        val page = Robolectric.buildActivity(GameCommunityActivity::class.java,
            Intent(app, GameCommunityActivity::class.java).putExtra("start_game_info", "type=NES&game_id=g1003")).setup().get()
        val web = page.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(server.base() + "/api/toNavigate?type=NES&game_id=g1003"))
        shadowOf(web).downloadListener.onDownloadStart(server.base() + "/rom/download?game_id=g1003&type=NES", "", "", "", 0)
        val rom = File(DownloadHelper.saveUrl, "block_drop.zip")
        until { DownloadHelper.getAllCompleteDownloadList().contains("g1003") }
        assertEquals(Files.size(data.resolve("files/roms/block_drop.zip")), rom.length())
        assertEquals(GameManagerActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // The detail page now offers to play it, and the Downloaded tab lists it.
        val status = detail("g1003").findViewById<DownloadStatusTextView>(R.id.view_download_state)
        assertEquals(app.getString(R.string.download_state_play), status.findViewById<TextView>(R.id.iv_text).text)
        val manager = Robolectric.buildActivity(DownloadManagerActivity::class.java).setup().get()
        manager.mViewBinding.vpContent.currentItem = 1
        until { manager.supportFragmentManager.fragments.any { it is DownloadedFragment } }
        val done = manager.supportFragmentManager.fragments.first { it is DownloadedFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_list)
        until { done.adapter!!.itemCount == 1 }
    }

    @Test
    fun favouriteTogglesBothWays() {
        start()
        val a = detail("g1001")
        assertEquals(0, a.mViewModel.gameDetail.value!!.game_info.is_collect)
        click(a.findViewById(R.id.iv_collect))
        until { a.mViewModel.gameDetail.value!!.game_info.is_collect == 1 }
        val b = detail("g1001")
        assertEquals(1, b.mViewModel.gameDetail.value!!.game_info.is_collect)
        click(b.findViewById(R.id.iv_collect))
        until { b.mViewModel.gameDetail.value!!.game_info.is_collect == 0 }
        assertEquals(1001, shadowOf(b).resultCode)
        assertEquals(0, detail("g1001").mViewModel.gameDetail.value!!.game_info.is_collect)
    }

    @Test
    fun favouritesPageUntilAShortPageAndOpenTheGamePage() {
        start((1001..1012).joinToString(",") { "\"g$it\"" })
        val a = Robolectric.buildActivity(FavoriteListActivity::class.java).setup().get()
        val adapter = a.findViewById<RecyclerView>(R.id.rv_list).adapter as FavoriteListAdapter
        until { adapter.data.size == 10 }
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)
        adapter.loadMoreModule.loadMoreToLoading()
        until { adapter.data.size == 12 }
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, a.findViewById(R.id.rv_list), 11)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(GameCommunityActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("start_game_info")!!.contains("game_id=g1012"))
    }

    @Test
    fun statusButtonShowsEachState() {
        val v = DownloadStatusTextView(app)
        val text = v.findViewById<TextView>(R.id.iv_text)
        val icon = v.findViewById<View>(R.id.iv_status)
        val container = v.findViewById<android.view.ViewGroup>(R.id.fl_container)
        v.setDownloadStatus(4)
        assertEquals(app.getString(R.string.download_state_downloading), text.text)
        assertEquals(2, container.childCount)
        v.setDownloadStatus(5)
        assertEquals(3, container.childCount)
        assertEquals(View.INVISIBLE, icon.visibility)
        v.setProgress(40)
        v.setDownloadStatus(2)
        assertEquals(app.getString(R.string.download_state_pause), text.text)
        v.setDownloadStatus(7)
        assertEquals(app.getString(R.string.download_state_fail), text.text)
        assertEquals(0, v.findViewById<android.widget.ProgressBar>(R.id.progress_bar).progress)
        assertEquals(View.VISIBLE, icon.visibility)
        v.setDownloadStatus(1)
        assertEquals(app.getString(R.string.download_state_play), text.text)
        v.setDownloadStatus(null)
        assertEquals(app.getString(R.string.download_state_download), text.text)
    }
}
