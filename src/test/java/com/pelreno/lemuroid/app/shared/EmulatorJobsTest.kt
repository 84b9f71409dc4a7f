/*
 * Robolectric tests that run the app's background jobs and screens end to end against a local
 * StubServer and the app's own Room database. A finished download and a picked document folder are
 * indexed into the games table, a launched game saves a slot and quits, game settings are stored
 * and reach the core view, and a Neo Geo game is swapped for its BIOS on first launch. setUp must
 * run before any helper, since it points the API base at the server, installs a synchronous
 * WorkManager, prepares the ROM folder and opens the database the tests query. Waits go through
 * until, which idles the main looper between checks so results posted to it are seen.
 */
package com.pelreno.lemuroid.app.shared

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.arialyy.aria.core.download.DownloadEntity
import com.hjq.gson.factory.GsonFactory
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity
import com.pelreno.lemuroid.app.shared.game.GameLauncher
import com.pelreno.lemuroid.app.shared.library.LibraryIndexScheduler
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.download.DownloadIncomingBean
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.mine.activity.GameSettingActivity
import com.pelreno.lemuroid.chick.function.mine.activity.SettingActivity
import com.pelreno.lemuroid.chick.utils.SPUtils
import com.pelreno.lemuroid.lib.library.CoreID
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import emucore.CoreView
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = LemuroidApplication::class)
class EmulatorJobsTest {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LemuroidApplication
    /**
     * Port 0 lets the system pick a free port; server.base() then reports the address that setUp
     * publishes.
     */
    private val server = StubServer(0, Files.createTempDirectory("stub"), null)
    private lateinit var db: RetrogradeDatabase

