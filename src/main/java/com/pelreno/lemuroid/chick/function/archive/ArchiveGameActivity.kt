/*
 * Lists one game's saved state slots and lets the user open battle mode, delete selected slots or
 * upload them. The list loads once from StatesManager slot info. Two flags, showDelete and
 * showUpload, decide how rows render and which bottom bar shows: a long press enters delete mode,
 * the upload bar enters upload mode, and the close icon returns to normal mode. An upload sends
 * preview images and zipped state files through ArchiveViewModel and gathers the returned maps,
 * keyed by file name, through LiveData observers. When both pending counters reach zero, it calls
 * buildArchive for each selected slot while a progress dialog advances.
 */
package com.pelreno.lemuroid.chick.function.archive

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.ToastUtils
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.base.dialog.BaseDialog
import com.pelreno.lemuroid.chick.dialog.MessageDialog
import com.pelreno.lemuroid.chick.dialog.ProgressDialog
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.login.LoginCommunityActivity
import com.pelreno.lemuroid.chick.utils.FileZipUtils
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle
import com.pelreno.lemuroid.chick.widget.DownloadStatusView
import com.pelreno.lemuroid.common.coroutines.launchOnState
import com.pelreno.lemuroid.lib.android.RetrogradeAppCompatActivity
import com.pelreno.lemuroid.lib.library.SystemCoreConfig
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import java.io.File
import java.security.InvalidParameterException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import javax.inject.Inject

class ArchiveGameActivity : RetrogradeAppCompatActivity() {

    private lateinit var game: Game
    private lateinit var config: SystemCoreConfig
    private lateinit var adapter: BaseQuickAdapter<ArchiveGame, BaseViewHolder>
    private lateinit var archiveViewModel: ArchiveViewModel

