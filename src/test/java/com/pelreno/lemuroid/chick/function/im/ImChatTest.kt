/*
 * Drives the IM conversation tab and ChatActivity with several local IM SDK accounts, switching
 * the logged-in user to play each side of a conversation. setUp logs in c, b and then a, so a is
 * the current user when each test starts, and marks IM as logged in. It also sends the main
 * screen's HTTP calls to a StubServer. asUser logs in to the SDK and also writes ImSdkManager's
 * private imUserId, so the app's own idea of the current user follows each switch. Screens are
 * built with Robolectric from the intents the app starts, and their rows are read by measuring and
 * laying out each RecyclerView by hand.
 */
package com.pelreno.lemuroid.chick.function.im

import android.app.Activity
import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.function.im.chat.ChatActivity
import com.pelreno.lemuroid.chick.function.im.contacts.AddFriendActivity
import com.pelreno.lemuroid.chick.function.im.group.CreateGroupActivity
import com.pelreno.lemuroid.chick.function.im.qr.ScanQrActivity
import com.pelreno.lemuroid.chick.function.im.util.ImLauncher
import com.pelreno.lemuroid.chick.function.im.util.ImTimeFormat
import com.pelreno.lemuroid.chick.function.main.MainActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.Calendar
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The conversation list and the chat screen, used by local IM accounts in turn. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ImChatTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val mm get() = V2TIMManager.getMessageManager()
    /**
     * Six random characters give each test instance its own account ids.
     */
    private val run = UUID.randomUUID().toString().take(6)
    private val a = "emu_a$run"
    private val b = "emu_b$run"
    private val c = "emu_c$run"
    private val server = StubServer(0, Files.createTempDirectory("stub"), null)

    /**
     * Moves the looper clock forward one second and runs what becomes due, including work the SDK
     * or the screens post with a delay.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun asUser(uid: String) {
        V2TIMManager.getInstance().login(uid, "sig", null)
        // The receiver passed to set is null, so the field is static. The app then reads uid as
        // the current user.
        ImSdkManager::class.java.getDeclaredField("imUserId").apply { isAccessible = true }.set(null, uid)
        idle()
    }

    /** [user] acts on another device; what reaches this one's account is pushed when it logs in again. */
    private fun elsewhere(user: String, act: () -> Unit) {
        // The current login is remembered so that the same account is restored after act has run.
        val me = V2TIMManager.getInstance().loginUser
        V2TIMManager.getInstance().login(user, "sig", null)
        act()
        V2TIMManager.getInstance().login(me, "sig", null)
        // Idling after the re-login lets the events pushed for it reach any open screen or list.
        idle()
    }

    private fun send(to: String, msg: V2TIMMessage = mm.createTextMessage("hi")): V2TIMMessage {
        // Sends a one-to-one message to the user named by to, with no group id and no callback.
        // The cast picks the overload. The message is returned so that callers can use its msgID.
        mm.sendMessage(msg, to, null, 2, false, null, null as V2TIMSendCallback<V2TIMMessage>?)
        return msg
    }

    private fun <T> cb(f: (T) -> Unit) = object : V2TIMValueCallback<T> {
        override fun onSuccess(t: T) = f(t)
        // An SDK error becomes an AssertionError carrying the error's description.
        override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
    }

    private fun befriend(x: String, y: String) {
        val fm = V2TIMManager.getFriendshipManager()
        asUser(x)
        // x sends a friend request to y.
        fm.addFriend(V2TIMFriendAddApplication(y).apply { setAddType(2) }, null)
        asUser(y)
        fm.getFriendApplicationList(cb<V2TIMFriendApplicationResult> { r ->
            fm.acceptFriendApplication(r.friendApplicationList.single { it.userID == x }, 1, null)
        })
        idle()
    }

    /** A group of [owner] with [members], anyone may join. */
    private fun group(owner: String, vararg members: String): String {
        asUser(owner)
        // gid stays empty if the create callback has not run by the time idle returns.
        var gid = ""
        val info = V2TIMGroupInfo().apply { groupType = V2TIMManager.GROUP_TYPE_MEETING; groupName = "Team"; groupAddOpt = 2 }
        V2TIMManager.getGroupManager().createGroup(info, members.map { V2TIMCreateGroupMemberInfo().apply { userID = it } }, cb { gid = it })
        idle()
        return gid
    }

    private fun unread(peer: String): Int {
        // -1 is left in place when no answer arrives.
        var n = -1
        // One-to-one conversations are looked up by the peer's id with a c2c_ prefix.
        V2TIMManager.getConversationManager().getConversation("c2c_$peer", cb<V2TIMConversation> { n = it.unreadCount })
        idle()
        return n
    }

    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val act = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        idle()
        return act
    }

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** Where chats are opened from, as the conversation list does. */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun chat(peer: String, isGroup: Boolean = false): ChatActivity {
        if (isGroup) ImLauncher.openGroup(host, peer) else ImLauncher.openC2C(host, peer)
        // The chat is built from the intent ImLauncher started, the same way a launch from the
        // conversation list would do it.
        return open(started())
    }

    /** Opens the chat [intent] names, recording where its list is scrolled to. */
    private fun chat(intent: Intent, scrolls: MutableList<Int>): ChatActivity {
        // Only create runs first, so the layout manager can be swapped before the screen first
        // scrolls. Every scrollToPosition the screen makes is then recorded instead of performed.
        val ctl = Robolectric.buildActivity(ChatActivity::class.java, intent).create()
        ctl.get().list.layoutManager = object : LinearLayoutManager(app) {
            override fun scrollToPosition(position: Int) { scrolls += position }
        }
        ctl.start().postCreate(null).resume().visible()
        idle()
        return ctl.get()
    }

    private fun ok() {
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Taps the entry [label] of the popup menu shown last. */
    private fun menu(label: String) {
        val tv = find<TextView>(shadowOf(app).latestPopupWindow.contentView).first { it.text == label }
        // The click listener can sit on a container rather than on the label, so the walk goes up
        // from the label to the first ancestor that has one.
        generateSequence(tv as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    private inline fun <reified V : View> find(v: View): List<V> = all(v).filterIsInstance<V>()

    /**
     * Depth first, listing each view before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Lays the list out [height] px high and returns its row views. */
    private fun rows(rv: RecyclerView, height: Int = 10000): List<View> {
        // The list is measured at 1080 px wide and 10000 px high by default, so every row is laid
        // out and can be read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, height)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private val ChatActivity.list: RecyclerView get() = findViewById(R.id.rv_message)

    /** Each chat row as shown: its system line, its text bubble or "[image]". */
    private fun shown(chat: ChatActivity) = rows(chat.list).map { r ->
        listOf(R.id.tv_system, R.id.tv_bubble_text).map { r.findViewById<TextView>(it) }.firstOrNull { it.visibility == View.VISIBLE }?.text?.toString()
            ?: if (r.findViewById<View>(R.id.iv_bubble_image).visibility == View.VISIBLE) "[image]" else ""
    }

    /**
     * Finds the first row that contains a TextView whose text is exactly the given text.
     */
    private fun row(chat: ChatActivity, text: String) = rows(chat.list).first { r -> find<TextView>(r).any { it.text == text } }

    private fun touch(v: View, vararg xs: Float) {
        xs.forEachIndexed { i, x ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == xs.lastIndex) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        idle()
    }

    /** The conversation tab of the main screen, as the bottom navigation opens it. */
    private fun conversations(): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Choosing the messages item in the bottom navigation shows the conversation tab, whose
        // fragment is tagged f2.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_messages
        idle()
        return main.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
    }

    private fun names(tab: View) = rows(tab.findViewById(R.id.rv_conversation)).map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    private fun convRow(tab: View, name: String) = rows(tab.findViewById(R.id.rv_conversation)).first { it.findViewById<TextView>(R.id.tv_name).text == name }

    @Before
    fun setUp() {
        // The main screen's own HTTP calls go to the local stand-in backend.
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.base())
        V2TIMManager.getInstance().initSDK(app, 0, V2TIMSDKConfig())
        // a logs in last and is the current user when a test begins.
        for (u in listOf(c, b, a)) asUser(u)
        // Setting the flag directly marks IM as logged in for the app.
        ImSdkManager.isImLoggedIn.value = true
    }

    @After
    fun tearDown() {
        // Logs out after each test.
        ImSdkManager.logout()
        server.stop()
        System.clearProperty(H5Constants.API_BASE_PROPERTY)
    }

    @Test
    @Config(application = LemuroidApplication::class)
    fun conversationListUpdatesLiveFiltersAndOpensTheChat() {
        send(b)
        send(c, mm.createTextMessage("to c"))
        val tab = conversations()
        // a messaged b and then c, and the newer conversation, c, is listed first.
        assertEquals(listOf(c, b), names(tab))
        elsewhere(b) { send(a, mm.createTextMessage("ping")) }
        val live = convRow(tab, b)
        assertEquals("ping", live.findViewById<TextView>(R.id.tv_last_msg).text)
        // b's message arrives live: the row shows it as the last message with one unread.
        assertEquals("1", live.findViewById<TextView>(R.id.dot_unread).text)
        tab.findViewById<View>(R.id.iv_appbar_search).performClick()
        val search = tab.findViewById<EditText>(R.id.et_search_holder)
        // The search ignores case and matches the last message text, so PING finds b's
        // conversation.
        search.setText("PING")
        assertEquals(listOf(b), names(tab))
        search.setText(c)
        assertEquals(listOf(c), names(tab))
        // Down and up at the same x are a tap, which opens the chat with c.
        touch(convRow(tab, c).findViewById(R.id.cl_content), 10f, 10f)
        assertEquals(c, started().getStringExtra("target"))
    }

    @Test
    fun conversationTimeSaysYesterdayForTheDayBeforeOnly() {
        // lateOn returns the epoch seconds of 23:59 on the day that lies daysAgo days back, so the
        // check holds near midnight too.
        fun lateOn(daysAgo: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59) }.timeInMillis / 1000
        val yesterday = app.getString(R.string.im_yesterday)
        assertEquals(yesterday, ImTimeFormat.formatConversation(app, lateOn(1)))
        // Two days back must not be shown as yesterday.
        assertNotEquals(yesterday, ImTimeFormat.formatConversation(app, lateOn(2)))
    }

    @Test
    @Config(application = LemuroidApplication::class)
    fun swipedRowPinsAndDeletesAfterConfirm() {
        send(b)
        send(c)
        val tab = conversations()
        val content = convRow(tab, b).findViewById<View>(R.id.cl_content)
        // A swipe of 600 px to the left moves the row content off to the left and shows the pin
        // and delete buttons.
        touch(content, 900f, 600f, 300f)
        assertTrue(content.translationX < 0)
        convRow(tab, b).findViewById<View>(R.id.btn_swipe_pin).performClick()
        idle()
        // The pinned conversation b moves above c even though c's message is newer.
        assertEquals(listOf(b, c), names(tab))
        convRow(tab, c).findViewById<View>(R.id.btn_swipe_delete).performClick()
        // The delete takes effect only after the confirm dialog is accepted.
        ok()
        assertEquals(listOf(b), names(tab))
    }

    @Test
    @Config(application = LemuroidApplication::class)
    fun plusMenuOpensItsEntries() {
        val tab = conversations()
        // Each plus-menu label has to start its own screen.
        for ((label, screen) in listOf(R.string.im_action_add_friend to AddFriendActivity::class, R.string.im_action_create_group to CreateGroupActivity::class, R.string.im_action_scan to ScanQrActivity::class)) {
            tab.findViewById<View>(R.id.iv_appbar_more).performClick()
            menu(app.getString(label))
            assertEquals(screen.java.name, started().component!!.className)
        }
    }

    @Test
    fun sentTextAndImageReachTheFriendWhoReadsThem() {
        // a and b are friends, so a's chat with b shows the input bar and not the friend gate.
        befriend(b, a)
        val chat = chat(b)
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.cl_input).visibility)
        chat.findViewById<EditText>(R.id.et_input).setText("hello")
        chat.findViewById<View>(R.id.btn_send).performClick()
        idle()
        chat.findViewById<View>(R.id.btn_attach_album).performClick()
        val img = File(app.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The album's answer, a file Uri, goes back to the request the album button started.
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(img)))
        idle()
        assertEquals(listOf("hello", "[image]"), shown(chat).takeLast(2))
        rows(chat.list).last().findViewById<View>(R.id.fl_bubble).performClick()
        val preview = open<Activity>(started())
        // Tapping the image bubble opens a preview whose photo view is shown.
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.photo_view).visibility)
        asUser(b)
        // Seen from b, both messages from a are still unread.
        assertEquals(2, unread(a))
        assertEquals(listOf("hello", "[image]"), shown(chat(a)).takeLast(2))
        // Opening the chat marks a's messages as read.
        assertEquals(0, unread(a))
    }

    @Test
    fun receivedMessageAppearsLiveAndItsAvatarOpensTheProfile() {
        asUser(b)
        val chat = chat(a)
        // Two messages in a row: the second does not replace the first.
        elsewhere(a) { send(b, mm.createTextMessage("yo")); send(b, mm.createTextMessage("again")) }
        assertEquals(listOf("yo", "again"), shown(chat))
        // Messages that arrive while the chat is open are marked read right away.
        assertEquals(0, unread(a))
        row(chat, "yo").findViewById<View>(R.id.iv_avatar_left).performClick()
        // The left avatar belongs to the peer and opens that user's profile.
        assertEquals(a, started().getStringExtra("user_id"))
    }

    @Test
    fun messageMenuRevokesForBothSidesAndDeletes() {
        send(b, mm.createTextMessage("oops"))
        send(b, mm.createTextMessage("bye"))
        asUser(b)
        val peer = chat(a)
        asUser(a)
        // b's chat with a stays open as peer, so the revoke shows up on the other side too.
        val chat = chat(b)
        row(chat, "oops").findViewById<View>(R.id.fl_bubble).performLongClick()
        menu(app.getString(R.string.im_menu_revoke))
        row(chat, "bye").findViewById<View>(R.id.fl_bubble).performLongClick()
        menu(app.getString(R.string.im_menu_delete))
        // Revoke leaves a notice in place of oops, while delete removes bye completely on a's
        // side.
        assertEquals(listOf(app.getString(R.string.im_msg_revoked)), shown(chat))
        asUser(b)
        // On b's side oops is replaced by the revoked notice and bye is still there, so the delete
        // was local only.
        assertEquals(listOf(app.getString(R.string.im_msg_revoked), "bye"), shown(peer))
    }

    @Test
    fun forwardAndContactCardGoThroughTheContactsPicker() {
        befriend(c, a)
        // c and b are both a's friends, so c appears in a's contacts picker.
        befriend(b, a)
        val chat = chat(b)
        chat.findViewById<EditText>(R.id.et_input).setText("fwd me")
        chat.findViewById<View>(R.id.btn_send).performClick()
        idle()
        row(chat, "fwd me").findViewById<View>(R.id.fl_bubble).performLongClick()
        menu(app.getString(R.string.im_menu_forward))
        // pick opens the picker that the app just started and taps the row that shows c.
        fun pick() = open<Activity>(started()).findViewById<RecyclerView>(R.id.rv_contacts).let { rv ->
            rows(rv).first { r -> find<TextView>(r).any { it.text == c } }.performClick()
            idle()
        }
        pick()
        chat.findViewById<View>(R.id.btn_attach_card).performClick()
        // The first pick forwards the message and the second sends c's card to b.
        pick()
        val card = chat.mViewModel.messages.value!!.last()
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, card.elemType)
        // The card's custom payload is JSON that carries c's user_id.
        assertTrue(String(card.customElem.data).contains("\"user_id\":\"$c\""))
        asUser(c)
        // c receives only the forwarded text, because the card went to b.
        assertEquals(listOf("fwd me"), shown(chat(a)))
    }

    @Test
    fun emojiIsTypedAndAHeldVoiceIsSent() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = chat(b)
        chat.findViewById<View>(R.id.iv_emoji).performClick()
        // The first row of the emoji panel is a TextView, and tapping it types its text into the
        // input.
        val emoji = rows(chat.findViewById(R.id.rv_emoji)).first() as TextView
        emoji.performClick()
        assertEquals(emoji.text.toString(), chat.findViewById<EditText>(R.id.et_input).text.toString())
        chat.findViewById<View>(R.id.iv_voice).performClick()
        val press = chat.findViewById<View>(R.id.btn_voice_press)
        assertEquals(View.VISIBLE, press.visibility)
        press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.voice_overlay).visibility)
        // The press is held for two seconds of looper time before it is released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle()
        assertEquals(View.GONE, chat.findViewById<View>(R.id.voice_overlay).visibility)
        val voice = chat.mViewModel.messages.value!!.last()
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, voice.elemType)
        // The recorded duration covers at least the two seconds the press was held.
        assertTrue(voice.soundElem.duration >= 2)
    }

    @Test
    fun pullLoadsOlderHistoryAndAJumpPagesBackToItsMessage() {
        val first = send(b, mm.createTextMessage("m0"))
        // 25 messages, m0 to m24. The first is kept so the test can later jump to it.
        for (i in 1 until 25) send(b, mm.createTextMessage("m$i"))
        idle()
        val scrolls = mutableListOf<Int>()
        ImLauncher.openC2C(host, b)
        val chat = chat(started(), scrolls)
        // The chat first loads a page of 20 messages.
        assertEquals(20, chat.list.adapter!!.itemCount)
        val refresh = chat.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
        // After loading the older page, all 25 messages show, oldest first.
        assertEquals((0 until 25).map { "m$it" }, shown(chat))
        // Opened at the newest message; older pages leave the list where it was; a jump ends at its message.
        ChatActivity.start(host, true, b, null, first.msgID)
        chat(started(), scrolls)
        // 19 is the newest of the first 20 rows, and 0 is where the jump to m0 ends. Loading the
        // older page recorded no scroll.
        assertEquals(listOf(19, 0), scrolls)
    }

    @Test
    fun kickedMemberAndClosedGroupSeeTheBanner() {
        // b owns a group that has a as a member.
        val gid = group(b, a)
        asUser(a)
        val chat = chat(gid, isGroup = true)
        val banner = chat.findViewById<TextView>(R.id.tv_kicked_banner)
        assertEquals(View.GONE, banner.visibility)
        elsewhere(b) { V2TIMManager.getGroupManager().kickGroupMember(gid, listOf(a), "", null) }
        assertEquals(app.getString(R.string.im_chat_kicked), banner.text)
        // Once a has been removed from the group, the kicked banner shows and the input bar is
        // hidden.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.cl_input).visibility)
        // A group id that does not exist gets the closed-group text.
        assertEquals(app.getString(R.string.im_chat_group_closed), chat("@TGS#gone$run", isGroup = true).findViewById<TextView>(R.id.tv_kicked_banner).text)
    }

    @Test
    fun nonFriendMeetsTheFriendGate() {
        // c was never befriended, so the chat shows the friend gate.
        val chat = chat(c)
        val gate = chat.findViewById<View>(R.id.tv_friend_gate)
        assertEquals(View.VISIBLE, gate.visibility)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.cl_input).visibility)
        gate.performClick()
        // Tapping the gate opens c's profile.
        assertEquals(c, started().getStringExtra("user_id"))
    }

    @Test
    fun groupInviteCardJoinsAndOpensTheGroup() {
        val gid = group(b)
        // b is the current user after group, so b sends a the invite card as a custom message.
        send(a, mm.createCustomMessage("""{"businessID":"im_group_invite","groupID":"$gid","groupName":"Team","inviterName":"B"}""".toByteArray(), "im_group_invite", null))
        asUser(a)
        val chat = chat(b)
        // The invite is the only row in a's chat with b, and tapping its system line joins the
        // group.
        row(chat, shown(chat).single()).findViewById<View>(R.id.tv_system).performClick()
        idle()
        val next = started()
        assertEquals(ChatActivity::class.java.name, next.component!!.className)
        assertEquals(gid, next.getStringExtra("target"))
        // Opening the group chat finishes the chat with b.
        assertTrue(chat.isFinishing)
        var members = 0
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(gid), cb { members = it.single().groupInfo.memberCount })
        idle()
        // The member count of 2, owner b plus a, shows that a joined the group.
        assertEquals(2, members)
    }
}