    @Before
    fun setUp() {
        // Must come before anything that builds API requests, since H5Constants.API_BASE_PROPERTY
        // carries the server base to the app.
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.base())
        // With SynchronousExecutor each work request runs on the thread that enqueues it, so
        // awaitWork sees finished states without real background threads.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // DownloadHelper is a process-wide object: point it at this test's app as its init would.
        DownloadHelper.saveUrl = File(app.getExternalFilesDir(null), "Roms").path
        // Device storage is case-insensitive: the library's "roms" folder is DownloadHelper's "Roms".
        File(DownloadHelper.saveUrl!!).mkdirs()
        // The link makes both spellings reach the same directory, so ROMs written under
        // DownloadHelper.saveUrl are found through the lowercase path as well.
        Files.createSymbolicLink(File(app.getExternalFilesDir(null), "roms").toPath(), File(DownloadHelper.saveUrl!!).toPath())
        // Opening the database under DB_NAME targets the same file the app uses, so rows inserted
        // here are the rows the jobs and screens read; main-thread queries are allowed because the
        // test thread queries directly.
        db = Room.databaseBuilder(app, RetrogradeDatabase::class.java, RetrogradeDatabase.DB_NAME).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        // Stopping the server and clearing the property keeps one test's base address from
        // reaching the next.
        server.stop()
        System.clearProperty(H5Constants.API_BASE_PROPERTY)
    }

    /**
     * Writes a zip with a single entry named entry holding 64 bytes of value 1 and returns the
     * same file, creating missing parent folders first.
     */
    private fun zip(file: File, entry: String) = file.apply {
        parentFile!!.mkdirs()
        ZipOutputStream(outputStream()).use { it.putNextEntry(ZipEntry(entry)); it.write(ByteArray(64) { 1 }) }
    }

    /**
     * Waits until every WorkInfo of the unique work name has a finished state; all on an empty
     * list is true, so a name with no enqueued work passes at once.
     */
    private fun awaitWork(name: String) = until {
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().all { it.state.isFinished }
    }

    /**
     * Polls block up to 500 times, idling the main looper before each check and sleeping 10 ms
     * after a miss, about 5 seconds plus the work itself. A non-null result other than false is
     * returned, so Boolean checks wait for true and object checks wait for non-null; running out
     * throws AssertionError.
     */
    private fun <T> until(block: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.takeIf { it != false }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Inserts a game row for file and reads it back by its file URI, so the returned Game carries
     * the id the database assigned; the read throws if no row matches.
     */
    private fun game(title: String, systemId: String, file: File) = Game(
        fileName = file.name, fileUri = Uri.fromFile(file).toString(), title = title, systemId = systemId, developer = null,
        coverFrontUrl = null, lastIndexedAt = 0, lastPlayedAt = null, isFavorite = false,
    ).also { db.gameDao().insert(it) }.let { db.gameDao().selectByFileUri(it.fileUri)!! }

    @Test
    fun finishedDownloadIsIndexed() {
        // The ROM is a zip holding mario.smc, placed in DownloadHelper's folder where a downloaded
        // file would land.
        val rom = zip(File(DownloadHelper.saveUrl, "mario.zip"), "mario.smc")
        val bean = DownloadIncomingBean("uid-7", "Mario", "Action", "SFC", "http://127.0.0.1/mario.zip", "", "1.5MB")
        // A downloader record at percent 100 whose str field is the bean as JSON, from which the
        // sync job can recover the uid, system and size.
        DownloadEntity().apply {
            url = bean.downloadUrl; filePath = rom.path; str = GsonFactory.getSingletonGson().toJson(bean); state = 1; percent = 100
        }.insert()

        LibraryIndexScheduler.scheduleDownloadSync(app)
        // awaitWork looks the job up by DOWNLOAD_INDEX_WORK_ID, so the scheduler and this wait
        // must name the same unique work.
        awaitWork(LibraryIndexScheduler.DOWNLOAD_INDEX_WORK_ID)

        val game = db.gameDao().selectByRomId("uid-7")!!
        // The file name is the zip's inner entry, "SFC" becomes system "snes", and 1572864 is the
        // bean's "1.5MB" as 1.5 × 1024 × 1024.
        assertEquals(listOf("mario.smc", "snes", true, 1572864L), listOf(game.fileName, game.systemId, game.download, game.fileSize))
        // fileUri must be a file URI whose path exists on disk.
        assertTrue(File(Uri.parse(game.fileUri).path!!).exists())
    }

    /** The picked folder as a documents provider would serve it. */
    class FolderProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns one row per file in folder with the values id, name, MIME type and size; each
         * value is matched to the projection by position, and MatrixCursor.addRow needs exactly as
         * many values as columns, so the row only fits a four-column projection in that order.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply {
            folder.listFiles()!!.forEach { addRow(arrayOf(it.name, it.name, "application/octet-stream", it.length())) }
        }
        /**
         * The document id is used as a file name inside folder, and the file opens read-only
         * whatever mode is asked.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(folder, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            /**
             * Kept in the companion because Robolectric creates the provider instance itself; the
             * test fills the directory through FolderProvider.folder and the provider reads the
             * same one.
             */
            val folder: File = Files.createTempDirectory("picked").toFile()
        }
    }

    @Test
    fun pickedFolderOfTwoRomsIsImported() {
        // Registers the provider under authority "docs", the authority of the tree URI handed back
        // to the picker below.
        Robolectric.setupContentProvider(FolderProvider::class.java, "docs")
        // Two ROM extensions and one text file; only the two ROMs are expected in the library.
        listOf("zelda.sfc", "tetris.nes", "notes.txt").forEach { File(FolderProvider.folder, it).writeText(it) }
        val main = Robolectric.buildActivity(Activity::class.java).setup().get()

        // pickFolder starts the picker activity from main; the next line builds it from the intent
        // main recorded.
        StorageFrameworkPickerLauncher.pickFolder(main)
        val picker = Robolectric.buildActivity(StorageFrameworkPickerLauncher::class.java, shadowOf(main).nextStartedActivity).setup()
        // The picker asks for a document tree; receiveResult answers it as if the user chose the
        // root of "docs".
        val request = shadowOf(picker.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
        shadowOf(picker.get()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(DocumentsContract.buildTreeDocumentUri("docs", "root")))
        awaitWork(LibraryIndexScheduler.LIBRARY_INDEX_WORK_ID)

        // Only content: rows come from the picked folder; sorting by title fixes the order to
        // tetris then zelda, whose extensions .nes and .sfc map to "nes" and "snes".
        val games = db.gameDao().selectAll().filter { it.fileUri.startsWith("content:") }.sortedBy { it.title }
        assertEquals(listOf("tetris" to "nes", "zelda" to "snes"), games.map { it.title to it.systemId })
        // Imported files are not marked as downloads.
        assertTrue(games.none { it.download })
    }

    @Test
    fun playedGameSavesToSlotAndQuits() {
        val rom = File(DirectoriesManager(app).getInternalRomsDirectory(), "zelda.sfc").apply { writeText("rom") }
        val game = game("Zelda", "snes", rom)
        // BattleModeActivity receives the game's id under the extra "game_system_id" and starts
        // the game for a result.
        val battle = Robolectric.buildActivity(BattleModeActivity::class.java, Intent(app, BattleModeActivity::class.java).putExtra("game_system_id", game.id)).setup()
        // nextStartedActivityForResult stays null until the launch has run, so until retries it.
        val play = until { shadowOf(battle.get()).nextStartedActivityForResult }
        assertEquals(GameLauncher.REQUEST_PLAY_GAME, play.requestCode)
        val gameScreen = Robolectric.buildActivity(GameActivity::class.java, play.intent).setup()
        // One child in the container is taken as the sign that the core view is attached and the
        // game is running.
        until { gameScreen.get().findViewById<android.widget.FrameLayout>(R.id.gamecontainer)!!.childCount == 1 }

        // Back opens the menu; its "save" of slot 1, then its "quit", come back as results.
        fun menu(pick: Int) {
            // Each call opens a new GameMenuActivity from the intent the game screen started, so
            // save and quit each go through their own menu instance.
            gameScreen.get().onBackPressedDispatcher.onBackPressed()
            val open = shadowOf(gameScreen.get()).nextStartedActivityForResult
            val menu = Robolectric.buildActivity(GameMenuActivity::class.java, open.intent).setup().get()
            val buttons = mutableListOf<Button>()
            // Walks the decor view recursively and collects every Button, since the menu's choices
            // are found by their text rather than by id.
            fun collect(v: android.view.View) { if (v is Button) buttons += v else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
            collect(menu.window.decorView)
            buttons.first { it.text == menu.getString(pick) }.performClick()
            // Handing the menu's result back to the game screen is what makes the game act on the
            // pick.
            shadowOf(gameScreen.get()).receiveResult(open.intent, shadowOf(menu).resultCode, shadowOf(menu).resultIntent)
        }
        menu(R.string.game_menu_save)
        menu(R.string.game_menu_quit)

        val states = StatesManager(DirectoriesManager(app))
        val previews = StatesPreviewManager(DirectoriesManager(app))
        val core = CoreID.SNES9X.coreName
        // The UI's slot 1 is index 0 here; the state and its screenshot must both be non-empty
        // files under the SNES9X core's name.
        assertTrue(states.getStateFile(states.getSlotSaveFileName(game, 0), core).length() > 0)
        assertTrue(previews.getPreviewFile(previews.getSlotScreenshotName(game, 0), core).length() > 0)
        assertTrue(states.getSavedSlotsInfo(game, CoreID.SNES9X)[0].exists)
        // Handing the game's result to BattleModeActivity ends the session; lastPlayedAt is set
        // afterwards, so until waits for it to be non-null.
        shadowOf(battle.get()).receiveResult(play.intent, shadowOf(gameScreen.get()).resultCode, shadowOf(gameScreen.get()).resultIntent)
        assertNotNull(until { db.gameDao().selectById(game.id)!!.lastPlayedAt })
        // The .srm file is named after the ROM file, zelda.sfc plus .srm, in the saves directory.
        assertTrue(File(DirectoriesManager(app).getSavesDirectory(), "zelda.sfc.srm").exists())
    }

    @Test
    fun gameSettingsAreKeptAndReachTheGame() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Tapping the game-settings row starts GameSettingActivity for a result; its intent is
        // reused by rows below.
        settings.findViewById<View>(R.id.cl_game_setting).performClick()
        val open = shadowOf(settings).nextStartedActivityForResult.intent
        // The two settings are the rows under the progress bar.
        fun rows() = Robolectric.buildActivity(GameSettingActivity::class.java, open).setup().get().findViewById<View>(R.id.progress)
            .let { it.parent as ViewGroup }.children.filterIsInstance<TextView>().toList()
        // Tapping a row opens an AlertDialog list; the item whose text equals label is clicked by
        // its position.
        fun choose(row: TextView, label: String) {
            row.performClick()
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            list.performItemClick(null, (0 until list.count).first { list.getItemAtPosition(it) == label }, 0)
        }
        rows().let { choose(it[0], "Smooth"); choose(it[1], "Press and release") }
        // Each row shows its title and chosen value on two lines.
        assertEquals(listOf("Shader filter\nSmooth", "Haptic feedback\nPress and release"), rows().map { it.text.toString() })

        val game = game("Zelda", "snes", File(DirectoriesManager(app).getInternalRomsDirectory(), "zelda.sfc").apply { writeText("rom") })
        val battle = Robolectric.buildActivity(BattleModeActivity::class.java, Intent(app, BattleModeActivity::class.java).putExtra("game_system_id", game.id)).setup()
        // The choices are checked on the core view of a freshly launched game, so they must have
        // been stored, not only shown.
        val play = Robolectric.buildActivity(GameActivity::class.java, until { shadowOf(battle.get()).nextStartedActivityForResult }.intent).setup().get()
        val core = until { play.findViewById<android.widget.FrameLayout>(R.id.gamecontainer)!!.getChildAt(0) as CoreView? }
        assertEquals("smooth", core.data.shader)
        // With "Press and release" chosen, an ACTION_UP touch performs VIRTUAL_KEY haptic
        // feedback.
        core.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(core).lastHapticFeedbackPerformed())
    }

    @Test
    fun firstNeoGeoGameStartsTheBiosFirst() {
        // The BIOS is itself a library game, zipped under fbneo/neogeo.zip in DownloadHelper's
        // folder.
        val bios = game("Neo Geo BIOS", "fbneo", zip(File(DownloadHelper.saveUrl, "fbneo/neogeo.zip"), "bios.rom"))
        // first_copy_asset holds the path of the same BIOS zip the row above points at.
        SPUtils.encode("first_copy_asset", File(DownloadHelper.saveUrl, "fbneo/neogeo.zip").path)
        val kof = game("KOF", "fbneo", zip(File(DownloadHelper.saveUrl, "fbneo/kof98.zip"), "kof98.bin"))

        val battle = Robolectric.buildActivity(BattleModeActivity::class.java, Intent(app, BattleModeActivity::class.java).putExtra("game_system_id", kof.id)).setup()
        val play = until { shadowOf(battle.get()).nextStartedActivityForResult }

        // The launched intent carries the BIOS game rather than KOF, and the first_arcade flag has
        // been set by then.
        assertEquals(bios.id, (play.intent.getSerializableExtra(GameLauncher.EXTRA_GAME) as Game).id)
        assertTrue(SPUtils.decodeBoolean("first_arcade"))
    }
}
