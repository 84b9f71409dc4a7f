/*
 * Drives the save-state archive screens with Robolectric against a local StubServer. A game is
 * played and saved to slot 1, the user logs in through the backend's code login, the slot is
 * uploaded twice, deleted locally and restored from the cloud, then deleted from the cloud. setUp
 * points the API base at the server and clears any stored user, so each run starts logged out.
 * Screens are built from the intents the previous screen started, with start checking that each
 * intent names the expected class; list waits go through row, which polls the adapter count and
 * then lays the list out.
 */
package com.pelreno.lemuroid.chick.function.archive

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.login.LoginCommunityActivity
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.lib.library.CoreID
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import java.io.File
import java.nio.file.Files
import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.entity.LoginResponseEntity
import com.pelreno.lemuroid.chick.http.api.CsrfTokenApi
import com.pelreno.lemuroid.chick.http.api.VCodeLoginApi
import com.pelreno.lemuroid.chick.http.api.VerificationCodeApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Save states from play to the cloud and back, through the archive screens. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = LemuroidApplication::class)
class ArchiveTest {
    /**
     * Read per access, so it is the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LemuroidApplication
    /**
     * Port 0 picks a free port; its base address is published in setUp.
     */
    private val server = StubServer(0, Files.createTempDirectory("stub"), null)

