/*
 * A WorkManager coroutine worker that copies the download list kept by DownloadHelper into the
 * game table of RetrogradeDatabase. doWork injects the database, puts the worker in the foreground
 * with an indexing notification, then runs insertGame on the IO dispatcher. For each download
 * record, insertGame looks up a Game by a file URI built from the save path. It then either
 * inserts a new row or updates the file name, progress, size, task id and cover of the row it
 * found. The nested Dagger Module and Subcomponent put an injector factory for this class into a
 * map keyed by WorkerKey.
 */
package com.pelreno.lemuroid.chick.work

import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.pelreno.lemuroid.app.mobile.shared.NotificationsManager
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.lib.injection.AndroidWorkerInjection
import com.pelreno.lemuroid.lib.injection.WorkerKey
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import dagger.Binds
import dagger.android.AndroidInjector
import dagger.multibindings.IntoMap
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GameManagerIndexWork(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    /**
     * Set by AndroidWorkerInjection.inject at the start of doWork; being lateinit, any read before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrogradeDb: RetrogradeDatabase

    override suspend fun doWork(): Result {
        // Must run before insertGame, which reads retrogradeDb.
        AndroidWorkerInjection.inject(this)
        val notificationsManager = NotificationsManager(applicationContext)
        // Both branches use notification id 1; the data-sync service type constant exists only
        // from API 29 (Q), so older devices get the two-argument constructor.
        val foregroundInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundInfo(
                    1,
                    notificationsManager.libraryIndexingNotification(),
                    FOREGROUND_SERVICE_TYPE_DATA_SYNC,
                )
            } else {
                ForegroundInfo(
                    1,
                    notificationsManager.libraryIndexingNotification(),
                )
            }
        setForegroundAsync(foregroundInfo)
        withContext(Dispatchers.IO) {
            // Any exception from insertGame is caught and logged here and the worker still returns
            // success, so rows written before the failure stay and WorkManager does not retry.
            kotlin.runCatching(
                block = {
                    insertGame()
                },
            ).onFailure {
                Timber.e(it, "Library indexing work terminated with an exception:")
            }
        }

  return Result.success()
    }


    // 将下载的游戏插入或更新到数据库
    private fun insertGame() {
        Log.e("TAG", "insertGame start")
        val downloadList = DownloadHelper.getAllDownloadList()
        for (bean in downloadList) {
            val dbgame: Game? =
                retrogradeDb.gameDao().selectByFileUri(
                    Uri.fromFile(File(bean.saveUrl))
                        .toString().replace(
                            "Roms",
                            "roms",
                        ),
                )
            val saveUrl = bean.saveUrl
            val gameUid = bean.gameUid
            // The last path segment, e.g. "mario.zip"; the next step removes every ".zip" in it,
            // giving "mario".
            var zipFileName = saveUrl.substring(saveUrl.lastIndexOf('/') + 1)
            var fileName: String =
                zipFileName.replace(
                    ".zip",
                    "",
                )
            val emulatorName = bean.emulatorName.lowercase(Locale.ROOT)
            // Becomes systemId on insert and is also passed to readDataFile.
            val gameEmuName = BattleModeActivity.gameEmuName(emulatorName)

            var readDataFile: String? = ""
            // With state 1 the stored file name comes from BattleModeActivity.readDataFile; any
            // other state stores the archive name, e.g. "mario" gives "mario.zip".
            if (bean.state == 1) {
                readDataFile = BattleModeActivity.readDataFile(
                    fileName,
                    saveUrl,
                    gameEmuName,
                )
            } else {
                readDataFile = fileName + ".zip"
            }

            // No matching row, so a new Game is built with lastIndexedAt 0 and download true.
            if (dbgame == null) {
                val mIconImage = bean.iconImage
                val gameName = bean.gameName
                val mPercent = bean.percent
                val mFileSize = bean.fileSize
                var filesize: Long? = null
                // Units are tested in the order kb, mb, gb, b, since all three longer units also
                // contain "b". For example, "1.5mb" gives 1.5 * 1048576 = 1572864. The kb and mb
                // results pass through toInt, which caps them at Int.MAX_VALUE. The gb branch
                // converts straight to Long, so "2gb" gives 2147483648.
                if (null != mFileSize) {
                    var lowerCase = mFileSize.lowercase(Locale.ROOT)
                    if (lowerCase.contains("kb")) {
                        lowerCase = lowerCase.replace("kb", "")
                        //将单位进行统一
                        filesize = (lowerCase.toDouble() * 1024).toInt().toLong()
                    } else if (lowerCase.contains("mb")) {
                        lowerCase = lowerCase.replace("mb", "")
                        filesize = (lowerCase.toDouble() * 1024 * 1024).toInt().toLong()
                    } else if (lowerCase.contains("gb")) {
                        lowerCase = lowerCase.replace("gb", "")
                        //将单位进行统一
                        filesize = (lowerCase.toDouble() * 1024 * 1024 * 1024).toLong()
                    } else if (lowerCase.contains("b")) {
                        lowerCase = lowerCase.replace("b", "")
                        filesize = lowerCase.toDouble().toInt().toLong()
                    } else {
                        // With no unit the text must be a whole number; "12.5" or any other
                        // non-numeric rest throws NumberFormatException, which ends the whole loop
                        // at runCatching.
                        filesize = lowerCase.toLong()
                    }
                }
                val taskId = bean.taskId
                val game =
                    Game(
                        systemId = gameEmuName,
                        fileUri = Uri.fromFile(File(saveUrl)).toString().replace("Roms", "roms"),
                        title = gameName,
                        fileName = readDataFile,
                        developer = null,
                        coverFrontUrl = mIconImage,
                        lastIndexedAt = 0L,
                        lastPlayedAt = null,
                        isFavorite = false,
                        fileSize = filesize,
                        lbColor = gameUid,
                        percent = mPercent,
                        download = true,
                        taskId = taskId,
                    )
                retrogradeDb.gameDao().insert(game)
            } else {
                //更新需要update的内容
                dbgame.fileName = readDataFile
                dbgame.percent = bean.percent

                // Same size parsing as the insert branch; keep the two in step so new and existing
                // rows get the same byte count.
                val mFileSize = bean.fileSize
                var filesize: Long? = null
                if (null != mFileSize) {
                    var lowerCase = mFileSize.lowercase(Locale.ROOT)
                    if (lowerCase.contains("kb")) {
                        lowerCase = lowerCase.replace("kb", "")
                        //将单位进行统一
                        filesize = (lowerCase.toDouble() * 1024).toInt().toLong()
                    } else if (lowerCase.contains("mb")) {
                        lowerCase = lowerCase.replace("mb", "")
                        //将单位进行统一
                        filesize = (lowerCase.toDouble() * 1024 * 1024).toInt().toLong()
                    } else if (lowerCase.contains("gb")) {
                        lowerCase = lowerCase.replace("gb", "")
                        //将单位进行统一
                        filesize = (lowerCase.toDouble() * 1024 * 1024 * 1024).toLong()
                    } else if (lowerCase.contains("b")) {
                        lowerCase = lowerCase.replace("b", "")
                        filesize = lowerCase.toDouble().toInt().toLong()
                    } else {
                        filesize = lowerCase.toLong()
                    }
                }
                dbgame.fileSize = filesize
                dbgame.taskId = bean.taskId
                dbgame.coverFrontUrl = bean.iconImage
                dbgame.download = true
                // Title, systemId, fileUri and lbColor of an existing row are left as stored; only
                // the fields set above change.
                retrogradeDb.gameDao().update(dbgame)
            }
        }
    }

    /**
     * Binds this worker's Subcomponent.Builder into the multibound map under WorkerKey, as an
     * AndroidInjector.Factory for ListenableWorker.
     */
    @dagger.Module(subcomponents = [GameManagerIndexWork.Subcomponent::class])
    abstract class Module {
        @Binds
        @IntoMap
        @WorkerKey(GameManagerIndexWork::class)
        abstract fun bindMyWorkerFactory(builder: GameManagerIndexWork.Subcomponent.Builder): AndroidInjector.Factory<out ListenableWorker?>
    }

    /**
     * Provides the AndroidInjector that fills retrogradeDb; its Builder is the factory the Module
     * binds.
     */
    @dagger.Subcomponent
    interface Subcomponent : AndroidInjector<GameManagerIndexWork> {
        @dagger.Subcomponent.Builder
        abstract class Builder : AndroidInjector.Builder<GameManagerIndexWork>()
    }
}
