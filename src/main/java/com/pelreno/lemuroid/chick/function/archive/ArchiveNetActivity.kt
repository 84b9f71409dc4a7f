/*
 * Shows the save states stored online for one game and lets the user either download one into the
 * local state slot or delete several at once. After the layout is set, initializeActivity wires
 * the views, builds the list adapter, subscribes to the view model's error, delete and list
 * LiveData, and only then requests the list for the "game" extra. The showDelete flag is shared by
 * the adapter's binding, the click handlers and the close button, and it switches the list between
 * download mode and selection mode. Deletions go through dealList, and the deleteMsg observer
 * reloads the list once they finish. Downloads go through downArchive, which resolves the local
 * game and its core to find where the files should go.
 */
package com.pelreno.lemuroid.chick.function.archive

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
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
import com.pelreno.lemuroid.chick.entity.ArchiveNetEntity
import com.pelreno.lemuroid.chick.utils.FileZipUtils
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle
import com.pelreno.lemuroid.chick.widget.DownloadStatusView
import com.pelreno.lemuroid.lib.android.RetrogradeAppCompatActivity
import com.pelreno.lemuroid.lib.core.CoresSelection
import com.pelreno.lemuroid.lib.library.GameSystem
import com.pelreno.lemuroid.lib.library.SystemCoreConfig
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager
import java.io.File
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

class ArchiveNetActivity : RetrogradeAppCompatActivity() {
    @Inject
    lateinit var statesManager: StatesManager

    @Inject
    lateinit var statesPreviewManager: StatesPreviewManager

    @Inject
    lateinit var coresSelection: CoresSelection

    @Inject
    lateinit var retrogradeDb: RetrogradeDatabase

