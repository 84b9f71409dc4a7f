/*
 * Robolectric test that signs in to the app backend through a CSRF token, a verification code and
 * a code login, then checks that ImSdkManager logs into IM as "im_1", reports one unread message
 * over EventBus, and logs out when the app posts a logged-out status event. Before ImSdkManager
 * runs, the test sends a message from "im_9" to "im_1" so the count has something to find. The
 * post and await helpers turn asynchronous HTTP and SDK results into plain values by polling with
 * the main looper idled.
 */
package com.pelreno.lemuroid.chick.function.im

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.entity.LoginResponseEntity
import com.pelreno.lemuroid.chick.event.ImUnreadEvent
import com.pelreno.lemuroid.chick.event.LoginStatusEvent
import com.pelreno.lemuroid.chick.http.api.CsrfTokenApi
import com.pelreno.lemuroid.chick.http.api.VCodeLoginApi
import com.pelreno.lemuroid.chick.http.api.VerificationCodeApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import com.pelreno.lemuroid.chick.http.model.HostInterceptor
import com.pelreno.lemuroid.chick.http.model.RequestHandler
import com.pelreno.lemuroid.chick.http.model.RequestServer
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import java.nio.file.Files
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** IM login with the stand-in backend's signature, the unread total, and logout with the app. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ImSdkManagerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = StubServer(0, Files.createTempDirectory("stub"), null)
    /**
     * Every ImUnreadEvent count is recorded in order, so the test can wait for the latest value.
     */
    private val unread = mutableListOf<Long>()

    @Subscribe
    fun onUnread(e: ImUnreadEvent) { unread += e.count }

    /**
     * Polls for up to 10 seconds, sleeping 10 ms and idling the main looper each time; if no value
     * arrives, get()!! throws.
     */
    private fun <T> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return get()!!
    }

    /**
     * T is reified so the listener's result type matches the expected response, and any HTTP
     * failure is rethrown in the test.
     */
    private inline fun <reified T> post(api: IRequestApi): T {
        var r: T? = null
        EasyHttp.post(ProcessLifecycleOwner.get()).api(api)
            .request(object : OnHttpListener<T> {
                override fun onHttpSuccess(result: T) { r = result }
                override fun onHttpFail(e: Throwable) = throw e
            })
        return await { r }
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        server.stop()
        System.clearProperty(H5Constants.API_BASE_PROPERTY)
    }

    @Test
    fun loginUsesTheBackendSignatureAndEndsWithTheAppLogout() {
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.base())
        EasyConfig.with(OkHttpClient.Builder().addInterceptor(HostInterceptor()).build())
            .setServer(RequestServer()).setHandler(RequestHandler(app)).into()
        // The CSRF token is taken from the response's JSON data and sent with the code login,
        // whose code is read back from the server for the same name.
        val csrf = post<BaseResponse<JSONObject>>(CsrfTokenApi()).data!!.getString("token")
        val name = "81-9011112222"
        post<BaseResponse<String>>(VerificationCodeApi(name))
        UserInfoUtils.setToken(post<BaseResponse<LoginResponseEntity>>(VCodeLoginApi(csrf, name, server.vcode(name))).data!!.token)
        // A message waiting for this account counts as unread on login.
        V2TIMManager.getInstance().initSDK(app, 0, null)
        // Logging in as im_1 and then im_9 leaves im_9 as the sender of the message to im_1 below.
        V2TIMManager.getInstance().login("im_1", "sig", null)
        V2TIMManager.getInstance().login("im_9", "sig", null)
        val msg = V2TIMManager.getMessageManager().createTextMessage("hello")
        V2TIMManager.getMessageManager().sendMessage(msg, "im_1", null, 2, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {}
            override fun onSuccess(t: V2TIMMessage) {}
            override fun onError(code: Int, desc: String?) {}
        })
        // Registering after the send but before ImSdkManager starts records only the counts that
        // ImSdkManager reports.
        EventBus.getDefault().register(this)

        ImSdkManager.initSdk(app)
        var ok: Boolean? = null
        ImSdkManager.login { ok = it }
        assertEquals(true, await { ok })
        assertEquals("im_1", ImSdkManager.getImUserId())
        assertEquals(true, ImSdkManager.isImLoggedIn.value)
        // takeIf waits past any zero counts until a positive one arrives, which must be 1 for the
        // single message.
        assertEquals(1L, await { unread.lastOrNull()?.takeIf { it > 0 } })

        EventBus.getDefault().post(LoginStatusEvent(false))
        // These checks follow the post with no wait, so the logout must finish while the event is
        // being delivered.
        assertEquals(false, ImSdkManager.isImLoggedIn.value)
        assertEquals(null, V2TIMManager.getInstance().loginUser)
    }
}
