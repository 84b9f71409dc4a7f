/*
 * Drives the home-section view models and two home screens against a local StubServer, asserting
 * on what each LiveData or adapter ends up holding. setUp points the app's API base at the server
 * through a system property, and tearDown stops the server and clears the property again. Each
 * test fires a request and then polls with await or until. Both helpers sleep briefly and idle the
 * Robolectric main looper, so that values posted from background work reach the LiveData and the
 * screens' adapters.
 */
package com.pelreno.lemuroid.chick.function.home

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.entity.AIBean
import com.pelreno.lemuroid.chick.function.home.activity.AiListActivity
import com.pelreno.lemuroid.chick.function.home.activity.NewShareListActivity
import com.pelreno.lemuroid.chick.function.home.viewmodel.ClassificationViewModel
import com.pelreno.lemuroid.chick.function.home.viewmodel.NewShareListViewModel
import com.pelreno.lemuroid.chick.function.home.viewmodel.TopicsDetailsViewModel
import com.pelreno.lemuroid.chick.function.home.viewmodel.TopicsViewModel
import com.pelreno.lemuroid.chick.function.home.viewmodel.VideoViewModel
import com.pelreno.lemuroid.chick.function.search.SearchViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The home, list and search view models against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = LemuroidApplication::class)
class HomeListsTest {

    /**
     * Port 0 lets StubServer pick a free port. JUnit 4 builds a new instance for each test method,
     * so every test gets its own server and its own temp directory.
     */
    private val server = StubServer(0, Files.createTempDirectory("stub"), null)

    @Before
    fun setUp() {
        // Runs before the test body, so the view models and activities the test builds send their
        // requests to this server's base URL.
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.base())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(H5Constants.API_BASE_PROPERTY)
    }

    /** Runs [call], then waits until [data] holds a new value. */
    private fun <T> await(data: LiveData<T>, call: () -> Unit): T {
        // The value from before the call is remembered so that an answer left over from an earlier
        // request is not taken as the new one.
        val before = data.value
        call()
        val end = System.currentTimeMillis() + 10_000
        // The comparison is by reference: a newly posted object counts as new even when it equals
        // the old one. After 10 s the loop stops, the !! below throws if nothing arrived, and a
        // stale value is returned for the test's assertions to reject.
        while ((data.value == null || data.value === before) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // The sleep gives background requests time to run, and idling the paused main looper
            // delivers what they posted.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return data.value!!
    }

    /**
     * Polls like await, but for any condition. It returns the last check so the caller can assert
     * on it instead of failing silently.
     */
    private fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }

    @Test
    fun classificationSendsTheChosenFilters() {
        val vm = ClassificationViewModel()
        assertTrue(await(vm.emulatorType) { vm.getConditionOpt() }.isNotEmpty())
        // The category and sort are passed as named arguments. Every returned game must belong to
        // c_act, which shows the filter reached the server.
        val games = await(vm.mGameLiveData) { vm.getGameList(1, "", categoryId = "c_act", sortId = "1") }
        assertEquals("Metal Fighter", games.list.first().gameName)
        assertTrue(games.list.all { it.categoryUid == "c_act" })
        // Rank: emulator chip only, a short page ends paging.
        val rank = await(vm.mGameLiveData) { vm.getGameList(1, keyword = "", emulatorId = "e_nes") }
        // Every row must share the first row's emulator, and hasNext must be false, so a short
        // page stops paging.
        assertTrue(rank.list.all { it.emulatorName == rank.list.first().emulatorName } && !rank.hasNext)
    }

    @Test
    fun topicsPageOpensTheirGames() {
        val topics = TopicsViewModel()
        val page = await(topics.mTopicsViewModel) { topics.getTopics("", 1) }
        // await still waits for a new page object here, even though page 2 comes back with an
        // empty list2.
        assertTrue(await(topics.mTopicsViewModel) { topics.getTopics("", 2) }.list2.isEmpty())
        val details = TopicsDetailsViewModel()
        // The details request uses the topicsUid of the first topic on page 1, linking the two
        // view models.
        val games = await(details.mTopicsDetailsLiveData) { details.getTopicsDetails(1, page.list2.first().topicsUid) }
        assertTrue(games.list.isNotEmpty())
    }

    @Test
    fun sectionListAndTheNewShareScreen() {
        val vm = NewShareListViewModel()
        val section = await(vm.mSectionLiveData) { vm.getSectionData("s_hot", 1) }
        // The server's data for section s_hot holds seven games.
        assertEquals(7, section.list.size)
        val screen = Robolectric.buildActivity(NewShareListActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<*, *>
        // The activity loads its list by itself on setup, so the test only waits for the adapter
        // to fill.
        assertTrue(until { rows.data.isNotEmpty() })
    }

    @Test
    fun searchHotWords() {
        val vm = SearchViewModel()
        assertTrue(await(vm.hotLiveData) { vm.getHotWords() }.isNotEmpty())
    }

    @Test
    fun videoShareRecordsTheView() {
        val vm = VideoViewModel()
        val video = await(vm.mVideoLiveData) { vm.getVideos(1) }.first()
        vm.openVideos(video.videoPlat.first().id)
        // openVideos gives no LiveData to wait on, so a fixed pause lets the view be recorded
        // before the list is fetched again.
        Thread.sleep(500)
        val again = await(vm.mVideoLiveData) { vm.getVideos(1) }.first { it.id == video.id }
        // The same video, found by id, must show exactly one more browse than before.
        assertEquals(video.browse + 1, again.browse)
    }

    @Test
    fun aiScreenStreamsTheAnswerIntoItsRow() {
        val ai = Robolectric.buildActivity(AiListActivity::class.java).setup().get()
        val send = ai.findViewById<View>(R.id.iv_send)
        ai.findViewById<EditText>(R.id.et_input).setText("hi")
        send.performClick()
        // Sending disables the button, and it stays disabled until the streamed answer is
        // complete.
        assertFalse(send.isEnabled)
        @Suppress("UNCHECKED_CAST")
        val rows = (ai.findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<AIBean, *>).data
        // Re-enabling marks the end of the stream, so the answer row is checked only after it.
        assertTrue(until { send.isEnabled })
        // The chunks are appended to the answer row in order.
        assertEquals("You asked: hi. (offline stand-in)", rows.last().text)
        // The input box is emptied once the question has been sent.
        assertEquals("", ai.findViewById<EditText>(R.id.et_input).text.toString())
    }
}
