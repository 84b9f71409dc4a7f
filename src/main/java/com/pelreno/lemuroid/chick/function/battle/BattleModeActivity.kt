/*
 * Opens a game either from a downloaded archive or from a library record, reports the launch and
 * each minute of play to a server, and hands the game to GameInteractor. The static toThis
 * overloads put either a "game_id" or a "game_system_id" extra into the intent. onCreate binds the
 * views and calls initializeActivity, which builds or loads startGame and then runs play on a
 * GlobalScope coroutine. play posts an open record, starts a one-minute Timer running GameRunTask,
 * and launches the game. When the game returns, onActivityResult forwards the result to
 * GameLaunchTaskHandler and finishes; battleFinish and onDestroy cancel the timer.
 */
package com.pelreno.lemuroid.chick.function.battle

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.elevation.SurfaceColors
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.ToastUtils
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator
import com.pelreno.lemuroid.app.shared.GameInteractor
import com.pelreno.lemuroid.app.shared.game.GameLauncher
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.app.shared.main.BusyActivity
import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler
import com.pelreno.lemuroid.app.shared.settings.GamePadPreferencesHelper
import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.http.api.GameRunImportRecordApi
import com.pelreno.lemuroid.chick.http.api.GameRunRecordApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import com.pelreno.lemuroid.chick.utils.SPUtils
import com.pelreno.lemuroid.chick.utils.SystemUtil
import com.pelreno.lemuroid.common.coroutines.safeLaunch
import com.pelreno.lemuroid.common.kotlin.calculateMd5
import com.pelreno.lemuroid.lib.android.RetrogradeAppCompatActivity
import com.pelreno.lemuroid.lib.injection.PerActivity
import com.pelreno.lemuroid.lib.library.SystemID
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.savesync.SaveSyncManager
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import dagger.Provides
import dalvik.system.ZipPathValidator
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope

/**
 * As a BusyActivity it returns itself from activity() and never reports itself busy.
 */
class BattleModeActivity : RetrogradeAppCompatActivity(), BusyActivity {

    @Inject
    lateinit var gameInteractor: GameInteractor

    //存档同步
    @Inject
    lateinit var saveSyncManager: SaveSyncManager

    //游戏任务处理器
    @Inject
    lateinit var gameLaunchTaskHandler: GameLaunchTaskHandler

    @Inject
    lateinit var retrogradeDb: RetrogradeDatabase

    /**
     * Per-activity Dagger bindings; SettingsInteractor and GameInteractor are built around this
     * activity instance, and GameInteractor receives false as its third argument.
     */
    @dagger.Module
    abstract class Module {

        @dagger.Module
        companion object {

            @PerActivity
            @Provides
            @JvmStatic
            fun gamePadPreferencesHelper(inputDeviceManager: InputDeviceManager) =
                GamePadPreferencesHelper(inputDeviceManager, false)

            @PerActivity
            @Provides
            @JvmStatic
            fun settingsInteractor(
                activity: BattleModeActivity,
                directoriesManager: DirectoriesManager,
            ) = SettingsInteractor(activity, directoriesManager)

            @PerActivity
            @Provides
            @JvmStatic
            fun gameInteractor(
                activity: BattleModeActivity,
                retrogradeDb: RetrogradeDatabase,
                shortcutsGenerator: ShortcutsGenerator,
                gameLauncher: GameLauncher,
            ) = GameInteractor(activity, retrogradeDb, false, shortcutsGenerator, gameLauncher)
        }
    }

    private lateinit var ivBack: ImageView
    private lateinit var ivGameBg: ImageView
    private lateinit var llBattleStart: LinearLayoutCompat
    private lateinit var llBattleContinue: LinearLayoutCompat
    private lateinit var llBattleNew: LinearLayoutCompat
    private lateinit var llBattleInternet: LinearLayoutCompat
    private lateinit var llBattleLastView: LinearLayoutCompat
    private lateinit var tvBattleLastText: TextView

    /**
     * Stays null until initializeActivity creates it from a factory over retrogradeDb, so calls on
     * it go through ?.
     */
    private var battleViewModel: BattleModeViewModel? = null

    /**
     * Assigned only on the download path; reading it after a database launch would throw because
     * it is lateinit.
     */
    private lateinit var gameId: String

    /**
     * -1 means no database id was passed, which selects the download path in initializeActivity.
     */
    private var gameSystemId = -1
    /**
     * Stays empty when no download record matches gameId, which triggers the fallback path built
     * from the id.
     */
    private var filePath: String = ""

