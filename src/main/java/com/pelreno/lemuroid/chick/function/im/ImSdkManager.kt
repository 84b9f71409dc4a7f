/*
 * Process-wide singleton that starts the IM SDK, logs into IM with credentials fetched from the
 * app backend, and mirrors the login state and unread total to the rest of the app. initSdk has to
 * run before login: it initialises the SDK, adds the listener that forwards unread totals, and
 * subscribes to app login events. login fetches a user id and a signature over HTTP and logs into
 * the SDK. When the SDK reports success, login stores the id, sets isImLoggedIn, posts
 * ImLoginEvent, and pushes the profile and the unread total. logout undoes that state and posts a
 * zero unread count; it runs when called directly or when a LoginStatusEvent reports a logout.
 */
package com.pelreno.lemuroid.chick.function.im

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.annotations.SerializedName
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.event.ImLoginEvent
import com.pelreno.lemuroid.chick.event.ImSelfProfileUpdatedEvent
import com.pelreno.lemuroid.chick.event.ImUnreadEvent
import com.pelreno.lemuroid.chick.event.LoginStatusEvent
import com.pelreno.lemuroid.chick.http.api.ImGetUserSigApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** IM SDK start, login with the backend's user signature, and the unread total. */
object ImSdkManager {

    private const val SDK_APP_ID = 0

    /**
     * Makes initSdk run once per process; without it a second call would also register this object
     * with EventBus again, which EventBus rejects with an exception.
     */
    private var inited = false

    /**
     * Written through value, not postValue, and LiveData allows that only on the main thread, so
     * login, logout and onLoginStatus must deliver there.
     */
    val isImLoggedIn = MutableLiveData(false)

    /** Logged-in IM user id, null while logged out. */
    @get:JvmName("imUserIdValue")
    var imUserId: String? = null
        private set

    /**
     * The property getter is renamed to imUserIdValue on the JVM, so this explicit getter can
     * exist without a signature clash; both return the same field.
     */
    fun getImUserId(): String? = imUserId

    /** im/getUserSig reply. */
    data class UserSig(
        @SerializedName("im_uid")
        val imUid: String? = null,
        @SerializedName("user_sig")
        val userSig: String? = null,
    )

    /**
     * Forwards each SDK change of the total unread count as an ImUnreadEvent; it is added in
     * initSdk and this object never removes it.
     */
    private val convListener = object : V2TIMConversationListener() {
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            EventBus.getDefault().post(ImUnreadEvent(totalUnreadCount))
        }
    }

    /**
     * Callback that ignores both outcomes; logout uses it because it clears local state without
     * waiting for the SDK result.
     */
    private val noop = object : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) {}
    }

    fun initSdk(context: Context) {
        if (inited) return
        inited = true
        V2TIMManager.getInstance().initSDK(context, SDK_APP_ID, V2TIMSDKConfig())
        V2TIMManager.getConversationManager().addConversationListener(convListener)
        EventBus.getDefault().register(this)
    }

    /**
     * Two steps: the HTTP request is bound to the process lifecycle owner rather than a screen's,
     * then the SDK login runs. The callback gets false on HTTP failure, on a missing or empty uid
     * or signature, or on an SDK error. It gets true only after state and events are updated.
     */
    fun login(callback: (Boolean) -> Unit) {
        EasyHttp.post(ProcessLifecycleOwner.get()).api(ImGetUserSigApi())
            .request(object : OnHttpListener<BaseResponse<UserSig>?> {
                override fun onHttpSuccess(result: BaseResponse<UserSig>?) {
                    val uid = result?.data?.imUid
                    val sig = result?.data?.userSig
                    // Example: a reply with im_uid "u1" and an empty user_sig fails here, and the
                    // SDK login is never attempted.
                    if (uid.isNullOrEmpty() || sig.isNullOrEmpty()) {
                        callback(false)
                        return
                    }
                    V2TIMManager.getInstance().login(uid, sig, object : V2TIMCallback {
                        override fun onSuccess() {
                            // Set before pushSelfProfile runs, because pushSelfProfile returns
                            // early unless isImLoggedIn is already true.
                            imUserId = uid
                            isImLoggedIn.value = true
                            EventBus.getDefault().post(ImLoginEvent(true))
                            pushSelfProfile()
                            refreshUnread()
                            callback(true)
                        }

                        override fun onError(code: Int, desc: String?) = callback(false)
                    })
                }

                override fun onHttpFail(throwable: Throwable) = callback(false)
            })
    }

    fun logout() {
        // Returns early while logged out, so repeated logout events post nothing twice. Local
        // state is cleared at once, whatever the SDK logout reports, and the zero unread event
        // lets badges reset.
        if (isImLoggedIn.value != true) return
        V2TIMManager.getInstance().logout(noop)
        imUserId = null
        isImLoggedIn.value = false
        EventBus.getDefault().post(ImLoginEvent(false))
        EventBus.getDefault().post(ImUnreadEvent(0))
    }

    /** Sends the app profile's nick and avatar to IM. */
    fun pushSelfProfile() {
        // Returns early while logged out. login calls it after setting the state, and because it
        // is public it can run again after the app profile changes.
        if (isImLoggedIn.value != true) return
        val nick = UserInfoUtils.getUserName()
        val face = UserInfoUtils.getAvatar()
        val info = V2TIMUserFullInfo().apply {
            setNickname(nick)
            faceUrl = face
        }
        // The event carries the nick and avatar read before the call, so listeners get exactly
        // what was sent; SDK errors are dropped without notice.
        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
                EventBus.getDefault().post(ImSelfProfileUpdatedEvent(nick, face))
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /**
     * Reads the current total once after login, because convListener reports only later changes;
     * errors are ignored.
     */
    private fun refreshUnread() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(t: Long) {
                EventBus.getDefault().post(ImUnreadEvent(t))
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /**
     * Runs on the main thread, which logout needs for its LiveData write. A false status logs out;
     * a true status does nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatus(e: LoginStatusEvent) {
        if (!e.status) logout()
    }
}
