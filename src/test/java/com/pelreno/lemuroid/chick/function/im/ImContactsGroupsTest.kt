/*
 * Robolectric tests that drive the contacts, friend-request, group and QR screens as real
 * activities while switching the IM SDK between three generated accounts. Each switch logs into
 * the SDK and also writes ImSdkManager's private user field, and nearly every step idles the main
 * looper so queued work runs before the next check. Dialogs are confirmed through the latest
 * AlertDialog, and lists are laid out at a fixed size so their rows exist to be tapped. Results
 * are read back through SDK callbacks, which must fire within one idle.
 */
package com.pelreno.lemuroid.chick.function.im

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.function.im.chat.ChatDetailActivity
import com.pelreno.lemuroid.chick.function.im.contacts.ContactsActivity
import com.pelreno.lemuroid.chick.function.im.contacts.FriendRequestsActivity
import com.pelreno.lemuroid.chick.function.im.contacts.UserProfileCardActivity
import com.pelreno.lemuroid.chick.function.im.group.CreateGroupActivity
import com.pelreno.lemuroid.chick.function.im.group.RemoveMembersActivity
import com.pelreno.lemuroid.chick.function.im.qr.MyQrCodeDialog
import com.pelreno.lemuroid.chick.function.im.qr.ScanQrActivity
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.hjq.http.EasyConfig
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.http.model.HostInterceptor
import com.pelreno.lemuroid.chick.http.model.RequestHandler
import com.pelreno.lemuroid.chick.http.model.RequestServer
import java.io.File
import java.nio.file.Files
import okhttp3.OkHttpClient
import stubserver.StubServer
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Contacts, groups and QR screens driven by two or three local IM accounts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImContactsGroupsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Six characters of a random UUID make the account IDs unique per test instance, e.g. run
     * "3f9c1d" gives "emu_a3f9c1d", whose nickname becomes "a3f9c1d".
     */
    private val run = UUID.randomUUID().toString().take(6)
    private val a = "emu_a$run"
    private val b = "emu_b$run"
    private val c = "emu_c$run"

    /**
     * A new server over a fresh temp directory is created for each test instance; setUp points the
     * API base at it and tearDown stops it.
     */
    private val server = StubServer(0, Files.createTempDirectory("stub"), null)

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property stops a later test from reading the URL of a server that is
        // already stopped.
        System.clearProperty(H5Constants.API_BASE_PROPERTY)
    }

    /**
     * Robolectric's main looper runs posted work only when idled, so screens and callbacks advance
     * only here.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun asUser(uid: String) {
        V2TIMManager.getInstance().login(uid, "sig", null)
        // The SDK login alone does not update ImSdkManager, so its private imUserId is set to
        // match; set(null, …) works only because the field is static.
        ImSdkManager::class.java.getDeclaredField("imUserId").apply { isAccessible = true }.set(null, uid)
        idle()
    }

    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val act = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        idle()
        return act
    }

    /** The screen the app started last. */
    private fun <T : Activity> next(from: Activity): T = open(shadowOf(from).nextStartedActivity)

    /** Fills the latest dialog's text field, if given, and presses its positive button. */
    private fun ok(text: String? = null) {
        idle()
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        // single() fails unless the dialog holds exactly one EditText, so text may be passed only
        // for dialogs with one field.
        if (text != null) find<EditText>(d.window!!.decorView).single().setText(text)
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private inline fun <reified V : View> find(v: View): List<V> = all(v).filterIsInstance<V>()

    /**
     * Depth-first walk that lists the view itself, then every view in each child's subtree.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun Activity.list(id: Int): RecyclerView = findViewById(id)!!

    /** Lays the list out and returns its row views. */
    private fun rows(rv: RecyclerView): List<View> {
        // RecyclerView creates no child rows until it is measured and laid out; here it is 1080 by
        // 4000 pixels, so rows below 4000 pixels are never built and cannot be tapped.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun tapRow(rv: RecyclerView, name: String) {
        // first() throws when no laid-out row holds a TextView whose text equals the name.
        rows(rv).first { row -> find<TextView>(row).any { it.text == name } }.performClick()
        idle()
    }

    /**
     * Turns a callback API into a return value; if the callback has not fired by the end of the
     * idle, r!! throws, and an SDK error becomes an AssertionError carrying its description.
     */
    private fun <T> get(call: (V2TIMValueCallback<T>) -> Unit): T {
        var r: T? = null
        call(object : V2TIMValueCallback<T> {
            override fun onSuccess(t: T) { r = t }
            override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
        })
        idle()
        return r!!
    }

    private fun befriend(from: String, to: String) {
        asUser(from)
        // The request is sent while logged in as from, and the accept runs as to, which leaves to
        // as the current user.
        V2TIMManager.getFriendshipManager().addFriend(V2TIMFriendAddApplication(to).apply { setAddType(2) }, null)
        asUser(to)
        val app = get<V2TIMFriendApplicationResult> { V2TIMManager.getFriendshipManager().getFriendApplicationList(it) }
        // single() requires exactly one pending application from that user.
        V2TIMManager.getFriendshipManager().acceptFriendApplication(app.friendApplicationList.single { it.userID == from }, 1, null)
        idle()
    }

    /**
     * One group ID is passed, so single() expects one result; its groupInfo supplies the member
     * count and name checked below.
     */
    private fun members(gid: String) =
        get<V2TIMGroupInfoResult> { cb -> V2TIMManager.getGroupManager().getGroupsInfo(listOf(gid), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            override fun onSuccess(t: List<V2TIMGroupInfoResult>) = cb.onSuccess(t.single())
            override fun onError(code: Int, desc: String?) = cb.onError(code, desc)
        }) }.groupInfo

    private fun detail(gid: String) = open<ChatDetailActivity>(Intent(app, ChatDetailActivity::class.java).putExtra("type", 2).putExtra("target", gid))

    @Before
    fun setUp() {
        // The profile card's HTTP call goes to the local stand-in backend.
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.base())
        EasyConfig.with(OkHttpClient.Builder().addInterceptor(HostInterceptor()).build())
            .setServer(RequestServer()).setHandler(RequestHandler(app)).into()
        V2TIMManager.getInstance().initSDK(app, 0, V2TIMSDKConfig())
        // The loop ends with a, so every test starts as a; each nickname is the ID without "emu_",
        // which is the text tapRow matches.
        for (u in listOf(c, b, a)) {
            asUser(u)
            V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply { setNickname(u.removePrefix("emu_")) }, null)
        }
        idle()
    }

    @Test
    fun friendRequestIsSentAcceptedAndListed() {
        // As a, open b's card, press the primary button and send the request with the message
        // "hello".
        open<UserProfileCardActivity>(Intent(app, UserProfileCardActivity::class.java).putExtra("user_id", b)).click(R.id.btn_primary)
        ok("hello")
        // Switched to b, the request list must show exactly one row, whose accept button is
        // pressed.
        asUser(b)
        val requests = open<FriendRequestsActivity>(Intent(app, FriendRequestsActivity::class.java))
        rows(requests.list(R.id.rv_requests)).single().findViewById<View>(R.id.btn_accept)!!.performClick()
        idle()
        val contacts = open<ContactsActivity>(Intent(app, ContactsActivity::class.java))
        tapRow(contacts.list(R.id.rv_contacts), a.removePrefix("emu_"))
        // Tapping a contact starts a screen whose "target" extra is that contact's ID.
        assertEquals(a, shadowOf(app).nextStartedActivity.getStringExtra("target"))
    }

    @Test
    fun groupIsCreatedRenamedJoinedByInviteClearedKickedAndQuit() {
        // Both calls end logged in as a, who now has b and c as friends.
        befriend(b, a)
        befriend(c, a)
        val create = open<CreateGroupActivity>(Intent(app, CreateGroupActivity::class.java))
        tapRow(create.list(R.id.rv_friends), b.removePrefix("emu_"))
        create.click(R.id.btn_done)
        idle()
        // Creating the group starts a screen carrying the new group ID as "target"; 2 members
        // means a plus b.
        val gid = shadowOf(app).nextStartedActivity.getStringExtra("target")!!
        assertEquals(2, members(gid).memberCount)

        val detail = detail(gid)
        detail.click(R.id.row_group_name)
        ok("Team")
        assertEquals("Team", members(gid).groupName)
        // An empty name is refused.
        detail.click(R.id.row_group_name)
        // After an empty name is confirmed, the name is still "Team".
        ok("")
        assertEquals("Team", members(gid).groupName)

        // Inviting reuses the create screen for an existing group; next() opens whatever the
        // detail screen started last.
        CreateGroupActivity.startForInvite(detail, gid)
        next<CreateGroupActivity>(detail).run {
            tapRow(list(R.id.rv_friends), c.removePrefix("emu_"))
            click(R.id.btn_done)
        }
        idle()
        // With c added the count is 3: a, b and c.
        assertEquals(3, members(gid).memberCount)

        // Clearing a group's history clears the group messages, not a one-to-one chat.
        val mm = V2TIMManager.getMessageManager()
        // The message goes to the group ID with no single receiver, so only the group history
        // holds it.
        mm.sendMessage(mm.createTextMessage("hi"), null, gid, 2, false, null, null as V2TIMSendCallback<V2TIMMessage>?)
        idle()
        assertTrue(get<List<V2TIMMessage>> { mm.getGroupHistoryMessageList(gid, 20, null, it) }.any { it.textElem?.text == "hi" })
        // A new detail screen is opened; confirming the clear dialog must leave the group history
        // empty.
        detail(gid).click(R.id.row_clear_history)
        ok()
        assertEquals(0, get<List<V2TIMMessage>> { mm.getGroupHistoryMessageList(gid, 20, null, it) }.size)

        // Removing c asks for one more confirmation after Done, answered by the ok() below, which
        // brings the count back to 2.
        RemoveMembersActivity.start(detail, gid)
        next<RemoveMembersActivity>(detail).run {
            tapRow(list(R.id.rv_friends), c.removePrefix("emu_"))
            click(R.id.btn_done)
        }
        idle()
        ok()
        assertEquals(2, members(gid).memberCount)

        // As b, quitting leaves only a in the group and drops it from b's joined list.
        asUser(b)
        detail(gid).click(R.id.tv_quit_group)
        ok()
        assertEquals(1, members(gid).memberCount)
        assertEquals(false, get<List<V2TIMGroupInfo>> { V2TIMManager.getGroupManager().getJoinedGroupList(it) }.any { it.groupID == gid })
    }

    @Test
    fun qrImageFromTheGalleryOpensThatUsersProfile() {
        val png = File(app.cacheDir, "qr.png")
        // The QR bitmap for "user:<b>" at size 300 is saved as a PNG in the cache directory to act
        // as the gallery pick.
        png.outputStream().use { MyQrCodeDialog.encode("user:$b", 300).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val scan = open<ScanQrActivity>(Intent(app, ScanQrActivity::class.java))
        scan.click(R.id.btn_album)
        // The album button starts an activity for result, answered below with the PNG's file Uri.
        val pick = shadowOf(scan).nextStartedActivityForResult
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // The profile screen does not start within one idle, so this polls for up to 10 seconds,
        // sleeping 20 ms and idling each time; any other started screens are passed over, and a
        // timeout fails at started!!.
        val end = System.currentTimeMillis() + 10_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == UserProfileCardActivity::class.java.name }
        }
        assertEquals(b, started!!.getStringExtra("user_id"))
    }
}