    private var emuName: String = ""
    private lateinit var gameName: String
    /**
     * Set before play reads it; on the database path it is assigned inside the coroutine just
     * before play.
     */
    private lateinit var startGame: Game

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window colours are set first, then ImmersionBar below turns the status bar
        // transparent with light text.
        window.navigationBarColor = SurfaceColors.SURFACE_2.getColor(this)
        window.statusBarColor = SurfaceColors.SURFACE_2.getColor(this)

        setContentView(R.layout.activity_battle_mode)

        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .init()

        // Views must be bound before initializeActivity, which attaches the back listener and
        // loads the icon into ivGameBg.
        ivBack = findViewById<ImageView>(R.id.iv_back)
        ivGameBg = findViewById<ImageView>(R.id.iv_game_bg)

        llBattleStart = findViewById<LinearLayoutCompat>(R.id.ll_battle_start)
        llBattleContinue = findViewById<LinearLayoutCompat>(R.id.ll_battle_continue)
        llBattleNew = findViewById<LinearLayoutCompat>(R.id.ll_battle_new)
        llBattleInternet = findViewById<LinearLayoutCompat>(R.id.ll_battle_internet)
        llBattleLastView = findViewById<LinearLayoutCompat>(R.id.ll_battle_last_view)
        tvBattleLastText = findViewById<TextView>(R.id.tv_battle_last_text)

