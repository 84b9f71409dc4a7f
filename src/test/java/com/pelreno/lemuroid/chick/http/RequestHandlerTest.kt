/*
 * Checks how RequestHandler turns raw HTTP replies into EasyHttp listener results, using an OkHttp
 * MockWebServer. Once the mock server's URL is in the API base property, the test wires EasyConfig
 * with HostInterceptor, RequestServer and RequestHandler. Then reply enqueues one canned response,
 * posts a request and polls until the listener fires. A success gives the parsed BaseResponse.
 * Code 10001 gives TokenException and 10004 gives RequestTokenException. Any other code gives a
 * ResponseException carrying msg, and HTTP 500 gives a ResponseException.
 */
package com.pelreno.lemuroid.chick.http

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.exception.ResponseException
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import com.pelreno.lemuroid.chick.http.model.HostInterceptor
import com.pelreno.lemuroid.chick.http.model.RequestHandler
import com.pelreno.lemuroid.chick.http.model.RequestServer
import com.pelreno.lemuroid.chick.http.model.RequestTokenException
import com.pelreno.lemuroid.chick.http.model.TokenException
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** RequestHandler turns each kind of reply into the listener's result or the exception the app expects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestHandlerTest {

    private val server = MockWebServer()
    /**
     * Requests are bound to this owner, which stays RESUMED for the whole test; createUnsafe
     * builds a registry that skips the main-thread check.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(H5Constants.API_BASE_PROPERTY)
    }

    /**
     * Returns the BaseResponse on success or the Throwable on failure, or null if nothing came
     * back within 10 s of wall time. Each call uses up one enqueued reply, so the calls must
     * follow the queue's order.
     */
    private fun reply(code: Int, body: String): Any? {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        var result: Any? = null
        EasyHttp.post(owner).api(IRequestApi { "game/gameList" }).request(object : OnHttpListener<BaseResponse<String>> {
            override fun onHttpSuccess(r: BaseResponse<String>) { result = r }
            override fun onHttpFail(e: Throwable) { result = e }
        })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result
    }

    @Test
    fun replyCodesMapToTheirOutcomes() {
        server.start()
        // url("/") ends in a slash, which is trimmed so the property holds a base without one.
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.url("/").toString().trimEnd('/'))
        // EasyConfig is global to EasyHttp, and it is set up here only after the base property is
        // in place.
        EasyConfig.with(OkHttpClient.Builder().addInterceptor(HostInterceptor()).build())
            .setServer(RequestServer())
            .setHandler(RequestHandler(RuntimeEnvironment.getApplication()))
            .into()

        assertEquals("ok", (reply(200, """{"code":1,"status":1,"msg":"","data":"ok"}""") as BaseResponse<*>).data)
        assertTrue(reply(200, """{"code":10001,"msg":"login"}""") is TokenException)
        assertTrue(reply(200, """{"code":10004,"msg":"again"}""") is RequestTokenException)
        val other = reply(200, """{"code":0,"msg":"no such game"}""")
        assertTrue(other is ResponseException && other.message == "no such game")
        assertTrue(reply(500, "down") is ResponseException)
    }
}
