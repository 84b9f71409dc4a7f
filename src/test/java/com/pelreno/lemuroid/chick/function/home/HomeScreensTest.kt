/*
 * Exercises the phone and pad home, search and rank screens end to end against a local StubServer,
 * asserting on adapter data, started intents and refresh state. setUp points the API base at the
 * server, empties the stored search history and sets the community_show preference to false, so
 * the gate check can watch it become true. The helpers reach the Recommend page through nested
 * fragment tags, poll the main looper with until, and click rows only after scrolling them into
 * view. downloadJobs is shared by the phone and pad tests and has to build a home twice, so it
 * takes a builder rather than an activity.
 */
package com.pelreno.lemuroid.chick.function.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.download.DownloadBean
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.entity.Content
import com.pelreno.lemuroid.chick.entity.GameListDataBean
import com.pelreno.lemuroid.chick.entity.TopicsBean
import com.pelreno.lemuroid.chick.function.home.activity.RankActivity
import com.pelreno.lemuroid.chick.function.home.activity.RankPadActivity
import com.pelreno.lemuroid.chick.function.home.activity.SectionListActivity
import com.pelreno.lemuroid.chick.function.home.activity.TopicsDetailsActivity
import com.pelreno.lemuroid.chick.function.home.activity.VideoListActivity
import com.pelreno.lemuroid.chick.function.main.MainActivity
import com.pelreno.lemuroid.chick.function.main.MainPadActivity
import com.pelreno.lemuroid.chick.function.search.SearchActivity
import com.pelreno.lemuroid.chick.function.search.SearchPadActivity
import com.pelreno.lemuroid.chick.utils.SPUtils
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.File
import java.nio.file.Files
import java.time.Duration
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
import org.robolectric.shadows.ShadowStatFs
import stubserver.StubServer