        initializeActivity()
    }

    override fun activity(): Activity {
        return this
    }

    private fun initializeActivity() {
        val factory = BattleModeViewModel.Factory(retrogradeDb)
        battleViewModel = ViewModelProvider(this, factory)[BattleModeViewModel::class.java]

        ivBack.setOnClickListener {
            battleFinish()
        }

        // The default -1 is kept when the extra is absent.
        gameSystemId = intent.getIntExtra("game_system_id", gameSystemId)

        if (gameSystemId == -1) {
            // The download path requires game_id; the !! throws if neither extra was supplied.
            gameId = intent.getStringExtra("game_id")!!

            // Uses the first download whose gameUid matches, e.g. saveUrl ".../abc.zip" gives
            // saveFileName "abc.zip" and gameName "abc".
            for (bean in DownloadHelper.getAllDownloadList()) {
                if (bean.gameUid == gameId) {
                    val saveFileName = bean.saveUrl.substring(bean.saveUrl.lastIndexOf('/') + 1)

                    filePath = DownloadHelper.urlToFilePath(bean.saveUrl, bean.emulatorName)
                    // String.replace removes every ".zip" occurrence in the name, not just a
                    // trailing one.
                    gameName = saveFileName.replace(".zip", "")
                    emuName = bean.emulatorName.lowercase(Locale.ROOT)

                    Glide.with(this)
                        .load(bean.iconImage)
                        .into(ivGameBg)
                    break
                }
            }
            // When no download matched, the archive is assumed to be "<gameId>.zip" under
            // DownloadHelper.saveUrl, and emuName stays "".
            if (filePath.isEmpty()) {
                filePath = DownloadHelper.saveUrl + "/" + gameId + ".zip"
                gameName = gameId
            }

            val gameFile = File(filePath)
            // A missing archive shows a toast, cancels that download and closes the screen before
            // any Game is built.
            if (!gameFile.exists()) {
                ToastUtils.show(R.string.file_not_exist)
                DownloadHelper.cancelDownload(gameId)
                battleFinish()
                return
            }

            // Maps short names such as "sfc" to system db names; unknown names pass through
            // unchanged.
            emuName = gameEmuName(emuName)

            // Picks the entry inside the archive to launch, or falls back to the archive's own
            // name.
            val fileName = readDataFile(
                gameName,
                filePath,
                emuName,
            )

            val gameFileUri = Uri.fromFile(gameFile).toString()

            // Built with id 0 and download = true; romId carries gameId so play and GameRunTask
            // can report by it.
            startGame = Game(
                0,
                fileName,
                gameFileUri,
                gameName,
                emuName,
                null,
                null,
                0,
                null,
                false,
                download = true,
                romId = gameId,
            )

            // play runs on a GlobalScope coroutine, so it is not cancelled when the activity is
            // destroyed.
            GlobalScope.safeLaunch {
                play()
            }
        } else {
            GlobalScope.safeLaunch {
                // The database lookup runs off the main thread; the !! throws if no row has that
                // id.
                startGame = retrogradeDb.gameDao().selectById(gameSystemId)!!
                play()
            }
        }
    }

    //游戏定时任务
    private var timer: Timer? = null

    /**
     * Reports the launch, starts the play-time timer, then launches either startGame or, the first
     * time an FBNEO game is opened, a stored arcade asset.
     */
    private fun play() {
        // 判断是否是下载游戏
        if (startGame.download) {
            // Downloaded games are reported by romId; imported games are reported by the MD5 of
            // their local file and skipped if the file is gone.
            battleViewModel?.gameOpenRecordApi(startGame.romId!!, SystemUtil.getDevice())
        } else {
            // Uri.parse(...).path turns the stored file URI back into a filesystem path.
            val md5FilePath = Uri.parse(startGame.fileUri).path
            val file = File(md5FilePath)
            if (file.exists()) {
                val md5 = file.calculateMd5()
                battleViewModel?.gameOpenImportRecordApi(
                    md5,
                    startGame.title,
                    startGame.systemId,
                    SystemUtil.getDevice(),
                )
            }
        }
        // First tick after 60000 ms, then every 60000 ms on the Timer's own thread.
        timer = Timer()
        timer!!.schedule(GameRunTask(startGame, this@BattleModeActivity), (1000 * 60).toLong(), (1000 * 60).toLong())
        // If the activity is already finishing, the new timer is cancelled at once, since
        // onDestroy may have run before it was assigned.
        if (isFinishing || isDestroyed) {
            timer!!.cancel()
        }

        if (startGame.systemId == SystemID.FBNEO.dbname) {
            // On the first FBNEO launch, the library is searched for a game whose URI contains the
            // stored "first_copy_asset" value, ignoring case; the first match is launched instead
            // and the flag is set.
            if (!SPUtils.decodeBoolean("first_arcade")) {
                for (game in retrogradeDb.gameDao().selectAll()) {
                    // The empty branch skips non-matching games.
                    if (!game.fileUri.lowercase(Locale.ROOT)
                        .contains(SPUtils.decodeString("first_copy_asset").lowercase(Locale.ROOT))
                    ) {
                    } else {
                        ToastUtils.show(resources.getText(R.string.load_fbneo_neogeo))
                        SPUtils.encode("first_arcade", true)
                        gameInteractor.onGamePlay(game)
                        break
                    }
                }
                // This return also skips startGame when no library game matched.
                return
            }
        }
        // Normal launch of the selected game.
        gameInteractor.onGamePlay(startGame)
    }

    //游戏返回
    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the game's request code are passed to the finish handler. The activity
        // closes on any result.
        if (requestCode == GameLauncher.REQUEST_PLAY_GAME) {
            // The finish handler runs on a coroutine, while finish() below runs right away.
            GlobalScope.safeLaunch {
                gameLaunchTaskHandler.handleGameFinish(true, this@BattleModeActivity, resultCode, data)
            }
        }
        finish()
    }

    //上传游戏运行时间
    class GameRunTask(
        val game: Game,
        private val lifecycleOwner: LifecycleOwner,
    ) : TimerTask() {

        override fun run() {
            // Downloaded games report by romId, which the !! requires to be set.
            if (game.download) {
                EasyHttp.post(lifecycleOwner)
                    .api(GameRunRecordApi(SystemUtil.getDevice(), game.romId!!))
                    .request(object : OnHttpListener<BaseResponse<Any>> {
                        override fun onHttpSuccess(result: BaseResponse<Any>) {
                        }

                        override fun onHttpFail(e: Throwable) {
                        }

                    })
            } else {
                // Imported games recompute the file's MD5 on every tick and send nothing if the
                // file no longer exists.
                val md5FilePath = Uri.parse(game.fileUri).path
                val file = File(md5FilePath)
                if (file.exists()) {
                    val md5 = file.calculateMd5()
                    EasyHttp.post(lifecycleOwner)
                        .api(GameRunImportRecordApi(md5, game.title, game.systemId, SystemUtil.getDevice()))
                        .request(object : OnHttpListener<BaseResponse<Any>> {
                            override fun onHttpSuccess(result: BaseResponse<Any>) {
                            }

                            override fun onHttpFail(e: Throwable) {
                            }

                        })
                }
            }
        }
    }

    /**
     * Cancels the timer before finishing and fades out instead of using the default transition.
     */
    private fun battleFinish() {
        if (timer != null) {
            timer!!.cancel()
        }
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onDestroy() {
        // Also covers exits that skip battleFinish, such as finish() in onActivityResult.
        timer?.cancel()
        super.onDestroy()
    }

    @Suppress("deprecation")
    override fun isBusy(): Boolean {
        // Always false, so this screen never reports itself busy.
        return false
    }

    companion object {
        /**
         * The keys match the literal strings read in initializeActivity.
         */
        private const val game_id = "game_id"
        private const val game_system_id = "game_system_id"

        //通过下载游戏id打开
        fun toThis(activity: Activity, gameId: String) {
            // Opens the download path; gameSystemId stays -1 in the new activity.
            val intent = Intent(activity, BattleModeActivity::class.java)
            intent.putExtra(game_id, gameId)
            activity.startActivity(intent)

            // The fade is applied on the calling activity right after startActivity.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        //通过数据库中的游戏id打开
        fun toThis(activity: Activity, gameSystemId: Int) {
            // Opens the database path, which loads the Game by this id.
            val intent = Intent(activity, BattleModeActivity::class.java)
            intent.putExtra(game_system_id, gameSystemId)
            activity.startActivity(intent)

            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        /**
         * Short names map to db names, e.g. "fc" gives the NES db name and "dc" gives the Sega CD
         * one; any other input, including "", is returned unchanged.
         */
        fun gameEmuName(eName: String): String {
            return when (eName) {
                "sfc" -> {
                    SystemID.SNES.dbname
                }

                "mame" -> {
                    SystemID.MAME2003PLUS.dbname
                }

                "ps" -> {
                    SystemID.PSX.dbname
                }

                "arcade" -> {
                    SystemID.FBNEO.dbname
                }

                "fc" -> {
                    SystemID.NES.dbname
                }

                "dc" -> {
                    SystemID.SEGACD.dbname
                }

                else -> {
                    eName
                }
            }
        }

        //从压缩包中找出要启动的文件名
        fun readDataFile(
            fileName: String,
            file: String,
            emu: String,
        ): String {
            // Returns the name of the entry to launch, or "<fileName>.zip" when the whole archive
            // should be passed on; zipCallback starts as that fallback.
            var zipCallback = "$fileName.zip"
            // On API 34+, the callback records each entry path the zip reader accesses, so a later
            // ZipException can return the last path seen.
            if (Build.VERSION.SDK_INT >= 34) {
                ZipPathValidator.setCallback(object : ZipPathValidator.Callback {
                    override fun onZipEntryAccess(path: String) {
                        zipCallback = path
                    }
                })
            }
            var zipFile: ZipFile? = null
            try {
                zipFile = ZipFile(file)
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    // If iterating the entries throws IllegalArgumentException, the archive name
                    // is returned.
                    val entry: ZipEntry = try {
                        entries.nextElement()
                    } catch (e: IllegalArgumentException) {
                        return "$fileName.zip"
                    }
                    // Directories and entries whose size is zero or unknown (-1) are skipped.
                    if (entry.isDirectory || entry.size <= 0) {
                        continue
                    }
                    // For PSX, the first entry whose name contains "img" or "bin" anywhere is
                    // used, e.g. "game.bin".
                    if (emu == SystemID.PSX.dbname) {
                        if (entry.name.contains("img") || entry.name.contains("bin")) {
                            return entry.name
                        }
                        continue
                    } else if (emu == SystemID.MAME2003PLUS.dbname || emu == SystemID.FBNEO.dbname) {
                        return "$fileName.zip"
                    } else if (emu == SystemID.SNES.dbname) {
                        if (entry.name.contains("smc")) {
                            return entry.name
                        }
                        continue
                    } else if (emu == SystemID.SEGACD.dbname || emu == SystemID.GG.dbname) {
                        if (entry.name.contains("cdi")) {
                            return entry.name
                        }
                        continue
                    } else if (!entry.name.contains("url")) {
                        return entry.name
                    }
                }
            } catch (e: ZipException) {
                // On API 34+ this is the last entry path recorded; below that it is still the
                // archive name.
                return zipCallback
            } finally {
                // Runs even after an early return: the zip is closed and the process-wide callback
                // is cleared.
                zipFile?.close()
                if (Build.VERSION.SDK_INT >= 34) {
                    ZipPathValidator.clearCallback()
                }
            }
            // Reached when no entry matched, e.g. fileName "abc" gives "abc.zip".
            return "$fileName.zip"
        }
    }
}
