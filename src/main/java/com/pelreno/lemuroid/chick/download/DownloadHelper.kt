/*
 * Wraps an Aria download receiver to start, stop, resume and cancel ROM downloads, and to turn its
 * task records into DownloadBean objects for display. At init it resolves a "Roms" folder under
 * the app's external files directory and keeps that path in saveUrl. urlToFilePath joins saveUrl
 * with the URL's last segment to build each target path. startDownload stores a
 * DownloadIncomingBean as Gson JSON in the task's extend field, and every gameUid lookup and list
 * builder parses that JSON back from each task's str. Overloads that take a taskId skip this
 * lookup and address the task directly.
 */
package com.pelreno.lemuroid.chick.download

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadReceiver
import com.arialyy.aria.util.CommonUtil
import com.hjq.gson.factory.GsonFactory
import com.pelreno.lemuroid.app.LemuroidApplication
import java.io.File

object DownloadHelper {
    /**
     * Registered with this object and shared by every method, so all lookups read the same task
     * list.
     */
    private val aria: DownloadReceiver = Aria.download(this)

    /**
     * Starts as the external files directory path and is replaced in init by its "Roms" subfolder.
     * It is null when the application context or that directory is unavailable.
     */
    var saveUrl: String?

    init {
        saveUrl = LemuroidApplication.context?.getExternalFilesDir(null)?.absolutePath

        aria.run {
            // mkdir creates only the last level, so the external files directory must already
            // exist. The path is kept whether or not creation succeeds.
            saveUrl = File(saveUrl, "Roms").run {
                if (!exists()) {
                    mkdir()
                }
                path
            }
        }
    }

    /**
     * Example: a URL ending in "/roms/sf2.zip" with emulatorName "Arcade" gives saveUrl +
     * "/fbneo/sf2.zip", and any other emulator gives saveUrl + "/sf2.zip". With no slash in the
     * URL, lastIndexOf returns -1, so the whole string becomes the file name.
     */
    fun urlToFilePath(urlString: String,emulatorName:String ="") = StringBuilder().run {
        // 实际文件路径
        val fileName = urlString.substring(urlString.lastIndexOf("/") + 1)
        // Ignores case and matches ARCADE anywhere in the name, so "Arcade (FBNeo)" also goes to
        // the fbneo folder.
        if (emulatorName.uppercase().contains("ARCADE")){
            append(saveUrl)
                .append("/fbneo/")
                .append(fileName)
        }else{
            append(saveUrl)
                .append("/")
                .append(fileName)
        }

    }.toString()


    /**
     * Returns the task id from create(). The game details travel with the task as JSON so that the
     * list and lookup methods can rebuild them later.
     */
    fun startDownload(
        gameUid: String,
        gameName: String,
        categoryName: String,
        emulatorName: String,
        downloadUrl: String,
        imageUrl: String,
        fileSize: String
    ): Long {
        // The path depends only on the URL's file name, so two URLs with the same last segment map
        // to one file. ignoreFilePathOccupy lets the second task run anyway.
        return aria.load(downloadUrl) // 传入任务的下载地址
            .setFilePath(urlToFilePath(downloadUrl,emulatorName)) // 文件保存路径
            .ignoreFilePathOccupy() // 忽略文件路径占用，当新任务的文件保存路径和已存在的任务的文件保存路径相同时，让新任务可以继续执行
            .ignoreCheckPermissions() // 忽略权限检测
            .setExtendField(
                GsonFactory.getSingletonGson().toJson(
                    DownloadIncomingBean(
                        gameUid,
                        gameName,
                        categoryName,
                        emulatorName,
                        downloadUrl,
                        imageUrl,
                        fileSize
                    )
                )
            ) // 设置扩展字段
            .create() // 创建并启动下载，返回的taskId，我们可以将这个taskId保存到列表中，来及时控制这个任务
    }

    /**
     * Parses each task's stored JSON in turn until one carries this gameUid. It does nothing when
     * the task list is null or no task matches.
     */
    fun stopDownload(gameUid: String) {
        aria.taskList?.firstOrNull {
            GsonFactory.getSingletonGson().fromJson(it.str,DownloadIncomingBean::class.java).gameUid == gameUid
        }?.let {
            aria.load(it.id) // 传入任务ID
                .ignoreCheckPermissions() // 忽略权限检测
                .stop() // 停止下载
        }
    }

    fun stopDownload(taskId: Long) {
        aria.load(taskId) // 传入任务ID
            .ignoreCheckPermissions() // 忽略权限检测
            .stop() // 停止下载
    }

