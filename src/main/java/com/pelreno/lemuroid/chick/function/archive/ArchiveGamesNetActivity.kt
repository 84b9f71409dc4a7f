/*
 * Shows the user's cloud-saved archives grouped into rows, with a long-press selection mode for
 * deleting them. ArchiveNetViewModel supplies everything through LiveData. The listData payload is
 * a loosely typed object, which is rebuilt into a map, and each entry becomes one ArchiveCloudGame
 * row. In selection mode, taps toggle each row's check flag, and the delete bar confirms and then
 * sends the ids of the checked archives. The deleteMsg observer then reloads the list. Outside
 * selection mode, a tap opens ArchiveNetActivity for that row's gameID.
 */
package com.pelreno.lemuroid.chick.function.archive

import android.content.Intent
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
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.lib.android.RetrogradeAppCompatActivity
import com.pelreno.lemuroid.lib.core.CoresSelection
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager

import java.lang.reflect.Type

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

class ArchiveGamesNetActivity : RetrogradeAppCompatActivity() {

    @dagger.Module
    abstract class Module

    @Inject
    lateinit var retrogradeDb: RetrogradeDatabase

    @Inject
    lateinit var statesManager: StatesManager

    @Inject
    lateinit var statesPreviewManager: StatesPreviewManager

    @Inject
    lateinit var coresSelection: CoresSelection

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this builder must only be touched from the main
     * thread, as it is here.
     */
    private val mProgressDialog by lazy(LazyThreadSafetyMode.NONE) { ProgressDialog.Builder(this) }

    private lateinit var recycleList: RecyclerView
    private lateinit var archiveNetViewModel: ArchiveNetViewModel
    private lateinit var llDelete: LinearLayoutCompat
    private lateinit var tvDeleteSize: TextView
    private lateinit var loading: LottieAnimationView
    private lateinit var ivClose: ImageView
    private lateinit var adapter: BaseQuickAdapter<ArchiveCloudGame, BaseViewHolder>

