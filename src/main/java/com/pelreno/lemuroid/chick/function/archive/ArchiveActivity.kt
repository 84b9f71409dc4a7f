/*
 * Shows the games that have at least one existing save-state slot and lets the user select them,
 * either to delete their state and screenshot files locally or to upload them. resetData fills the
 * list from the view model's state flow. A long press enters delete mode and the upload button
 * enters upload mode; showDelete and showUpload track these modes, and ivClose leaves them. An
 * upload runs in three phases: screenshots go up in one call, the zipped state files follow, and
 * once both pending counters reach zero dealUploadResult asks the view model for one archive
 * record per existing slot. The observers add shares of 10, 30 and 60 to the progress dialog.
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
import com.pelreno.lemuroid.chick.function.login.LoginCommunityActivity
import com.pelreno.lemuroid.chick.utils.FileZipUtils
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle
import com.pelreno.lemuroid.common.coroutines.launchOnState
import com.pelreno.lemuroid.lib.android.RetrogradeAppCompatActivity
import com.pelreno.lemuroid.lib.core.CoresSelection
import com.pelreno.lemuroid.lib.library.GameSystem
import com.pelreno.lemuroid.lib.library.SystemCoreConfig
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import javax.inject.Inject
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

class ArchiveActivity : RetrogradeAppCompatActivity() {
    @Inject
    lateinit var retrogradeDb: RetrogradeDatabase

    @Inject
    lateinit var statesManager: StatesManager

    @Inject
    lateinit var statesPreviewManager: StatesPreviewManager

    @Inject
    lateinit var coresSelection: CoresSelection

    private lateinit var ivClose: ImageView
    private lateinit var llDelete: LinearLayoutCompat
    private lateinit var tvDeleteSize: TextView
    private lateinit var llUpload: LinearLayoutCompat
    private lateinit var tvUploadSize: TextView

    private lateinit var ivNet: ImageView
    private lateinit var recycleList: RecyclerView
    /**
     * Number of zipped state file uploads still awaited. Each non-String uploadFileData emission
     * lowers it by one, and dealUploadResult waits for it to reach zero.
     */
    private var fileCount = 0
    /**
     * Progress points per finished file, computed as 30 / fileCount + 1, so three files add 11
     * each.
     */
    private var fileProgress = 0
    /**
     * Number of screenshot uploads still awaited. dealList raises it by one for its single
     * updateImageFile call.
     */
    private var imageCount = 0
    /**
     * A long press sets showDelete and the first upload click sets showUpload. ivClose clears
     * both, and either one makes each row show its check box.
     */
    private var showDelete: Boolean = false
    private var showUpload: Boolean = false
    private var localData = arrayListOf<GameCore>()
    /**
     * Holds the checked games captured by dealList. dealUploadResult reads it later to pair slots
     * with their uploaded paths.
     */
    private val dealGames: ArrayList<GameCore> = arrayListOf()
    private var progressNum = 0
    /**
     * Points per archive record, computed as 60 / number of uploaded files. The default of 60
     * stays only when fileResult is empty.
     */
    private var dotProgressNum = 60
    /**
     * Number of archive records still awaited. The uploadResult observer forces progress to 100
     * when it drops to zero.
     */
    private var recordCount = 0
    private lateinit var archiveViewModel: ArchiveViewModel
    private lateinit var adapter: BaseQuickAdapter<GameCore, BaseViewHolder>

    private val mProgressDialog by lazy(LazyThreadSafetyMode.NONE) { ProgressDialog.Builder(this) }
    /**
     * Maps each zip file name to its uploaded path, merged across all uploadFileData emissions and
     * cleared before each upload.
     */
    private var fileResult: MutableMap<String, String> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_archive)

        initializeActivity()
    }

    private fun initializeActivity() {
        // The dark theme gets light status bar text and any other theme gets dark text. Both use a
        // transparent status bar with fitsSystemWindows.
        if (UserInfoUtils.getTheme() == "Dark") ImmersionBar.with(this)
            .fitsSystemWindows(true).statusBarColor(R.color.transparent)
            .statusBarDarkFont(false).init()
        else ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.transparent).statusBarDarkFont(true).init()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // Creates the dialog up front at zero progress, so later calls only update and show it.
        mProgressDialog.updateProgress(progressNum).create()

        archiveViewModel = ViewModelProvider(
            this,
            ArchiveViewModel.Factory(applicationContext.applicationContext, retrogradeDb)
        ).get(ArchiveViewModel::class.java)

        recycleList = findViewById(R.id.rv_list)

        llDelete = findViewById(R.id.ll_del_root)
        tvDeleteSize = findViewById(R.id.tv_del_size)

        // Confirming runs dealList, which deletes the files because showUpload is false in delete
        // mode.
        llDelete.setOnClickListener {
            MessageDialog.Builder(this)
                .setMessage(R.string.archive_local_delete_confirm)
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        dealList()
                    }
                }).show()
        }

        llUpload = findViewById(R.id.ll_upload_root)
        tvUploadSize = findViewById(R.id.tv_upload_size)
        llUpload.visibility = View.VISIBLE
        // The first click enters upload mode and shows the check boxes. A click while already in
        // upload mode sends the checked games through dealList.
        llUpload.setOnClickListener {
            if (showUpload) {
                dealList()
            } else {
                showUpload = true
                adapter.notifyDataSetChanged()
                fileSize()
                llDelete.visibility = View.GONE
                llUpload.visibility = View.VISIBLE
                ivNet.visibility = View.GONE
                ivClose.visibility = View.VISIBLE
            }
        }

        ivNet = findViewById(R.id.iv_net)
        ivClose = findViewById(R.id.iv_edit)
        // Opens the online archive list, or the login screen when no user is logged in.
        ivNet.setOnClickListener {
            if (!UserInfoUtils.isLogin()) startActivity(Intent(this, LoginCommunityActivity::class.java))
            else startActivity(Intent(this, ArchiveGamesNetActivity::class.java))
        }

        // Leaves either selection mode. Item checks stay set, but fileSize shows the plain labels
        // because no mode is active.
        ivClose.setOnClickListener {
            showDelete = false
            showUpload = false
            adapter.notifyDataSetChanged()
            fileSize()
            llDelete.visibility = View.GONE
            llUpload.visibility = View.VISIBLE
            ivNet.visibility = View.VISIBLE
            ivClose.visibility = View.GONE
        }


        recycleList.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseQuickAdapter<GameCore, BaseViewHolder>(R.layout.item_archive_game) {
            override fun convert(holder: BaseViewHolder, item: GameCore) {
                val game = item.game
                holder.setText(R.id.tv_name, game.title)
                holder.getViewOrNull<ImageView>(R.id.iv_cover)?.let {
                    it.loadRoundRectangle(game.coverFrontUrl, 6)
                }
                // Shows the newest date among existing slots. If none exists, time stays 0 and the
                // epoch is formatted.
                var time = 0L
                item.infos.forEach {
                    if (it.exists && time < it.date) time = it.date
                }
                holder.setText(R.id.tv_label, SimpleDateFormat.getDateTimeInstance().format(time))
                val delState = holder.getView<ImageView>(R.id.iv_del_state)
                if (item.check) delState.setImageResource(R.drawable.icon_game_checked)
                else delState.setImageResource(R.drawable.icon_game_uncheck)
                // The check box row is visible only while a selection mode is active.
                holder.setGone(R.id.ll_del_root, !(showDelete || showUpload))
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item: GameCore = adapter.data[position]
            // Outside selection modes a tap opens the game's slot screen. Inside them it toggles
            // the check and refreshes the size labels.
            if (!showDelete && !showUpload) {
                startActivity(
                    Intent(
                        this,
                        ArchiveGameActivity::class.java
                    ).putExtra("game", item.game)
                        .putExtra("coreId", item.coreConfig)
                )
            } else {
                item.check = !item.check
                adapter.notifyItemChanged(position)
                fileSize()
            }
        }

        // A long press is ignored in upload mode so the two modes never mix. Otherwise it switches
        // to delete mode and swaps the bottom buttons.
        adapter.setOnItemLongClickListener { _, _, _ ->
            if (showUpload) return@setOnItemLongClickListener true
            showDelete = true
            adapter.notifyDataSetChanged()
            fileSize()
            llDelete.visibility = View.VISIBLE
            llUpload.visibility = View.GONE
            ivNet.visibility = View.GONE
            ivClose.visibility = View.VISIBLE
            true
        }

        recycleList.adapter = adapter

        // A finished screenshot upload is worth 10 points. dealUploadResult proceeds only once the
        // file uploads are also done.
        archiveViewModel.uploadImageData.observe(this) {
            imageCount--
            progressNum += 10
            mProgressDialog.updateProgress(progressNum)
            dealUploadResult()
        }

        archiveViewModel.uploadFileData.observe(this) {
            // A String emission is shown as a message and leaves fileCount and progress unchanged.
            if (it is String) {
                ToastUtils.show(it)
                return@observe
            }
            // Round-trips the payload through Gson to turn the emitted object into a Map<String,
            // String> of zip name to uploaded path.
            val data: Map<String, String> = GsonFactory.getSingletonGson().fromJson(
                GsonFactory.getSingletonGson().toJson(it),
                object : TypeToken<Map<String, String>>() {}.type
            )
            data.forEach { (t, u) ->
                fileResult[t] = u
            }
            fileCount--
            progressNum += fileProgress
            mProgressDialog.updateProgress(progressNum)
            dealUploadResult()
        }

        archiveViewModel.uploadResult.observe(this) {
            progressNum += dotProgressNum
            // Rounding can overshoot, for example 10 + 4×8 + 4×15 = 102, or fall short. The last
            // record sets 100, and only 100 clears the selection and shows the completion toast.
            if (recordCount > 0 && --recordCount == 0) progressNum = 100
            progressNum = progressNum.coerceAtMost(100)
            if (progressNum == 100) {
                adapter.data.forEach { it.check = false }
                adapter.notifyDataSetChanged()
                ToastUtils.show(R.string.archive_upload_completed)
            }
            mProgressDialog.updateProgress(progressNum)
        }

        archiveViewModel.uploadError.observe(this) {
            mProgressDialog.dismiss()
            ToastUtils.show(it)
        }

        // Each view state's game list replaces the adapter data through resetData. The collection
        // is tied to the RESUMED state.
        launchOnState(Lifecycle.State.RESUMED) {
            archiveViewModel.viewStates.collect { resetData(it.downloadGames) }
        }
    }

    /**
     * Sums the screenshot and state file sizes over every slot index of each checked game; a
     * missing file adds 0 because File.length returns 0 for it. Above 1 MiB the size is shown in
     * MB, otherwise in KB, with up to two decimals. For example, 1572864 bytes becomes (1.5MB) and
     * 2048 becomes (2KB). With nothing checked or no mode active, both labels show their plain
     * text.
     */
    private fun fileSize() {
        var fileSize = 0L
        adapter.data.forEach {
            if (it.check) {
                val size = it.infos.size
                for (index in 0 until size) {
                    val dress = statesPreviewManager.getPreviewFile(
                        statesPreviewManager.getSlotScreenshotName(it.game, index),
                        it.coreConfig.coreID.coreName
                    )
                    val save = statesManager.getStateFile(
                        statesManager.getSlotSaveFileName(it.game, index),
                        it.coreConfig.coreID.coreName
                    )
                    fileSize += dress.length()
                    fileSize += save.length()
                }
            }
        }
        if (fileSize > 0 && (showUpload || showDelete)) {
            val df = DecimalFormat("0.##")
            val kbSize = if (fileSize > 1024 * 1024) df.format(fileSize / 1024.0 / 1024.0) + "MB"
            else df.format(fileSize / 1024.0) + "KB"
            tvDeleteSize.text = "($kbSize)"
            tvUploadSize.text = "($kbSize)"
        } else {
            tvDeleteSize.setText(R.string.archive_delete)
            tvUploadSize.setText(R.string.archive_upload)
        }
    }

    /**
     * Applies the current mode's action to the checked games, collecting screenshot and state
     * files in parallel lists for existing slots only. Upload mode needs a login: without one it
     * returns early and keeps the mode. With a login it resets progress, uploads all screenshots
     * in one call and uploads each state file zipped. Otherwise it deletes both files of every
     * existing slot and drops those games from the adapter list. Both completed paths end by
     * leaving selection mode through ivClose.
     */
    fun dealList() {
        dealGames.clear()
        adapter.data.forEach {
            if (it.check) dealGames.add(it)
        }
        if (dealGames.size == 0) {
            ToastUtils.show(R.string.archive_no_check)
            return
        }

        val dress: ArrayList<File> = arrayListOf()
        val save: ArrayList<File> = arrayListOf()

        dealGames.forEach {
            val size = it.infos.size
            for (index in 0 until size) {
                val info = it.infos[index]
                if (info.exists) {
                    val dressFile = statesPreviewManager.getPreviewFile(
                        statesPreviewManager.getSlotScreenshotName(it.game, index),
                        it.coreConfig.coreID.coreName
                    )
                    val saveFile = statesManager.getStateFile(
                        statesManager.getSlotSaveFileName(it.game, index),
                        it.coreConfig.coreID.coreName
                    )
                    dress.add(dressFile)
                    save.add(saveFile)
                }
            }
        }

        if (showUpload) {
            if (!UserInfoUtils.isLogin()) {
                startActivity(Intent(this, LoginCommunityActivity::class.java))
                return
            } else {
                progressNum = 0
                mProgressDialog.updateProgress(progressNum).show()
                val savePacket: ArrayList<File> = arrayListOf()
                imageCount++
                archiveViewModel.updateImageFile(dress)
                save.forEach {
                    // The zip is written beside the state file. dealUploadResult later looks up
                    // the slot's save file name plus .zip in fileResult.
                    val path = it.path + ".zip"
                    FileZipUtils.init().file2Zip(it, path)
                    savePacket.add(File(path))
                }
                fileResult.clear()
                fileCount = savePacket.size
                // For example, 3 zips give 30 / 3 + 1 = 11 points each, 33 in all.
                fileProgress = 30 / fileCount + 1
                archiveViewModel.updateArchiveFile(savePacket)
            }
        } else {
            dress.forEach { it.delete() }
            save.forEach { it.delete() }
            dealGames.forEach { adapter.data.remove(it) }
            adapter.notifyDataSetChanged()
            fileSize()
        }
        ivClose.callOnClick()
    }

    /**
     * Runs after every upload emission but acts only once no screenshot or file upload is pending.
     * It reads the screenshot result map from the view model's last value. It then requests one
     * archive record per existing slot, in the same order as dealList, pairing each screenshot
     * name and zip name with its uploaded path. The !! lookups require both maps to hold every
     * such name and each game to have a romId.
     */
    private fun dealUploadResult() {
        if (imageCount <= 0 && fileCount <= 0) {
            val raw = archiveViewModel.uploadImageData.value
            if (raw is String) {
                ToastUtils.show(raw)
                return
            }
            val data: Map<String, String> = GsonFactory.getSingletonGson().fromJson(
                GsonFactory.getSingletonGson().toJson(raw),
                object : TypeToken<Map<String, String>>() {}.type
            )
            // For example, 3 files give 60 / 3 = 20 points per record, so 10 + 33 + 20 + 20
            // reaches 83 and the last record sets 100.
            if (fileResult.isNotEmpty()) dotProgressNum = 60 / fileResult.size
            // Counts one record per existing slot, matching the buildArchive calls below.
            recordCount = dealGames.sumOf { g -> g.infos.count { it.exists } }
            dealGames.forEach {
                val size = it.infos.size
                for (index in 0 until size) {
                    val info = it.infos[index]
                    if (info.exists) {
                        val dressName =
                            statesPreviewManager.getSlotScreenshotName(it.game, index)
                        val saveName =
                            statesManager.getSlotSaveFileName(it.game, index) + ".zip"
                        val dressPath = data[dressName]!!
                        val savePath = fileResult[saveName]!!
                        archiveViewModel.buildArchive(
                            it.game.romId!!,
                            dressPath, savePath,
                            Build.MANUFACTURER,
                            index,
                            info.date
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps a game only if at least one of its slots exists. The whole slot list, empty slots
     * included, is stored so that list indices match the slot indices used for file names.
     */
    suspend fun resetData(games: List<Game>) {
        localData.clear()
        games.forEach {
            val coreId = gameCoreID(it)
            val infoList = statesManager.getSavedSlotsInfo(it, coreId.coreID)
            for (i in infoList) if (i.exists) {
                localData.add(GameCore(it, coreId, infoList))
                break
            }
        }
        adapter.setNewInstance(localData)
        adapter.notifyDataSetChanged()
    }

    /**
     * Resolves the core config chosen for the game's system. Its core name goes into every state
     * and preview file lookup.
     */
    private suspend fun gameCoreID(game: Game): SystemCoreConfig {
        val system = GameSystem.findById(game.systemId)
        return coresSelection.getCoreConfigForSystem(system)
    }

    /**
     * On pads, adapts the density to a 961 design size on every resource access, using the width
     * as the base only when the screen is wider than tall.
     */
    override fun getResources(): Resources {
        if (LemuroidApplication.isPad()) {
            val screenWidth = AutoSizeConfig.getInstance().screenWidth
            val screenHeight = AutoSizeConfig.getInstance().screenHeight
            AutoSizeCompat.autoConvertDensity(super.getResources(), 961f, screenWidth > screenHeight)
        }
        return super.getResources()
    }


    @dagger.Module
    abstract class Module
}
