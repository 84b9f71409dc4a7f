package com.pelreno.lemuroid.chick.function.im

import android.app.Application
import android.os.Looper
import com.pelreno.lemuroid.chick.function.im.chat.ChatViewModel
import com.pelreno.lemuroid.chick.function.im.conversation.ConversationViewModel
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSendCallback
import java.io.File
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Chats between local IM accounts through the view models and the IM stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ImChatTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val mm get() = V2TIMManager.getMessageManager()
    private val run = UUID.randomUUID().toString().take(6)
    private val a = "emu_a$run"
    private val b = "emu_b$run"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun login(uid: String) {
        V2TIMManager.getInstance().login(uid, "sig", null)
        idle()
    }

    private fun send(msg: V2TIMMessage, to: String): V2TIMMessage {
        mm.sendMessage(msg, to, null, 2, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {}
            override fun onSuccess(t: V2TIMMessage) {}
            override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
        })
        idle()
        return msg
    }

    private fun chat(peer: String) = ChatViewModel().apply {
        init(true, peer)
        loadHistory(append = false)
        idle()
    }

    private fun conversations() = ConversationViewModel().run {
        loadFirst()
        idle()
        conversations.value!!
    }

    @Before
    fun setUp() {
        V2TIMManager.getInstance().initSDK(app, 0, V2TIMSDKConfig())
        login(b)
        login(a)
    }

    @Test
    fun textAndImageReachTheOtherUserUnreadUntilRead() {
        send(mm.createTextMessage("hi"), b)
        val img = File(app.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        send(mm.createImageMessage(img.path), b)
        img.delete()
        val received = mutableListOf<String>()
        val l = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) { received += msg.msgID }
        }
        mm.addAdvancedMsgListener(l)
        login(b)
        mm.removeAdvancedMsgListener(l)
        assertEquals(2, received.size)
        assertEquals(2, conversations().single { it.userID == a }.unreadCount)
        val vm = chat(a)
        val msgs = vm.messages.value!!
        assertEquals("hi", msgs[0].textElem.text)
        assertTrue(!msgs[0].isSelf && msgs[0].userID == a)
        // The image was copied where every local account can read it.
        assertTrue(File(msgs[1].imageElem.imageList[0].url).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        vm.markRead()
        idle()
        assertEquals(0, conversations().single { it.userID == a }.unreadCount)
    }

    @Test
    fun revokeIsSeenByTheOtherSide() {
        val msg = send(mm.createTextMessage("oops"), b)
        val vm = chat(b)
        var ok = false
        vm.revoke(vm.messages.value!!.single()) { success, _ -> ok = success }
        idle()
        assertTrue(ok)
        val revoked = mutableListOf<String>()
        val l = object : V2TIMAdvancedMsgListener() {
            override fun onRecvMessageRevoked(msgID: String) { revoked += msgID }
        }
        mm.addAdvancedMsgListener(l)
        login(b)
        mm.removeAdvancedMsgListener(l)
        assertEquals(listOf(msg.msgID), revoked)
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED, chat(a).messages.value!!.single().status)
    }

    @Test
    fun pinnedConversationComesFirst() {
        val c = "emu_c$run"
        login(c)
        login(a)
        send(mm.createTextMessage("to b"), b)
        send(mm.createTextMessage("to c"), c)
        assertEquals(listOf(c, b), conversations().map { it.userID })
        ConversationViewModel().pin("c2c_$b", true)
        idle()
        assertEquals(listOf(b, c), conversations().map { it.userID })
    }

    @Test
    fun historyPagesBackAndJumpsToAnOldMessage() {
        val first = send(mm.createTextMessage("m0"), b)
        for (i in 1 until 25) send(mm.createTextMessage("m$i"), b)
        val vm = ChatViewModel().apply { init(true, b) }
        vm.setPendingJumpMsgId(first.msgID)
        vm.loadHistory(append = false)
        idle()
        assertEquals(0, vm.jumpToIndexEvent.value)
        assertEquals((0 until 25).map { "m$it" }, vm.messages.value!!.map { it.textElem.text })
        assertTrue(!vm.canLoadMore())
    }
}
