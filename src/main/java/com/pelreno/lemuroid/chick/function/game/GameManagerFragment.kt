/*
 * Shows one tab of the game library (all, downloaded or imported games) in a RecyclerView, and
 * lets the user launch a game, pause or resume its download, or delete it. The view model's
 * viewStates flow supplies game lists. resetData filters them and wraps each one in a GameBean
 * row, and the adapter binds the cover, title, a label with system id and size, and download
 * progress. Sticky DownloadEventBus events update one row's percent and rebind only its progress
 * views through the "download" payload. Dagger injection in onAttach must run before onViewCreated
 * reads retrogradeDb.
 */
package com.pelreno.lemuroid.chick.function.game

import android.app.AlertDialog
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dinuscxj.progressbar.CircleProgressBar
import com.google.android.material.button.MaterialButton
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.app.shared.library.LibraryIndexScheduler
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.event.DownloadEventBus
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.utils.SPUtils
import com.pelreno.lemuroid.chick.utils.SystemUtil
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle
import com.pelreno.lemuroid.chick.widget.DownloadStatusView
import com.pelreno.lemuroid.common.coroutines.launchOnState
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import dagger.android.support.AndroidSupportInjection
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameManagerFragment : Fragment() {

    companion object {
        /**
         * The tab is kept in the fragment arguments, so an instance the system rebuilds keeps it.
         */
        fun init(gameState: GameState): GameManagerFragment {
            val managerFragment = GameManagerFragment()
            // The setter writes the tab into a fresh arguments Bundle, so it must run before the
            // fragment is added, while arguments can still be set.
            managerFragment.gameState = gameState
            return managerFragment
        }

        enum class GameState {
            ALL,
            DOWNLOADED,
            IMPORTED
        }
    }

    @dagger.Module
    class Module

    @Inject
    lateinit var retrogradeDb: RetrogradeDatabase
    private lateinit var adapter: BaseQuickAdapter<GameBean, BaseViewHolder>
    private var showDelete = false
    /**
     * Every read decodes the stored ordinal. With no arguments it falls back to 0, so the tab is
     * ALL.
     */
    var gameState: GameState
        get() = GameState.values()[arguments?.getInt("gameState") ?: 0]
        set(value) { arguments = Bundle().apply { putInt("gameState", value.ordinal) } }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_game_manager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is given the application context, not the fragment, so the view model does
        // not hold this short-lived fragment.
        val factory = GameManagerFragmentViewModel.Factory(requireContext().applicationContext, retrogradeDb)
        val model = ViewModelProvider(this, factory).get(GameManagerFragmentViewModel::class.java)
        val rvList = view.findViewById<RecyclerView>(R.id.rv_list)
        // Tablets get a two-column grid and phones a single vertical list.
        val layoutManager = if (LemuroidApplication.Companion.isPad()) {
            GridLayoutManager(requireContext(), 2)
        } else {
            LinearLayoutManager(requireContext(), GridLayoutManager.VERTICAL, false)
        }
        rvList.layoutManager = layoutManager
        adapter = object : BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.item_game_manager) {
            override fun convert(holder: BaseViewHolder, item: GameBean) {
                // show picks which of the two overlapping views is visible: the delete controls or
                // the download status view. setGone(id, true) hides the view.
                if (item.show) {
                    holder.setGone(R.id.ll_del_root, false)
                    holder.setGone(R.id.view_status, true)
                } else {
                    holder.setGone(R.id.ll_del_root, true)
                    holder.setGone(R.id.view_status, false)
                }
                val data = item.game
                holder.getViewOrNull<ImageView>(R.id.iv_cover)?.loadRoundRectangle(data.coverFrontUrl, 6)
                holder.setText(R.id.tv_name, data.title)
                // Only the ALL tab prefixes the label with downloaded or imported, because the
                // other tabs already hold just one kind.
                when (gameState) {
                    GameState.ALL -> {
                        val msg = if (data.download) {
                            "${resources.getString(R.string.game_manager_downloaded)}  |  ${data.systemId}  |  ${calSize(data)}"
                        } else {
                            "${resources.getString(R.string.game_manager_imported)}  |  ${data.systemId}  |  ${calSize(data)}"
                        }
                        holder.setText(R.id.tv_label, msg)
                    }
                    GameState.IMPORTED -> {
                        holder.setText(R.id.tv_label, "${data.systemId}  |  ${calSize(data)}")
                    }
                    GameState.DOWNLOADED -> {
                        holder.setText(R.id.tv_label, "${data.systemId}  |  ${calSize(data)}")
                    }
                }
                val statusView = holder.getView<DownloadStatusView>(R.id.view_status)
                // Each full bind resets the status view. updateProgress then lays the circular
                // progress over it when a download is still running.
                statusView.setProgress(100)
                statusView.setDownloadStatus(1)
                updateProgress(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: GameBean, payloads: List<Any>) {
                super.convert(holder, item, payloads)
                // A "download" payload comes only from downloadStatus. It refreshes the progress
                // views and skips reloading the cover and text.
                if (payloads.isNotEmpty() && payloads[0] == "download") {
                    updateProgress(holder, item)
                }
            }

            private fun updateProgress(holder: BaseViewHolder, item: GameBean) {
                val data = item.game
                val statusView = holder.getView<DownloadStatusView>(R.id.view_status)
                val circleProgress = holder.getView<CircleProgressBar>(R.id.circle_progress)
                // Both branches set visibility and alpha because rows are recycled, and a row left
                // half-faded by an earlier download must be restored. A null percent also counts
                // as not 100, so it takes the first branch.
                if (data.download && data.percent != 100) {
                    circleProgress.setVisibility(View.VISIBLE)
                    circleProgress.setProgress(data.percent!!)
                    statusView.alpha = 0.5f
                } else {
                    circleProgress.setVisibility(View.GONE)
                    statusView.alpha = 1f
                }
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                val item = adapter.data[position].game
                // Taps do nothing while delete mode is on.
                if (showDelete) return@setOnItemClickListener
                // An unfinished download turns a tap into a pause/resume toggle on its task, keyed
                // by gameUid. If there is no taskId, or DownloadHelper no longer has the task, the
                // tap does nothing. A finished or imported game opens BattleModeActivity with its
                // database id.
                if (item.download && item.percent != 100) {
                    if (item.taskId != null) {
                        val downloadBean = DownloadHelper.getDownloadBean(item.taskId!!)
                        if (downloadBean != null) {
                            // State 4 means the download is running, so a tap pauses it
                            if (downloadBean.state == 4) {
                                DownloadHelper.stopDownload(downloadBean.gameUid)
                            } else {
                                DownloadHelper.resumeDownload(downloadBean.gameUid)
                            }
                        }
                    }
                } else {
                    BattleModeActivity.toThis(requireActivity(), item.id)
                }
            }
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            val gameBean = adapter.data[position]
            val alertBuilder = AlertDialog.Builder(requireContext())
            alertBuilder.setMessage(R.string.game_delete_confirm)
            alertBuilder.setPositiveButton(getString(R.string.OK)) { dialog, _ ->
                val data = gameBean.game
                val ids = ArrayList<Game>()
                // Only downloaded games with a romId cancel their download and report to the view
                // model. Imported games only lose their database row.
                if (data.download && data.romId != null) {
                    DownloadHelper.cancelDownload(data.romId!!)
                    model.gameLibApi(data.romId!!, SystemUtil.getDevice())
                }
                ids.add(data)
                // The database delete runs in a coroutine, while the row is removed from the
                // adapter at once. The list therefore changes before the delete finishes.
                GlobalScope.launch {
                    retrogradeDb.gameDao().delete(ids)
                }
                adapter.data.remove(gameBean)
                adapter.notifyDataSetChanged()
                dialog?.dismiss()
            }
            alertBuilder.setNegativeButton(getString(R.string.Cancel)) { dialog, _ ->
                dialog?.dismiss()
            }
            val dialog = alertBuilder.create()
            dialog.show()
            // Returning true consumes the long press, so the click listener does not also fire.
            return@setOnItemLongClickListener true
        }
        rvList.adapter = adapter
        // Only the imported tab shows an empty view, and its button opens the folder picker.
        if (gameState == GameState.IMPORTED) {
            adapter.setEmptyView(emptyView())
        }
        // Every emission replaces the whole list with this tab's part of the view state. The
        // collection is started through launchOnState with the RESUMED state.
        launchOnState(Lifecycle.State.RESUMED) {
            model.viewStates.collect { viewState ->
                when (gameState) {
                    GameState.ALL -> resetData(viewState.allGames)
                    GameState.DOWNLOADED -> resetData(viewState.downloadGames)
                    GameState.IMPORTED -> resetData(viewState.localGames)
                }
            }
        }
        // Registration comes after the adapter is built. The subscriber is sticky, so EventBus may
        // deliver the last DownloadEventBus right away, and downloadStatus reads the lateinit
        // adapter. It is unregistered in onDestroyView, so one registration matches each created
        // view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun downloadStatus(event: DownloadEventBus?) {
        if (event == null) return
        val task = event.task
        if (task != null) {
            // A row is matched when its game's taskId equals the task entity id. Events for games
            // not in this tab are ignored.
            val gameBean = adapter.data.firstOrNull { it.game.taskId == task.entity.id }
            if (gameBean != null) {
                val index = adapter.data.indexOf(gameBean)
                val bean = DownloadHelper.getDownloadBean(task.entity.id)
                // The percent is only stored while DownloadHelper still knows the task. At 100 a
                // library download sync is scheduled. The row is rebound in either case.
                if (bean != null) {
                    gameBean.game.percent = task.percent
                    if (task.percent == 100) {
                        LibraryIndexScheduler.scheduleDownloadSync(requireContext())
                    }
                }
                adapter.notifyItemChanged(index, "download")
            }
        }
    }

    private fun emptyView(): View {
        // The view is inflated with no parent, so the adapter can attach it as its empty view.
        val emptyView = View.inflate(context, R.layout.layout_empty_action, null)
        emptyView.findViewById<TextView>(R.id.title).setText(R.string.home_empty_title)
        emptyView.findViewById<TextView>(R.id.message).setText(R.string.home_empty_message)
        emptyView.findViewById<MaterialButton>(R.id.action).apply {
            setText(R.string.home_empty_action)
            setOnClickListener {
                StorageFrameworkPickerLauncher.pickFolder(requireContext())
            }
        }
        return emptyView
    }

    // Games whose file lies under the stored first-copy asset path are left out of the list
    internal fun resetData(result: List<Game>) {
        val data = mutableListOf<GameBean>()
        result.forEach {
            // The check is a case-insensitive substring match using Locale.ROOT. Each new row
            // takes the current showDelete value.
            if (!it.fileUri.uppercase(Locale.ROOT).contains(SPUtils.decodeString("first_copy_asset").uppercase(Locale.ROOT))) {
                data.add(GameBean(showDelete, false, it))
            }
        }
        // setNewInstance replaces the adapter's list instead of merging into it.
        adapter.setNewInstance(data)
    }

    private fun calSize(game: Game): String {
        var size: String? = null
        // A recorded non-zero size is formatted directly. A size of exactly 0 is looked up from
        // the content URI instead.
        if (game.fileSize == null || game.fileSize != 0L) {
            game.fileSize?.toLong()?.let {
                val df = DecimalFormat("0.##")
                // The MB form is used only above 1048576 bytes, and "0.##" keeps up to two
                // decimals. For example, 1572864 bytes gives 1.5MB, 1048576 bytes gives 1024KB,
                // and 512000 bytes gives 500KB.
                size = if (it > 1048576L) {
                    "${df.format(it / 1024.0 / 1024.0)}MB"
                } else {
                    "${df.format(it / 1024.0)}KB"
                }
            }
        } else {
            val fileSizeFromContentUri = getFileSizeFromContentUri(requireContext(), Uri.parse(game.fileUri))
            val df = DecimalFormat("0.##")
            size = if (fileSizeFromContentUri > 1048576L) {
                "${df.format(fileSizeFromContentUri / 1024.0 / 1024.0)}MB"
            } else {
                "${df.format(fileSizeFromContentUri / 1024.0)}KB"
            }
        }
        return size.toString()
    }

    /**
     * The size is read from the OpenableColumns.SIZE column of the first row of the query. It is 0
     * when there is no cursor or no row, or when any exception is thrown. Exceptions are printed
     * and swallowed, and the cursor is always closed in finally.
     */
    fun getFileSizeFromContentUri(context: Context, uri: Uri?): Long {
        val contentResolver = context.contentResolver
        var size: Long = 0
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(uri!!, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                size = cursor.getLong(sizeIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
        return size
    }

}