    /**
     * Selection-mode flag read by convert for every bound row, so each change is followed by
     * notifyDataSetChanged to re-render visible rows.
     */
    private var showDelete = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_archive)

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.setText(R.string.archive_cloud_title)
        initializeActivity()
    }

    private fun initializeActivity() {
        // A dark theme gets light status bar text, and any other theme gets dark text.
        if (UserInfoUtils.getTheme() == "Dark") {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.transparent).statusBarDarkFont(false).init()
        } else {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        }
        findViewById<ImageView>(R.id.iv_back).run {
            setOnClickListener {
                finish()
            }
        }
        // The ViewModel is scoped to this activity, so it outlives configuration changes; the
        // factory receives the application context.
        archiveNetViewModel =
            ViewModelProvider(this, ArchiveNetViewModel.Factory(applicationContext.applicationContext)).get(
                ArchiveNetViewModel::class.java
            )

        llDelete = findViewById(R.id.ll_del_root)
        tvDeleteSize = findViewById(R.id.tv_del_size)
        // Deletion runs only from the dialog's onConfirm, so dismissing the dialog leaves the
        // selection untouched.
        llDelete.setOnClickListener {
            MessageDialog.Builder(this)
                .setMessage(R.string.archive_network_delete_confirm)
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        dealList()
                    }

                }).show()
        }
        findViewById<ImageView>(R.id.iv_net).visibility = View.GONE
        loading = findViewById(R.id.loading)
        loading.visibility = View.VISIBLE
        ivClose = findViewById(R.id.iv_edit)
        // Leaves selection mode but does not clear the check flags, so rows checked earlier are
        // still checked if the mode is entered again.
        ivClose.setOnClickListener {
            showDelete = false
            adapter.notifyDataSetChanged()
            llDelete.visibility = View.GONE
            ivClose.visibility = View.GONE
        }

        recycleList = findViewById(R.id.rv_list)
        recycleList.layoutManager = LinearLayoutManager(this)
        mProgressDialog.updateProgress(0).create()
        adapter = object : BaseQuickAdapter<ArchiveCloudGame, BaseViewHolder>(
            R.layout.item_archive_game, null
        ) {
            override fun convert(helper: BaseViewHolder, item: ArchiveCloudGame) {
                // Only the first archive of a row supplies its label, name and cover, so each row
                // needs a non-empty archives list.
                val net = item.archives[0]

                helper.setText(R.id.tv_label,net.device)
                helper.setText(R.id.tv_name, net.game_name)
                helper.getViewOrNull<ImageView>(R.id.iv_cover)?.loadRoundRectangle(net.icon_image,6)
                val inner = helper.getView<ImageView>(R.id.iv_del_state)
                if (item.check) {
                    inner.setImageResource(R.drawable.icon_game_checked)
                } else {
                    inner.setImageResource(R.drawable.icon_game_uncheck)
                }
                // The per-row delete indicator is hidden whenever selection mode is off.
                helper.setGone(R.id.ll_del_root, !showDelete)

            }
        }
        // In selection mode a tap flips the row's check flag and rebinds just that row; otherwise
        // it opens the detail screen for the row's gameID.
        adapter.setOnItemClickListener { _, _, position ->
            val game = adapter.data[position]
            if (showDelete) {
                game.check = !game.check
                adapter.notifyItemChanged(position)
            } else {
                startActivity(
                    Intent(
                        this@ArchiveGamesNetActivity,
                        ArchiveNetActivity::class.java
                    ).putExtra("game", game.gameID)
                )
            }
        }
        // Returning true consumes the long press, so the click listener does not also fire for the
        // same gesture.
        adapter.setOnItemLongClickListener { _, _, _ ->
            showDelete = true
            adapter.notifyDataSetChanged()
            llDelete.visibility = View.VISIBLE
            ivClose.visibility = View.VISIBLE
            true
        }
        recycleList.adapter = adapter
        archiveNetViewModel.errorMsg.observe(this) {
            ToastUtils.show(it)
        }
        archiveNetViewModel.deleteMsg.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                ToastUtils.show(R.string.archive_delete_completed)
                // Reloads with the same empty argument as the initial request, so the deleted
                // archives disappear from the list.
                archiveNetViewModel.archiveList("")
            }

        })
        archiveNetViewModel.listData.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                // The old rows are cleared before parsing, so every response replaces the list
                // rather than appending to it.
                loading.visibility = View.GONE
                adapter.data.clear()
                // A String payload counts as no data and leaves the list empty. Any other payload
                // is serialized to JSON and parsed back through the TypeToken, which turns
                // whatever generic shape it has into typed ArchiveNetEntity lists.
                if (o !is String) {
                    val type: Type =
                        object : TypeToken<Map<String, List<ArchiveNetEntity>>>() {}.type
                    val map: Map<String, List<ArchiveNetEntity>> =
                        GsonFactory.getSingletonGson()
                            .fromJson(GsonFactory.getSingletonGson().toJson(o), type)

                    // Rows follow the map's key order, with one row per key carrying that key's
                    // archives.
                    for (key in map.keys) {
                        adapter.data.add(ArchiveCloudGame(key, map[key]!!))
                    }
                }
                adapter.notifyDataSetChanged()
            }

        })
        archiveNetViewModel.archiveList("")
    }

    /**
     * Joins the ids of every archive in every checked row with commas. For example, two checked
     * rows holding ids 3, 7 and 9 give "3,7,9", while unchecked rows add nothing.
     */
    fun dealList() {
        var delList:String = ""
        for (game in adapter.data) {
            if (game.check) {
                for(archive in game.archives){
                    if(delList.length==0){
                        delList = archive.id.toString()
                    }else{
                        delList=delList+","+archive.id
                    }
                }
            }
        }
        // With nothing checked, a toast is shown and no delete request is sent.
        if(delList.length==0){
            ToastUtils.show(R.string.archive_no_check)
            return
        }
        archiveNetViewModel.deleteArchive(delList)
        // Reuses the close button's handler to leave selection mode right after the request is
        // sent, before the deleteMsg result arrives.
        ivClose.callOnClick()
    }

    // Adapts the screen density on tablets.
    override fun getResources(): Resources {
        // This runs on every resource lookup, recomputing density against a 961 design size. The
        // third argument is true in landscape, so wide screens scale by width and tall screens by
        // height.
        if (LemuroidApplication.isPad()) {
            val width = AutoSizeConfig.getInstance().screenWidth
            val height = AutoSizeConfig.getInstance().screenHeight
            AutoSizeCompat.autoConvertDensity(
                super.getResources(),
                961f, width > height
            )
        }
        return super.getResources()
    }
}
