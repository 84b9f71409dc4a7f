package com.pelreno.lemuroid.chick.function.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.entity.Content
import com.pelreno.lemuroid.chick.entity.GameListDataBean
import com.pelreno.lemuroid.chick.function.home.activity.RankActivity
import com.pelreno.lemuroid.chick.function.home.activity.SectionListActivity
import com.pelreno.lemuroid.chick.function.main.MainActivity
import com.pelreno.lemuroid.chick.function.main.MainPadActivity
import com.pelreno.lemuroid.chick.function.search.SearchActivity
import com.pelreno.lemuroid.chick.function.search.SearchPadActivity
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import java.nio.file.Files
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
import stubserver.StubServer

/** Recommend, Search and Rank through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = LemuroidApplication::class)
class HomeScreensTest {

    private val server = StubServer(0, Files.createTempDirectory("stub"), null)

    @Before
    fun setUp() {
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.base())
        UserInfoUtils.setSearchGameHistory("")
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
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }

    private fun <T> FragmentActivity.quick(id: Int) =
        findViewById<RecyclerView>(id).adapter as? BaseQuickAdapter<T, *>

    /** Clicks the view [id] (or the row) of [rv]'s row at [position]. */
    private fun click(rv: RecyclerView, position: Int, id: Int = View.NO_ID) {
        rv.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
    }

    @Test
    fun recommendLoadsBannersAndSectionsAndOpensMore() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var recommend: Fragment
        assertTrue(until {
            val home = main.supportFragmentManager.findFragmentByTag("f0")
            recommend = home?.childFragmentManager?.findFragmentByTag("f0") ?: return@until false
            recommend.requireView().findViewById<RecyclerView>(R.id.banner).adapter!!.itemCount > 1
        })
        val list = recommend.requireView().findViewById<RecyclerView>(R.id.rv_list)
        assertTrue(until { (list.adapter as? BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true })
        @Suppress("UNCHECKED_CAST")
        val sections = (list.adapter as BaseQuickAdapter<Content, *>).data
        val more = sections.indexOfFirst { it.has_more == 1 }
        click(list, more, R.id.tv_more)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SectionListActivity::class.java.name, next.component!!.className)
        assertEquals(sections[more].section_uid, next.getStringExtra("section_uid"))
    }

    @Test
    fun searchShowsHotWordsKeepsHistoryAndFallsBackToTheHint() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("INTENT_KEY", "Sky Knight")
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        assertTrue(until { search.quick<String>(R.id.rv_hot)?.data?.size == 4 })
        val box = search.findViewById<android.widget.EditText>(R.id.et_search)
        box.setText("Quest")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.ll_result).visibility)
        // An empty box searches the hint.
        box.setText("")
        search.findViewById<View>(R.id.tv_search).performClick()
        assertEquals("Sky Knight", box.text.toString())
        assertEquals(listOf("Sky Knight", "Quest"), search.quick<String>(R.id.rv_history)!!.data)
        search.findViewById<View>(R.id.tv_clear).performClick()
        assertTrue(search.quick<String>(R.id.rv_history)!!.data.isEmpty())
        assertEquals("", UserInfoUtils.getSearchGameHistory())
    }

    @Test
    fun rankShowsEmulatorChipsAndTheRankedList() {
        val rank = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        assertTrue(until { rank.quick<Any>(R.id.rv_emu)?.data?.size == 4 })
        val games = rank.quick<GameListDataBean>(R.id.rv_list)!!
        // "All" (uid "0") comes first and lists every emulator's games; the GBA chip narrows the list.
        assertTrue(until { games.data.map { it.emulatorName }.toSet().size > 1 })
        click(rank.findViewById(R.id.rv_emu), 2)
        assertTrue(until { games.data.isNotEmpty() && games.data.all { it.emulatorName == "GBA" } })
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    fun padHomeShowsBannersAndSectionsAndPadSearchTheHotWords() {
        val main = Robolectric.buildActivity(MainPadActivity::class.java).setup().get()
        lateinit var recommend: Fragment
        fun data(id: Int) = (recommend.requireView().findViewById<RecyclerView>(id).adapter as? BaseQuickAdapter<*, *>)?.data
        assertTrue(until {
            val home = main.supportFragmentManager.findFragmentByTag("f0")
            recommend = home?.childFragmentManager?.findFragmentByTag("f0") ?: return@until false
            data(R.id.banner)?.isNotEmpty() == true
        })
        // The first section goes to rv_list1, the rest to rv_list.
        assertTrue(until { data(R.id.rv_list1)?.size == 1 && data(R.id.rv_list)?.isNotEmpty() == true })
        // The home's search box opens the pad search with a game name as its hint.
        recommend.requireParentFragment().requireView().findViewById<View>(R.id.tv_search).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SearchPadActivity::class.java.name, next.component!!.className)
        assertFalse(next.getStringExtra("INTENT_KEY").isNullOrEmpty())
        val search = Robolectric.buildActivity(SearchPadActivity::class.java, next).setup().get()
        assertTrue(until { search.quick<String>(R.id.rv_hot)?.data?.size == 4 })
    }
}