/** Recommend, Search and Rank through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = LemuroidApplication::class)
class HomeScreensTest {

    private val server = StubServer(0, Files.createTempDirectory("stub"), null)
    /**
     * A getter, so every use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.base())
        UserInfoUtils.setSearchGameHistory("")
        SPUtils.encode("community_show", false)
    }

    @After
    fun tearDown() {
        System.clearProperty(H5Constants.API_BASE_PROPERTY)
        server.stop()
    }

    /** Idles the main looper until [done] holds (10 s at most) and returns its last value. */
    private fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // idleFor also moves the paused looper's clock forward by 10 ms each round, so delayed
            // posts become due and run, and not only tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        return done()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.quick() = adapter as? BaseQuickAdapter<T, *>
    private fun <T> FragmentActivity.quick(id: Int) = findViewById<RecyclerView>(id).quick<T>()
    private fun <T> View.quick(id: Int) = findViewById<RecyclerView>(id).quick<T>()

    /** Clicks the view [id] (or the row) of [rv]'s row at [position]. */
    private fun click(rv: RecyclerView, position: Int, id: Int = View.NO_ID) {
        rv.scrollToPosition(position)
        // Idling after the scroll lets the row be laid out and bound. Without it
        // findViewHolderForAdapterPosition can return null and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
    }

    /** The view of [main]'s Recommend tab once its banner has data. */
    private fun recommend(main: FragmentActivity): View {
        lateinit var v: View
        assertTrue(until {
            // FragmentStateAdapter tags its pages "f" plus the item id. The outer f0 is the main
            // screen's first page and the inner f0 is that page's first child. While either one or
            // its view is missing, the check returns false and the polling goes on.
            v = main.supportFragmentManager.findFragmentByTag("f0")?.childFragmentManager
                ?.findFragmentByTag("f0")?.view ?: return@until false
            v.quick<Any>(R.id.banner)?.data?.isNotEmpty() == true
        })
        // v is reassigned on every round, so the view returned is the one whose banner passed the
        // check.
        return v
    }

    /** The community gate passes on the server's version; banner taps open by jump_type. */
    private fun gateAndBannerTaps(main: FragmentActivity, rec: View) {
        val banner = rec.findViewById<RecyclerView>(R.id.banner)
        // Waits for the preference to turn true from the false that setUp stored, together with
        // the banner becoming visible.
        assertTrue(until { banner.visibility == View.VISIBLE && SPUtils.decodeBoolean("community_show") })
        // Each click is followed by nextStartedActivity, which removes the intent it returns, so
        // opened[i] is the intent started by banner item i.
        val opened = (0..2).map { click(banner, it); shadowOf(main).nextStartedActivity }
        assertTrue(opened[0].getStringExtra("start_game_info")!!.startsWith("type=ARCADE&game_id=g1004&"))
        assertEquals(VideoListActivity::class.java.name, opened[1].component!!.className)
        assertEquals(Intent.ACTION_VIEW, opened[2].action)
        // The third banner opens a page by a URL built on the server's base, so its address
        // follows the port this test's server picked.
        assertEquals(server.base() + "/static_html/policy/privacy-policy-en-US.html", opened[2].dataString)
    }

    /** A download of [uid] joins the strip and fills its section cell; a reopened home lists it first. */
    private fun downloadJobs(uid: String, build: () -> FragmentActivity) {
        // Downloads go into a Roms folder under the app's external files, and the folder is
        // created first.
        DownloadHelper.saveUrl = File(app.getExternalFilesDir(null), "Roms").apply { mkdirs() }.path
        // Registers block counts for the root path, so space queries there report room instead of
        // the empty stats Robolectric would otherwise give.
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
        val rec = recommend(build())
        val rows = rec.findViewById<RecyclerView>(R.id.rv_list)
        assertTrue(until { rows.quick<Content>()?.data?.isNotEmpty() == true })
        val sections = rows.quick<Content>()!!.data
        // The uid has to appear in one of the server's sections. Otherwise indexOfFirst gives -1
        // and the next line throws.
        val row = sections.indexOfFirst { s -> s.list.any { it.gameUid == uid } }
        val g = sections[row].list.first { it.gameUid == uid }
        rows.scrollToPosition(row)
        assertTrue(until { rows.findViewHolderForAdapterPosition(row) != null })
        val cells = rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.rv_list)
        // The progress bar of that game's cell is captured before the download starts, so the same
        // bound cell is watched until it reaches 100.
        val bar = cells.findViewHolderForAdapterPosition(sections[row].list.indexOf(g))!!.itemView
            .findViewById<ProgressBar>(R.id.progress_bar)
        DownloadHelper.startDownload(g.gameUid, g.gameName, g.categoryName, g.emulatorName, g.url, g.iconImage, g.fileSize)
        assertTrue(until { rec.quick<DownloadBean>(R.id.rv_download)!!.data.any { it.gameUid == uid } })
        assertTrue(until { bar.progress == 100 })
        // A second home built from scratch must show this download first in its strip, so the
        // download outlives the first activity.
        assertEquals(uid, recommend(build()).quick<DownloadBean>(R.id.rv_download)!!.data.first().gameUid)
    }

    @Test
    fun recommendGateBannerTapsSectionsAndPullToRefresh() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rec = recommend(main)
        gateAndBannerTaps(main, rec)
        val list = rec.findViewById<RecyclerView>(R.id.rv_list)
        assertTrue(until { list.quick<Content>()?.data?.isNotEmpty() == true })
        val sections = list.quick<Content>()!!.data
        // The first section flagged with has_more == 1 is the one whose More link is tapped.
        val more = sections.indexOfFirst { it.has_more == 1 }
        click(list, more, R.id.tv_more)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SectionListActivity::class.java.name, next.component!!.className)
        assertEquals(sections[more].section_uid, next.getStringExtra("section_uid"))
        // Pull to refresh reloads banner and sections, then ends.
        val refresh = rec.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        // The old first banner item and the old first section are kept so that a reload can be
        // detected by identity.
        val before = listOf(rec.quick<Any>(R.id.banner)!!.data[0], sections[0])
        // autoRefresh is retried until it starts or the layout has already left the None state,
        // since it can decline while the layout is not ready.
        assertTrue(until { refresh.autoRefresh() || refresh.state != RefreshState.None })
        assertTrue(until {
            // Refreshing counts as done only when the layout is back at None and both lists hold
            // new objects.
            refresh.state == RefreshState.None && rec.quick<Any>(R.id.banner)!!.data[0] !== before[0] && sections[0] !== before[1]
        })
    }

    @Test
    fun recommendShowsADownloadInTheStripAndOnItsCell() =
        downloadJobs("g1002") { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun searchShowsHotWordsKeepsHistoryAndFallsBackToTheHint() {
        // INTENT_KEY carries the hint that a search with an empty box falls back to.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("INTENT_KEY", "Sky Knight")
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // The server returns four hot words.
        assertTrue(until { search.quick<String>(R.id.rv_hot)?.data?.size == 4 })
        val box = search.findViewById<android.widget.EditText>(R.id.et_search)
        box.setText("Quest")
        // The keyboard's search action runs the search and shows the result panel.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.ll_result).visibility)
        // An empty box searches the hint.
        box.setText("")
        search.findViewById<View>(R.id.tv_search).performClick()
        assertEquals("Sky Knight", box.text.toString())
        // History lists the newest keyword first, and the hint search was recorded like a typed
        // one.
        assertEquals(listOf("Sky Knight", "Quest"), search.quick<String>(R.id.rv_history)!!.data)
        // A keyword found inside an earlier one is an entry of its own.
        box.setText("Sky")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The history check compares whole keywords, so Sky is added even though Sky Knight
        // contains it.
        assertEquals(listOf("Sky", "Sky Knight", "Quest"), search.quick<String>(R.id.rv_history)!!.data)
        search.findViewById<View>(R.id.tv_clear).performClick()
        assertTrue(search.quick<String>(R.id.rv_history)!!.data.isEmpty())
        // Clearing empties the stored history as well as the list on screen.
        assertEquals("", UserInfoUtils.getSearchGameHistory())
    }

    @Test
    fun rankShowsEmulatorChipsAndTheRankedList() {
        val rank = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        // The server's emulator list gives four chips.
        assertTrue(until { rank.quick<Any>(R.id.rv_emu)?.data?.size == 4 })
        val games = rank.quick<GameListDataBean>(R.id.rv_list)!!
        // "All" (uid "0") comes first and lists every emulator's games; the GBA chip narrows the list.
        assertTrue(until { games.data.map { it.emulatorName }.toSet().size > 1 })
        // Chip position 2 is the GBA chip in the server's emulator order.
        click(rank.findViewById(R.id.rv_emu), 2)
        assertTrue(until { games.data.isNotEmpty() && games.data.all { it.emulatorName == "GBA" } })
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    fun padHomeShowsBannersAndSectionsAndPadSearchTheHotWords() {
        val main = Robolectric.buildActivity(MainPadActivity::class.java).setup().get()
        val rec = recommend(main)
        // The first section goes to rv_list1, the rest to rv_list.
        assertTrue(until { rec.quick<Any>(R.id.rv_list1)?.data?.size == 1 && rec.quick<Any>(R.id.rv_list)?.data?.isNotEmpty() == true })
        gateAndBannerTaps(main, rec)
        // The home's search box opens the pad search with a game name as its hint.
        main.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<View>(R.id.tv_search).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SearchPadActivity::class.java.name, next.component!!.className)
        // The started search screen must be given a non-empty hint.
        assertFalse(next.getStringExtra("INTENT_KEY").isNullOrEmpty())
        val search = Robolectric.buildActivity(SearchPadActivity::class.java, next).setup().get()
        assertTrue(until { search.quick<String>(R.id.rv_hot)?.data?.size == 4 })
        // A typed word is the keyword.
        search.findViewById<android.widget.EditText>(R.id.et_search).setText(" knight ")
        search.findViewById<View>(R.id.tv_search).performClick()
        assertEquals(" knight ", search.findViewById<android.widget.EditText>(R.id.et_search).text.toString())
        // The box keeps the text exactly as typed, spaces included, while the history stores the
        // trimmed keyword.
        assertEquals("knight", search.quick<String>(R.id.rv_history)!!.data.first())
        // Runs the download flow on freshly built pad homes, with a different game than the phone
        // test.
        downloadJobs("g1005") { Robolectric.buildActivity(MainPadActivity::class.java).setup().get() }
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    fun padTopicsClassificationAndRankPages() {
        val main = Robolectric.buildActivity(MainPadActivity::class.java).setup().get()
        assertTrue(until { main.supportFragmentManager.findFragmentByTag("f0")?.view != null })
        val home = main.supportFragmentManager.findFragmentByTag("f0")!!
        // Selecting a ViewPager2 page creates its child fragment only when the page is shown.
        // page() waits for that fragment's view and then returns it.
        fun page(i: Int): View {
            home.requireView().findViewById<ViewPager2>(R.id.vp_content).currentItem = i
            assertTrue(until { home.childFragmentManager.findFragmentByTag("f$i")?.view != null })
            return home.childFragmentManager.findFragmentByTag("f$i")!!.requireView()
        }
        // Topics: one page of two, an empty second page ends paging, a topic opens its games.
        val grid = page(1).findViewById<RecyclerView>(R.id.rv_topics_list)
        val topics = grid.quick<TopicsBean>()!!
        assertTrue(until { topics.data.size == 2 })
        // Forces the load-more request for page 2. The server answers it empty, so the module must
        // end in End.
        topics.loadMoreModule.loadMoreToLoading()
        assertTrue(until { topics.loadMoreModule.loadMoreStatus == LoadMoreStatus.End })
        click(grid, 0)
        val next = shadowOf(main).nextStartedActivity
        // The tapped topic's uid goes to the details screen as the TOPICS_UID extra.
        assertEquals(topics.data[0].topicsUid, next.getStringExtra("TOPICS_UID"))
        val details = Robolectric.buildActivity(TopicsDetailsActivity::class.java, next).setup().get()
        // The first topic's details hold five games.
        assertTrue(until { details.quick<Any>(R.id.rv_list)?.data?.size == 5 })
        // Classification: inline chips send category, emulators (several) and sort.
        val cls = page(2)
        val games = cls.quick<GameListDataBean>(R.id.rv_list)!!
        // The classification page starts with four emulator chips and a first page of 10 games.
        assertTrue(until { cls.quick<Any>(R.id.rv_list2)?.data?.size == 4 && games.data.size == 10 })
        // One answer at a time: a later tap's answer could arrive first.
        listOf(R.id.rv_list2 to 1, R.id.rv_list1 to 1, R.id.rv_list1 to 2, R.id.rv_list3 to 2).forEach { (id, i) ->
            val shown = games.data.first()
            click(cls.findViewById(id), i)
            // Waiting until a new first game appears ties this tap's answer to it before the next
            // chip is tapped.
            assertTrue(until { games.data.first() !== shown })
        }
        // The list left after all four taps is the combined filter's answer, in the server's
        // order.
        assertTrue(until { games.data.map { it.gameName } == listOf("Ninja Trail", "Sky Knight", "Space Shooter", "Star Runner") })
        // Rank from the pad home: the GBA chip narrows the ranked list.
        home.requireView().findViewById<View>(R.id.iv_rank).performClick()
        // The intent started by the rank icon is taken from the main screen and used to build the
        // pad rank screen.
        val rank = Robolectric.buildActivity(RankPadActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(until { rank.quick<Any>(R.id.rv_emu)?.data?.size == 4 })
        val ranked = rank.quick<GameListDataBean>(R.id.rv_list)!!
        assertTrue(until { ranked.data.map { it.emulatorName }.toSet().size > 1 })
        click(rank.findViewById(R.id.rv_emu), 2)
        assertTrue(until { ranked.data.isNotEmpty() && ranked.data.all { it.emulatorName == "GBA" } })
    }
}