    @Before
    fun setUp() {
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.base())
        // Starting logged out makes the cloud button lead to the login page.
        UserInfoUtils.clearUserInfo()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(H5Constants.API_BASE_PROPERTY)
    }

    /**
     * Up to 1000 polls 10 ms apart, about 10 seconds, idling the main looper before each; returns
     * the first non-null result that is not false, else throws AssertionError.
     */
    private fun <T> until(block: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.takeIf { it != false }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T {
        // Fails at once if the screen started something other than cls.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    /** Row [i] of the screen's list, once the list has [n] rows (the list itself when [n] is 0). */
    private fun Activity.row(n: Int, i: Int = 0): View {
        val rv = findViewById<RecyclerView>(R.id.rv_list)!!
        until { rv.adapter!!.itemCount == n }
        // A measure spec of 0 is UNSPECIFIED; laying out at 1000 by 2000 binds the view holders,
        // so findViewHolderForAdapterPosition can return row i.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return if (n == 0) rv else rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Clicks the confirm view of the most recently shown dialog, here the delete confirmation.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ui_confirm)!!.performClick()

    private inline fun <reified T> post(api: IRequestApi): T {
        var r: T? = null
        // The AppCompatActivity only serves as the owner EasyHttp binds the request to; until then
        // waits for the parsed result.
        EasyHttp.post(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()).api(api)
            .request(object : OnHttpListener<T> {
                override fun onHttpSuccess(result: T) { r = result }
                // A failure is rethrown from the callback instead of being recorded in r.
                override fun onHttpFail(e: Throwable) { throw e }
            })
        return until { r }
    }

    /** The backend's code login, whose token the web login page hands to the app. */
    private fun token(email: String): String {
        // The CSRF token from this first call must accompany the code login.
        val csrf = post<BaseResponse<JSONObject>>(CsrfTokenApi()).data!!.getString("token")
        post<BaseResponse<String>>(VerificationCodeApi(email))
        // server.vcode reads the code the server issued for email, so no mail is needed.
        return post<BaseResponse<LoginResponseEntity>>(VCodeLoginApi(csrf, email, server.vcode(email))).data!!.token
    }

    /** Plays [game] and saves slot 1 from the game menu, as the player does. */
    private fun playAndSave(game: Game) {
        val battle = Robolectric.buildActivity(BattleModeActivity::class.java, Intent(app, BattleModeActivity::class.java).putExtra("game_system_id", game.id)).setup()
        val play = until { shadowOf(battle.get()).nextStartedActivityForResult }
        val screen = Robolectric.buildActivity(GameActivity::class.java, play.intent).setup().get()
        until { screen.findViewById<android.widget.FrameLayout>(R.id.gamecontainer)!!.childCount == 1 }
        // Back opens the game menu for a result; its save button is found by text and its result
        // handed back to the game screen, which writes slot 1.
        screen.onBackPressedDispatcher.onBackPressed()
        val open = shadowOf(screen).nextStartedActivityForResult
        val menu = Robolectric.buildActivity(GameMenuActivity::class.java, open.intent).setup().get()
        // Collects every Button below v by recursion.
        fun buttons(v: View): List<Button> = if (v is Button) listOf(v) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else listOf()
        buttons(menu.window.decorView).first { it.text == menu.getString(R.string.game_menu_save) }.performClick()
        shadowOf(screen).receiveResult(open.intent, shadowOf(menu).resultCode, shadowOf(menu).resultIntent)
    }

    /** Checks slot 1 on the game's archive screen, uploads it and waits for the end of the upload. */
    private fun upload(screen: ArchiveGameActivity) {
        // Reset first, so a toast left by an earlier upload cannot end the wait.
        ShadowToast.reset()
        // The upload control is tapped, then row 1 to pick slot 1, then the control again to send
        // it; the completion toast is the only sign the upload ended.
        screen.click(R.id.ll_upload_root); screen.row(1).performClick(); screen.click(R.id.ll_upload_root)
        until { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.archive_upload_completed) }
    }

    @Test
    fun playedStateGoesToTheCloudAndComesBackIntoItsSlot() {
        // The same database file the app uses, so the inserted game is the one the screens list.
        val db = Room.databaseBuilder(app, RetrogradeDatabase::class.java, RetrogradeDatabase.DB_NAME).allowMainThreadQueries().build()
        val rom = File(DirectoriesManager(app).getInternalRomsDirectory(), "zelda.sfc").apply { parentFile!!.mkdirs(); writeText("rom") }
        // The row is a downloaded game with lbColor "g1009"; selectByRomId finds it by that value,
        // and the cloud screens address it as "g1009" too.
        db.gameDao().insert(Game(fileName = rom.name, fileUri = Uri.fromFile(rom).toString(), title = "Zelda", systemId = "snes", developer = null,
            coverFrontUrl = null, lastIndexedAt = 0, lastPlayedAt = null, isFavorite = false, lbColor = "g1009", download = true))
        val game = db.gameDao().selectByRomId("g1009")!!
        playAndSave(game)
        val states = StatesManager(DirectoriesManager(app))
        val slot = states.getStateFile(states.getSlotSaveFileName(game, 0), CoreID.SNES9X.coreName)
        // The slot's bytes after play, compared later with what the cloud restore writes back.
        val played = slot.readBytes()

        // Logged out, the cloud button leads to the login page.
        val archive = Robolectric.buildActivity(ArchiveActivity::class.java).setup().get()
        archive.click(R.id.iv_net)
        // The login page is handed the token from the code login; until then waits for the stored
        // login.
        start(LoginCommunityActivity::class.java, shadowOf(archive).nextStartedActivity)
            .userLoginStatusChanged(org.json.JSONObject().put("token", token("ann@example.com")))
        until { UserInfoUtils.isLogin }

        // The local archive's only row opens the per-game slot screen.
        archive.row(1).performClick()
        val local = start(ArchiveGameActivity::class.java, shadowOf(archive).nextStartedActivity)
        upload(local)
        val cloud = Robolectric.buildActivity(ArchiveGamesNetActivity::class.java).setup().get()
        // The cloud games list shows the uploaded game; its row opens the slots stored for it.
        cloud.row(1).performClick()
        val net = start(ArchiveNetActivity::class.java, shadowOf(cloud).nextStartedActivity)
        net.row(1)
        // A second upload of the same slot updates the cloud row instead of adding one.
        upload(local)
        // A new ArchiveNetActivity for "g1009" reloads the cloud list after the second upload, and
        // row(1) still expects exactly one row.
        val again = Robolectric.buildActivity(ArchiveNetActivity::class.java, Intent().putExtra("game", "g1009")).setup().get()
        again.row(1)

        // Deleted locally, the slot is restored from the cloud with the played bytes.
        local.row(1).performLongClick()
        local.row(1).performClick()
        local.click(R.id.ll_del_root); confirm()
        local.row(0)
        assertFalse(slot.exists())
        // Tapping the cloud row brings the slot back; the wait ends only when the file holds the
        // played bytes.
        again.row(1).performClick()
        until { slot.exists() && slot.readBytes().contentEquals(played) }
        assertArrayEquals(played, slot.readBytes())
        // Slot info shows slot 1 present again.
        assertEquals(true, states.getSavedSlotsInfo(game, CoreID.SNES9X)[0].exists)

        // Cloud delete empties the list.
        cloud.row(1).performLongClick()
        cloud.row(1).performClick()
        cloud.click(R.id.ll_del_root); confirm()
        cloud.row(0)
    }
}