    /**
     * Set from the "game" extra at the end of initializeActivity. It is used both for the first
     * load and for the reload after a deletion.
     */
    private var gameId = ""
    private lateinit var loading: LottieAnimationView
    /**
     * When true, rows show a check icon instead of the download status, and a tap toggles the
     * row's check flag instead of starting a download.
     */
    private var showDelete = false
    private lateinit var adapter: BaseQuickAdapter<ArchiveNetEntity, BaseViewHolder>
    private lateinit var ivClose: ImageView
    private lateinit var tvDeleteSize: TextView
    private lateinit var llDelete: LinearLayoutCompat
    private lateinit var archiveNetViewModel: ArchiveNetViewModel
    /**
     * The lazy value is created without locking, so it is built on first access. That first access
     * is the create() call during initialization.
     */
    internal val mProgressDialog by lazy(LazyThreadSafetyMode.NONE) { ProgressDialog.Builder(this) }
    private lateinit var recycleList: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_archive)
        findViewById<TextView>(R.id.tv_title).setText(R.string.archive_cloud_title)
        initializeActivity()
    }

    private fun initializeActivity() {
        // A dark theme gets light status bar text, and any other theme value gets dark text.
        if (UserInfoUtils.getTheme() == "Dark"){
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init()
        } else {
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        archiveNetViewModel =
            ViewModelProvider(this, ArchiveNetViewModel.Factory(this.applicationContext.applicationContext)).get(
                ArchiveNetViewModel::class.java
            )
        llDelete = findViewById(R.id.ll_del_root)
        tvDeleteSize = findViewById(R.id.tv_del_size)
        // The delete bar asks for confirmation first. Only the confirm callback runs dealList.
        llDelete.setOnClickListener {
            MessageDialog.Builder(this)
                .setMessage(R.string.archive_network_delete_confirm)
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                       dealList()
                    }
                })
                .show()

        }
        findViewById<ImageView>(R.id.iv_net).visibility = View.GONE
        loading = findViewById(R.id.loading)
        // The spinner stays visible until the first listData value arrives, whatever that value
        // is.
        loading.visibility = View.VISIBLE
        ivClose = findViewById(R.id.iv_edit)
        // Leaves selection mode. It does not reset the items' check flags, so earlier selections
        // reappear if the mode is entered again before the list reloads.
        ivClose.setOnClickListener {
            showDelete = false
            adapter.notifyDataSetChanged()
            llDelete.visibility = View.GONE
            ivClose.visibility = View.GONE
        }
        recycleList = findViewById(R.id.rv_list)
        recycleList.layoutManager = LinearLayoutManager(this)
        // Builds the dialog once up front so later downloads only need updateProgress and show.
        mProgressDialog.updateProgress(0).create()
        adapter = object :
            BaseQuickAdapter<ArchiveNetEntity, BaseViewHolder>(
                R.layout.item_archive_games
            ) {
            override fun convert(
                holder: BaseViewHolder,
                item: ArchiveNetEntity
            ) {
                // local_create_time is treated as seconds and scaled to milliseconds. For example,
                // 1000 becomes 1000000 ms before formatting.
                holder.setText(R.id.tv_time, SimpleDateFormat.getDateTimeInstance().format(item.local_create_time * 1000))
                holder.getViewOrNull<ImageView>(R.id.iv_cover)
                    ?.loadRoundRectangle(item.archive_img_text, 6)
                // Slots are zero-based, so slot 0 is labelled "1", followed by the device name.
                holder.setText(
                    R.id.tv_label,
                    context.getString(R.string.game_menu_state, (item.slot + 1).toString()) + "   " + item.device
                )
                // Rows are recycled, so the status view is reset on every bind rather than keeping
                // the previous row's progress.
                val dsView = holder.getView<DownloadStatusView>(R.id.view_status)
                dsView.setProgress(0)
                dsView.setDownloadStatus(null)

                val mIcon = holder.getView<ImageView>(R.id.iv_del_state)
                if (item.check) {
                    mIcon.setImageResource(R.drawable.icon_game_checked)
                } else {
                    mIcon.setImageResource(R.drawable.icon_game_uncheck)
                }
                // setGone(true) hides the view. Selection mode therefore shows the check area and
                // hides the status view, and normal mode does the reverse.
                holder.setGone(R.id.ll_del_root, !showDelete)
                holder.setGone(R.id.view_status, showDelete)
            }

        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val bean = adapter.data[i]
            if (showDelete) {
                bean.check = !bean.check
                adapter.notifyItemChanged(i)

            } else {
                downArchive(bean)
            }
        }
        // A long press on any row enters selection mode. Returning true consumes the event so the
        // normal click handler does not also fire.
        adapter.setOnItemLongClickListener { baseQuickAdapter, view, i ->
            showDelete = true
            adapter.notifyDataSetChanged()
            llDelete.visibility = View.VISIBLE
            ivClose.visibility = View.VISIBLE
            true
        }
        recycleList.adapter = adapter
        archiveNetViewModel.errorMsg.observe(this) { msg ->
            // A failed download ends the progress dialog, which cannot be closed otherwise.
            mProgressDialog.dismiss()
            ToastUtils.show(msg)
        }
        // The payload is ignored. Any emission counts as a finished deletion and triggers a fresh
        // list request for the same game.
        archiveNetViewModel.deleteMsg.observe(this, object : Observer<Any?> {

            override fun onChanged(t: Any?) {
                ToastUtils.show(R.string.archive_delete_completed)
                archiveNetViewModel.archiveList(gameId)
            }
        })
        // The adapter is always cleared first, so a String payload leaves the list empty. Any
        // other payload is expected to be a map from keys to lists of save entries.
        archiveNetViewModel.listData.observe(this, object : Observer<Any?> {

            override fun onChanged(t: Any?) {
                loading.visibility = View.GONE
                adapter.data.clear()
                if (t is String) {
                } else {
                    // Re-serialize the response and read it back as save slots grouped by key
                    val mapType = object : TypeToken<Map<String, List<ArchiveNetEntity>>>() {}.type
                    // The untyped payload is converted to JSON and parsed back with the typed map.
                    // The non-empty lists are appended in the map's key order.
                    val dataList = GsonFactory.getSingletonGson()
                        .fromJson<Map<String, List<ArchiveNetEntity>>>(GsonFactory.getSingletonGson().toJson(t), mapType)
                    for (key in dataList.keys) {
                        val data = dataList[key]
                        if (!data.isNullOrEmpty()) {
                            adapter.data.addAll(data)
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
        })
        // The extra is required. A missing bundle or a missing "game" string throws here.
        val bundle = intent.extras
        gameId = bundle!!.getString("game")!!
        archiveNetViewModel.archiveList(gameId)
    }

     /**
      * Joins the ids of checked rows with commas; for example, checked ids 4 and 9 give "4,9".
      * With nothing checked, it shows a toast and stays in selection mode. Otherwise it requests
      * deletion and leaves selection mode through the close button's handler. The outcome arrives
      * later through deleteMsg.
      */
     fun dealList(){
        var ids = ""
        adapter.data.forEach {
            if (it.check == true) {
                ids = if (ids.isEmpty()) {
                    it.id.toString()
                } else {
                    "$ids,${it.id}"
                }

            }
        }
        if (ids.isEmpty()) {
            ToastUtils.show(R.string.archive_no_check)
            return
        } else {
            archiveNetViewModel.deleteArchive(ids)
            ivClose.callOnClick()
        }
    }

    /**
     * Shows the progress dialog at 0 and then works inside a GlobalScope coroutine, which is not
     * tied to this activity's lifecycle. The entry's game_uid is looked up as a ROM id in the
     * local database. If there is no match, the dialog is closed and a toast is shown.
     */
    private fun downArchive(bean: ArchiveNetEntity) {
        mProgressDialog.updateProgress(0).show()
        GlobalScope.launch {
            val game = retrogradeDb.gameDao().selectByRomId(bean.game_uid)
            if (game == null) {
                mProgressDialog.dismiss()
                ToastUtils.show(R.string.archive_game_no_download)
                return@launch
            }
            // The core's name selects the directories, so the files land where that core's states
            // and previews are kept for this game and slot.
            val systemCoreConfig = gameCoreID(game)
            val slotScreenShotPath = statesPreviewManager.getPreviewFile(
                statesPreviewManager.getSlotScreenshotName(game, bean.slot), systemCoreConfig.coreID.coreName
            )
            // The state file name plus ".zip" is the download target. On completion it is unpacked
            // into the same directory.
            val slotSaveFilePath = statesManager.getStateFile(
                statesManager.getSlotSaveFileName(game, bean.slot),
                systemCoreConfig.coreID.coreName
            ).path + ".zip"
            // The preview image is downloaded with empty progress and completion callbacks and
            // null as the last argument.
            archiveNetViewModel.downFile(slotScreenShotPath, bean.archive_img_text, { _, _ -> }, {}, null)
            // The state archive download drives the progress dialog. The entry's archive_md5 is
            // passed as the last argument, and the extraction and success toast run only if the
            // callback delivers an existing file.
            archiveNetViewModel.downFile(File(slotSaveFilePath), bean.archive_path_text,
                onProgress = { _, progress ->
                    mProgressDialog.updateProgress(progress)
                },
                onComplete = { f ->
                    mProgressDialog.updateProgress(100)
                    if (f != null && f.exists()) {
                        // Unpack the downloaded save archive next to it
                        FileZipUtils.init().zip2files(f.path!!, f.parent!!)
                        ToastUtils.show(R.string.archive_download_completed)
                    }
                },bean.archive_md5
            )
        }
    }

    /**
     * Maps the game's systemId to a GameSystem and returns the core configuration that
     * coresSelection picks for it.
     */
    private suspend fun gameCoreID(game: Game): SystemCoreConfig {
        val gameSystem = GameSystem.findById(game.systemId)
        return coresSelection.getCoreConfigForSystem(gameSystem)
    }

    /**
     * On tablets, density is adjusted on every resources request. Conversion is based on width
     * when width exceeds height, and on height otherwise.
     */
    override fun getResources(): Resources {
        if (LemuroidApplication.isPad()) {
            val screenWidth = AutoSizeConfig.getInstance().screenWidth
            val screenHeight = AutoSizeConfig.getInstance().screenHeight
            AutoSizeCompat.autoConvertDensity(
                super.getResources(),
                961f,
                screenWidth > screenHeight
            )
        }
        return super.getResources()
    }
    /**
     * An empty abstract Dagger module nested in the activity.
     */
    @dagger.Module
    abstract class Module
}