    fun resumeDownload(gameUid: String) {
        aria.taskList?.firstOrNull {
            GsonFactory.getSingletonGson().fromJson(it.str,DownloadIncomingBean::class.java).gameUid == gameUid
        }?.let {
            aria.load(it.id) // 传入任务ID
                .ignoreCheckPermissions() // 忽略权限检测
                .resume() // 重新启动任务
        }
    }

    fun resumeDownload(taskId: Long) {
        aria.load(taskId) // 传入任务ID
            .ignoreCheckPermissions() // 忽略权限检测
            .resume() // 重新启动任务
    }

    /**
     * cancel removes the task record, so afterwards the task no longer appears in
     * getAllDownloadList or the gameUid lookups.
     */
    fun cancelDownload(gameUid: String, isDeleteLocalFile: Boolean = false) {
        aria.taskList?.firstOrNull {
            GsonFactory.getSingletonGson().fromJson(it.str,DownloadIncomingBean::class.java).gameUid == gameUid
        }?.let {
            aria.load(it.id) // 传入任务ID
                .ignoreCheckPermissions() // 忽略权限检测
                .cancel(isDeleteLocalFile) // 停止任务并删除任务数据，如果isDeleteLocalFile为true，同时会删除本地文件
        }
    }

    fun cancelDownload(taskId: Long, isDeleteLocalFile: Boolean = false) {
        aria.load(taskId) // 传入任务ID
            .ignoreCheckPermissions() // 忽略权限检测
            .cancel(isDeleteLocalFile) // 停止任务并删除任务数据，如果isDeleteLocalFile为true，同时会删除本地文件
    }

    /**
     * Builds one DownloadBean per task in list order and returns an empty list when the task list
     * is null. Progress is turned into an upper-cased readable size. The total size prefers Aria's
     * formatted size and falls back to the fileSize string given at start.
     */
    fun getAllDownloadList(): List<DownloadBean> {
        return mutableListOf<DownloadBean>().apply {
            aria.taskList?.forEach {
                val bean = GsonFactory.getSingletonGson().fromJson(it.str,DownloadIncomingBean::class.java)
                val currentProgress = CommonUtil.formatFileSize(it.currentProgress.toDouble()).uppercase()
                add(DownloadBean(
                    it.id,
                    it.state,
                    bean.gameUid,
                    bean.gameName,
                    bean.categoryName,
                    bean.emulatorName,
                    currentProgress,
                    it.convertFileSize?.uppercase() ?: bean.fileSize,
                    it.convertSpeed,
                    it.percent,
                    it.filePath,
                    bean.imageUrl
                ))
            }
        }
    }

    /**
     * Only tasks in state 1 contribute their gameUid, though each task's JSON is parsed first.
     */
    fun getAllCompleteDownloadList(): List<String> {
        return mutableListOf<String>().apply {
            aria.taskList?.forEach {
                val bean = GsonFactory.getSingletonGson().fromJson(it.str,DownloadIncomingBean::class.java)
                // 状态 1：下载完成
                if (it.getState() == 1) {
                    add(bean.gameUid)
                }
            }
        }
    }

    /**
     * Returns null when Aria has no entity for this id.
     */
    fun getDownloadBean(taskId :Long): DownloadBean? {
        return aria.getDownloadEntity(taskId)?.let {
            val bean = GsonFactory.getSingletonGson().fromJson(it.str,DownloadIncomingBean::class.java)
            val currentProgress = CommonUtil.formatFileSize(it.currentProgress.toDouble()).uppercase()
            DownloadBean(
                it.id,
                it.state,
                bean.gameUid,
                bean.gameName,
                bean.categoryName,
                bean.emulatorName,
                currentProgress,
                it.convertFileSize?.uppercase() ?: bean.fileSize,
                it.convertSpeed,
                it.percent,
                it.filePath,
                bean.imageUrl
            )
        }
    }

    /**
     * Returns on the first match, so if several tasks share a gameUid only the earliest in the
     * list is reported. Returns null when none match or the list is null.
     */
    fun getDownloadBean(gameUid : String): DownloadBean? {
        aria.taskList?.forEach {
            val bean = GsonFactory.getSingletonGson().fromJson(it.str,DownloadIncomingBean::class.java)
            if (bean.gameUid == gameUid) {
                val currentProgress = CommonUtil.formatFileSize(it.currentProgress.toDouble()).uppercase()
                return DownloadBean(
                    it.id,
                    it.state,
                    bean.gameUid,
                    bean.gameName,
                    bean.categoryName,
                    bean.emulatorName,
                    currentProgress,
                    it.convertFileSize?.uppercase() ?: bean.fileSize,
                    it.convertSpeed,
                    it.percent,
                    it.filePath,
                    bean.imageUrl
                )
            }
        }
        return null
    }
}