    /**
     * Lazy without synchronization; it is only touched from UI callbacks and observers in this
     * activity.
     */
    private val mProgressDialog by lazy(LazyThreadSafetyMode.NONE) { ProgressDialog.Builder(this@ArchiveGameActivity)}
    /**
     * Upload progress percentage. It resets to 0 when an upload starts, gains 10 per image result,
     * fileProgress per file result and dotProgressNum per archive result, and is capped at 100 in
     * the uploadResult observer.
     */
    private var progressNum =0
    /**
     * The two mode flags are read by the adapter's convert, the click handlers and fileSize, so
     * every change is followed by notifyDataSetChanged and fileSize.
     */
    private var showDelete = false
    private var showUpload = false
    private lateinit var llDelete : LinearLayoutCompat
    private lateinit var tvDeleteSize : TextView
    private lateinit var llUpload : LinearLayoutCompat
    private lateinit var tvUploadSize : TextView
    private lateinit var ivNet:ImageView
    private lateinit var ivClose:ImageView
    /**
     * Pending image upload batches. dealList sends all images in one call, so it rises by one per
     * upload and falls by one per uploadImageData emission.
     */
    private var imageCount = 0
    /**
     * Pending file results, set to the number of zip files; only non-error uploadFileData
     * emissions decrement it.
     */
    private var fileCount = 0
    /**
     * Snapshot of the items checked at the last dealList, reused by dealUploadResult to build
     * archives.
     */
    private val dealGames = ArrayList<ArchiveGame>()
    /**
     * Merged results of every file upload emission, keyed by zip file name; cleared before each
     * upload.
     */
    private val fileResult = HashMap<String, String>()
    /**
     * Each archive result's share of the final 60 progress points, recomputed by ceiling division
     * in dealUploadResult.
     */
    private var dotProgressNum = 60
    /**
     * Computed as (30 / fileCount) + 1; with 3 files that is 11 each, so 33 points in all.
     */
    private var fileProgress = 0
    private lateinit var recycleList : RecyclerView
    @Inject lateinit var statesManager: StatesManager
    @Inject lateinit var statesPreviewManager: StatesPreviewManager
    @Inject lateinit var retrogradeDb: RetrogradeDatabase


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_archive)
        initializeActivity()
    }

    private fun initializeActivity() {
        // The status bar font is light on the Dark theme and dark otherwise.
        if (UserInfoUtils.theme == "Dark")
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init()
        else
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The dialog is built up front at 0 so observers can update it; it is only shown when an
        // upload starts.
        mProgressDialog.updateProgress(progressNum).create()
        val context = applicationContext.applicationContext
        // Application context goes to the factory, so the ViewModel does not hold this activity.
        val factory = ArchiveViewModel.Factory(context, retrogradeDb)
        archiveViewModel = ViewModelProvider(this, factory).get(ArchiveViewModel :: class.java)

        val extras = intent?.extras
        // Both extras are required; a missing or wrongly typed value throws, and the activity
        // fails during onCreate.
        game = extras?.getSerializable("game") as? Game
            ?: throw InvalidParameterException("Missing EXTRA_GAME")

        config = extras?.getSerializable("coreId") as? SystemCoreConfig
            ?: throw InvalidParameterException("Missing EXTRA_SYSTEM_CORE_CONFIG")

        llDelete = findViewById(R.id.ll_del_root)
        tvDeleteSize = findViewById(R.id.tv_del_size)
        llDelete.setOnClickListener {
            // Confirming runs dealList; the delete bar is only visible in delete mode, so dealList
            // takes its delete branch.
            MessageDialog.Builder(this@ArchiveGameActivity)
                .setMessage(R.string.archive_local_delete_confirm)
                .setListener(object : MessageDialog.OnListener{
                    override fun onConfirm(dialog: BaseDialog) {
                        dealList()
                    }
                }).show()
        }

        llUpload = findViewById(R.id.ll_upload_root)
        tvUploadSize = findViewById(R.id.tv_upload_size)
        llUpload.visibility = View.VISIBLE
        // The first tap enters upload mode; a second tap, while in upload mode, uploads the
        // checked slots.
        llUpload.setOnClickListener {
            if (showUpload)
                dealList()
            else {
                showUpload = true
                adapter.notifyDataSetChanged()
                fileSize()
                llDelete.visibility = View.GONE
                llUpload.visibility = View.VISIBLE
                ivNet.visibility = View.GONE
                ivClose.visibility= View.VISIBLE
            }
        }

        // The listeners above only read ivNet and ivClose when clicked, which is after these
        // assignments.
        ivNet = findViewById(R.id.iv_net)
        ivClose = findViewById(R.id.iv_edit)

        ivNet.setOnClickListener {
            // The online archive screen needs a login and receives the ROM id under the "game"
            // extra.
            if (!UserInfoUtils.isLogin()){
                startActivity(Intent(this@ArchiveGameActivity, LoginCommunityActivity::class.java))
            }
            else{
                val intent = Intent(this, ArchiveNetActivity::class.java)
                startActivity(
                    intent.putExtra("game", game.romId)
                )
            }
        }
        // Returns to normal mode. Item check flags are kept, so re-entering a mode shows the
        // earlier selection.
        ivClose.setOnClickListener {
            showDelete = false
            showUpload = false
            adapter.notifyDataSetChanged()
            fileSize()
            llDelete.visibility = View.GONE
            llUpload.visibility = View.VISIBLE
            ivNet.visibility = View.VISIBLE
            ivClose.visibility= View.GONE
        }

        recycleList = findViewById(R.id.rv_list)
        recycleList.layoutManager = LinearLayoutManager(this)
        adapter =
            object : BaseQuickAdapter<ArchiveGame, BaseViewHolder>
                (R.layout.item_archive_games) {
                override fun convert(holder: BaseViewHolder, item: ArchiveGame) {
                    holder.getViewOrNull<ImageView>(R.id.iv_cover)?.loadRoundRectangle(item.bitmap, 6)
                    holder.setText(R.id.tv_time, SimpleDateFormat.getDateTimeInstance().format(item.date))
                    // The label is 1-based: slot index 0 shows as 1.
                    holder.setText(R.id.tv_label, context.getString(R.string.game_menu_state, (item.index+1).toString()))
                    val downloadStatusView = holder.getView<DownloadStatusView>(R.id.view_status)
                    // Local slots always show the status view as complete, at 100.
                    downloadStatusView.setProgress(100)
                    downloadStatusView.setDownloadStatus(1)
                    val ivDel = holder.getView<ImageView>(R.id.iv_del_state)
                    if (item.check)
                        ivDel.setImageResource(R.drawable.icon_game_checked)
                    else
                        ivDel.setImageResource(R.drawable.icon_game_uncheck)
                    // The checkbox area shows only in delete or upload mode; the status view shows
                    // only in normal mode.
                    holder.setGone(R.id.ll_del_root, !showDelete && !showUpload)
                    holder.setGone(R.id.view_status, showDelete || showUpload)
                }
            }

        // In normal mode any row starts BattleModeActivity with game.id, whichever slot was
        // tapped; in a selection mode the tap toggles the item and refreshes the size label.
        adapter.setOnItemClickListener{ _ , _, position ->
            val item = adapter.data[position]
            if (!showDelete && !showUpload)
                BattleModeActivity.toThis(this, game.id)
            else {
                item.check = !item.check
                adapter.notifyItemChanged(position)
                fileSize()
            }
        }

        // A long press is ignored during upload mode, otherwise it switches to delete mode;
        // returning true consumes the event.
        adapter.setOnItemLongClickListener { _, _, _ ->
            if (showUpload) return@setOnItemLongClickListener true
            showDelete = true
            adapter.notifyDataSetChanged()
            fileSize()
            llDelete.visibility = View.VISIBLE
            llUpload.visibility = View.GONE
            ivNet.visibility = View.GONE
            ivClose.visibility= View.VISIBLE
            true
        }
        recycleList.adapter = adapter

        archiveViewModel.uploadImageData.observe(this, Observer {
            imageCount -= 1
            progressNum +=10
            mProgressDialog.updateProgress(progressNum)
            dealUploadResult()
        })
        archiveViewModel.uploadFileData.observe(this, Observer {
            // A String payload is an error message. fileCount is not decremented for it, so
            // dealUploadResult will not proceed for this upload.
            if (it is String){
                ToastUtils.show(it)
                return@Observer
            }
            // A Gson round trip turns the untyped result into Map<String, String>.
            val resultMap: Map<String, String> = GsonFactory.getSingletonGson().fromJson(
                GsonFactory.getSingletonGson().toJson(it),
                object : TypeToken<Map<String, String>>() {}.type
            )
            for (key in resultMap.keys){
                fileResult[key] = resultMap[key]!!
            }
            fileCount -= 1
            progressNum += fileProgress
            mProgressDialog.updateProgress(progressNum)
            dealUploadResult()
        })
        // One emission per buildArchive call. With 2 files: 10 for the image, 2 × 16 for the files
        // gives 42, then 30 per archive gives 72 and 102, capped to 100, which clears all checks
        // and shows the completion toast.
        archiveViewModel.uploadResult.observe(this, Observer {
            progressNum += dotProgressNum
            if (progressNum>100) progressNum = 100
            if (progressNum == 100){
                for (data in adapter.data){
                    data.check = false
                }
                adapter.notifyDataSetChanged()
                ToastUtils.show(R.string.archive_upload_completed)
            }
            mProgressDialog.updateProgress(progressNum)
        })
        // Any error closes the dialog at once and shows the message.
        archiveViewModel.uploadError.observe(this, Observer {
            mProgressDialog.dismiss()
            ToastUtils.show(it)
        })


        // Slot loading is a suspend function, so it is started through launchOnState with the
        // RESUMED state.
        launchOnState(Lifecycle.State.RESUMED) { setupLoadPreference(game, config) }

    }

    /**
     * Sums preview and state file lengths of checked items (File.length gives 0 for a missing
     * file). 1572864 bytes shows "(1.5MB)" and 2048 shows "(2KB)"; exactly 1048576 falls to the KB
     * branch as "(1024KB)". With nothing checked, or outside a selection mode, the default labels
     * return.
     */
    private fun fileSize(){
        var totalLength = 0.toLong()
        for (data in adapter.data){
            if (data.check){
                val previewFile = statesPreviewManager.getPreviewFile(statesPreviewManager.getSlotScreenshotName(game, data.index), config.coreID.coreName)
                val fileName = statesManager.getSlotSaveFileName(game, data.index)
                val stateFile = statesManager.getStateFile(fileName, config.coreID.coreName)
                totalLength += previewFile.length()+stateFile.length()
            }
        }
        if (totalLength > 0 && (showUpload || showDelete)){
            var showSize = ""
            val df = DecimalFormat("0.##")
            if (totalLength > 1048576)
                showSize = "(${df.format(totalLength/1024.0/1024.0)}MB)"

            else
                showSize = "(${df.format(totalLength/1024.0)}KB)"
            tvDeleteSize.text = showSize
            tvUploadSize.text = showSize
        } else{
            tvDeleteSize.setText(R.string.archive_delete)
            tvUploadSize.setText(R.string.archive_upload)
        }
    }

    /**
     * Does the delete or the upload for the checked items, depending on showUpload; with nothing
     * checked it only shows a toast.
     */
    fun dealList(){
        dealGames.clear()
        for (game in adapter.data) { if (game.check) dealGames.add(game) }
        if (dealGames.size== 0) {
            ToastUtils.show(R.string.archive_no_check)
            return
        }

        val imageList = ArrayList<File>()
        val fileList = ArrayList<File>()
        for (gameInfo in dealGames) {
            if (gameInfo.check){
                val fileName = statesPreviewManager.getSlotScreenshotName(game, gameInfo.index)
                imageList.add(statesPreviewManager.getPreviewFile(fileName, config.coreID.coreName))
                val fileName2 = statesManager.getSlotSaveFileName(game, gameInfo.index)
                fileList.add(statesManager.getStateFile(fileName2, config.coreID.coreName))

            }
        }

        if (showUpload){
            // If not logged in, it opens the login screen and returns early, so the current mode
            // and selection stay.
            if (!UserInfoUtils.isLogin()) {
                startActivity(Intent(this, LoginCommunityActivity::class.java))
                return
            }
            else{
                progressNum = 0
                mProgressDialog.updateProgress(progressNum).show()
                val fileList2 = ArrayList<File>()
                imageCount++
                archiveViewModel.updateImageFile(imageList)
                // Each state file is zipped next to itself as "<path>.zip", and those zips are
                // uploaded. Their names must match the keys dealUploadResult looks up.
                for (file in fileList){
                    val path = file.path+".zip"
                    FileZipUtils.init().file2Zip(file, path)
                    fileList2.add(File(path))
                }
                fileResult.clear()
                // dealGames is non-empty here and adds one file per item, so fileCount is at least
                // 1 and the division below cannot hit zero.
                fileCount = fileList2.size
                fileProgress = 30/fileCount+1
                archiveViewModel.updateArchiveFile(fileList2)
            }
        } else {
            // Deletion removes both files of each slot from disk and the item from the list.
            for (file in imageList) { file.delete() }
            for (file in fileList) file.delete()
            for (gameInfo in dealGames) { adapter.data.remove(gameInfo) }
            adapter.notifyDataSetChanged()
            fileSize()
        }
        // Both branches end by returning the screen to normal mode.
        ivClose.callOnClick()
    }

    /**
     * Runs only after the image batch and every file result have arrived, then builds one archive
     * per selected slot.
     */
    private fun dealUploadResult() {
        if (imageCount <= 0 && fileCount <= 0){
            // Reads the latest image emission. A String there is an error message, and no archives
            // are built.
            val imageResult = archiveViewModel.uploadImageData.value

            if (imageResult is String) {
                ToastUtils.show(imageResult)
                return
            }
            val resultMap: Map<String, String> = GsonFactory.getSingletonGson().fromJson(
                GsonFactory.getSingletonGson().toJson(imageResult),
                object : TypeToken<Map<String, String>>() {}.type
            )
            // Ceiling division spreads 60 points over the results: 7 files give (60 + 6) / 7 = 9
            // each, which the cap trims to 100.
            if (fileResult.isEmpty()) return
            dotProgressNum = (60 + fileResult.size - 1)/(fileResult.size)

            for (i in 0 until dealGames.size){
                val gameData = dealGames[i]
                if (gameData.check){
                    val fileName = statesPreviewManager.getSlotScreenshotName(game, gameData.index)
                    val fileName2 = statesManager.getSlotSaveFileName(game, gameData.index)+".zip"
                    // The preview is looked up by screenshot name and the state by its ".zip"
                    // name, matching how dealList named the uploads.
                    val previewData = resultMap[fileName]!!
                    val fileData = fileResult[fileName2]!!
                    // Build.MANUFACTURER is sent along with the slot index and save date.
                    archiveViewModel.buildArchive(game.romId!!, previewData, fileData, Build.MANUFACTURER, gameData.index, gameData.date)
                }
            }
        }
    }

    /**
     * Only existing slots are added, keeping their original index so labels and file names line up
     * across gaps: if slots 0 and 2 exist, the rows read 1 and 3.
     */
    private suspend fun setupLoadPreference(game: Game, systemCoreConfig: SystemCoreConfig) {
        val slots = statesManager.getSavedSlotsInfo(game, systemCoreConfig.coreID)
        adapter.data.clear()
        slots.forEachIndexed { index, slotSaveInfo ->
            if (slotSaveInfo.exists) {
                val previewFile = statesPreviewManager.getPreviewFile(statesPreviewManager.getSlotScreenshotName(game, index),
                    config.coreID.coreName)
                adapter.data.add(ArchiveGame(index, previewFile, slotSaveInfo.date))
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun getResources(): Resources {
        // On tablets, density is recalculated on every call with a 961 design width, using width
        // greater than height as the orientation flag.
        if (LemuroidApplication.isPad()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 961F, AutoSizeConfig.getInstance().screenWidth > AutoSizeConfig.getInstance().screenHeight)
        }
        return super.getResources()
    }

    /**
     * A nested Dagger module with no bindings declared in this class.
     */
    @dagger.Module
    abstract class Module
}
