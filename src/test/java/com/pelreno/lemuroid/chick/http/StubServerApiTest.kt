/*
 * Calls the app's own API classes through EasyHttp against a StubServer, to check server rules the
 * app relies on. These cover code login with CSRF tokens and one-time codes, game list filtering,
 * sorting and paging, and weekly hot ranking from open records. A new server comes with each test
 * instance, and its base URL is set in the API base property before EasyConfig is configured. post
 * is reified, so the listener's type argument, and with it the parse type, is fixed at each call
 * site. Every call blocks by polling the main looper until the listener answers.
 */
package com.pelreno.lemuroid.chick.http

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.exception.ResponseException
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.entity.GameListResponseEntity
import com.pelreno.lemuroid.chick.entity.LoginResponseEntity
import com.pelreno.lemuroid.chick.http.api.CsrfTokenApi
import com.pelreno.lemuroid.chick.http.api.GameListApi
import com.pelreno.lemuroid.chick.http.api.GameOpenRecordApi
import com.pelreno.lemuroid.chick.http.api.VCodeLoginApi
import com.pelreno.lemuroid.chick.http.api.VerificationCodeApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import com.pelreno.lemuroid.chick.http.model.HostInterceptor
import com.pelreno.lemuroid.chick.http.model.RequestHandler
import com.pelreno.lemuroid.chick.http.model.RequestServer
import java.nio.file.Files
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The app's API classes against the stand-in backend, reached through the host setting. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class StubServerApiTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own server and temp data folder.
     */
    private val server = StubServer(0, Files.createTempDirectory("stub"), null)
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Before
    fun setUp() {
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.base())
        EasyConfig.with(OkHttpClient.Builder().addInterceptor(HostInterceptor()).build())
            .setServer(RequestServer())
            .setHandler(RequestHandler(RuntimeEnvironment.getApplication()))
            .into()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(H5Constants.API_BASE_PROPERTY)
    }

    /** Sends [api] and waits for the listener, whose type argument is the parse type. */
    private inline fun <reified T> post(api: IRequestApi): Result<T> {
        // Success and failure are wrapped in Result; result!! throws if nothing arrived within 10
        // s.
        var result: Result<T>? = null
        EasyHttp.post(owner).api(api).request(object : OnHttpListener<T> {
            override fun onHttpSuccess(r: T) { result = Result.success(r) }
            override fun onHttpFail(e: Throwable) { result = Result.failure(e) }
        })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    /**
     * Reads the token field out of the CSRF reply's data object.
     */
    private fun csrf() = post<BaseResponse<JSONObject>>(CsrfTokenApi()).getOrThrow().data!!.getString("token")

    /**
     * Requests a code, reads it back from the server and logs in with it; csrf defaults to a newly
     * issued token.
     */
    private fun codeLogin(name: String, csrf: String = csrf()): Result<BaseResponse<LoginResponseEntity>> {
        post<BaseResponse<String>>(VerificationCodeApi(name)).getOrThrow()
        return post(VCodeLoginApi(csrf, name, server.vcode(name)))
    }

    @Test
    fun codeLoginCreatesTheUserOnceAndIssuesTokens() {
        // Two logins with the same name must share one user id but receive different tokens.
        val first = codeLogin("zed@mail.example").getOrThrow().data!!
        val second = codeLogin("zed@mail.example").getOrThrow().data!!
        assertEquals("zed@mail.example", first.user.user_email)
        assertEquals(first.user.id, second.user.id)
        assertTrue(first.token.isNotEmpty() && first.token != second.token)
        assertEquals(1, codeLogin("81-9011112222").getOrThrow().data!!.user.id)
    }

    @Test
    fun codeLoginNeedsAnIssuedCsrfTokenAndAFreshCode() {
        // A CSRF token the server never issued is rejected with a ResponseException.
        assertTrue(codeLogin("zed@mail.example", "forged").exceptionOrNull() is ResponseException)
        val csrf = csrf()
        post<BaseResponse<String>>(VerificationCodeApi("zed@mail.example")).getOrThrow()
        val code = server.vcode("zed@mail.example")
        assertTrue(post<BaseResponse<LoginResponseEntity>>(VCodeLoginApi(csrf, "zed@mail.example", code)).isSuccess)
        // Sending the same code a second time is rejected, so each code works only once.
        val reused = post<BaseResponse<LoginResponseEntity>>(VCodeLoginApi(csrf, "zed@mail.example", code))
        assertTrue(reused.exceptionOrNull() is ResponseException)
    }

    private fun games(api: GameListApi) = post<BaseResponse<GameListResponseEntity>>(api).getOrThrow().data!!

    @Test
    fun gameListFiltersSortsAndPages() {
        // Category c_act holds six games. With a page size of 4, page 1 has four games and hasNext
        // true, and page 2 has the other two with hasNext false. sortId 1 fixes the order the
        // names are checked in.
        val page1 = games(GameListApi(1, 4, keyword = "", categoryUid = "c_act", sortId = "1"))
        assertEquals(6, page1.count)
        assertTrue(page1.hasNext)
        assertEquals(listOf("Metal Fighter", "Star Runner", "Ninja Trail", "Road Brawler"), page1.list.map { it.gameName })
        val page2 = games(GameListApi(2, 4, categoryUid = "c_act", sortId = "1"))
        assertEquals(listOf("Space Shooter", "Sky Knight"), page2.list.map { it.gameName })
        assertFalse(page2.hasNext)
        // Keyword, emulator, language and player filters together must leave only g1009.
        val quests = games(GameListApi(1, 10, keyword = "QUEST", emulatorUid = "e_nes", languageId = "1", playerId = "1"))
        assertEquals(listOf("g1009"), quests.list.map { it.gameUid })
        // With isShare = 1 and a page size of 2, the first page holds g1012 and then g1009.
        assertEquals(listOf("g1012", "g1009"), games(GameListApi(1, 2, isShare = 1)).list.map { it.gameUid })
    }

    @Test
    fun weeklyHotRanksByOpenRecords() {
        // On a fresh server, a single open record is enough to put g1011 first in the weekly hot
        // list.
        post<BaseResponse<String>>(GameOpenRecordApi("g1011", "pixel")).getOrThrow()
        assertEquals("g1011", games(GameListApi(1, 10, weekHot = 1)).list.first().gameUid)
    }
}
