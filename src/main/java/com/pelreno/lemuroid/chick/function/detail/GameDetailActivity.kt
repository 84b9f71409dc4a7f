/*
 * Shows the detail screen for one game. It reads a game uid from the launching intent and asks the
 * view model for details. When the detail LiveData emits, it fills the banner, text fields,
 * collect icon, download button and a horizontal list of recommended games. A click on the
 * download button acts on the stored download status: it starts, stops, cancels or resumes the
 * download, or opens battle mode. Download progress arrives as EventBus events, which are matched
 * to the shown game's uid and written into the cached game info before the button is redrawn.
 */
package com.pelreno.lemuroid.chick.function.detail

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.gson.factory.GsonFactory
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.app.ActivityManager
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.activity.BaseActivity
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.download.DownloadIncomingBean
import com.pelreno.lemuroid.chick.entity.Recommend
import com.pelreno.lemuroid.chick.event.DownloadCompleteEvent
import com.pelreno.lemuroid.chick.event.DownloadEventBus
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.detail.adapter.GameBannerAdapter
import com.pelreno.lemuroid.chick.function.detail.adapter.GameMoreAdapter
import com.pelreno.lemuroid.chick.utils.DoubleClickHelper
import com.pelreno.lemuroid.chick.utils.loadCircle
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle
import com.pelreno.lemuroid.chick.utils.SystemUtil
import com.pelreno.lemuroid.databinding.ActivityGameDetailBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameDetailActivity : AppActivity<ActivityGameDetailBinding, GameDetailViewModel>() {

    companion object {

        /**
         * Starts the screen with a plain startActivity; a null context makes the call do nothing.
         */
        fun toThis(context: Context?, gameUid: String) {
            context?.startActivity(
                Intent(context, GameDetailActivity::class.java).putExtra(start_game_uid, gameUid)
            )
        }

        /**
         * Sends this screen's result to callback: 1001 after the user un-collects the game,
         * RESULT_CANCELED after the user collects it.
         */
        fun toThis(activity: AppActivity<*, *>, gameUid: String, callback: BaseActivity.OnActivityCallback) {
            val intent = Intent(activity, GameDetailActivity::class.java)
            intent.putExtra(start_game_uid, gameUid)
            activity.startActivityForResult(intent, callback)
        }

        /**
         * Extra key shared by both launchers and read back in initData.
         */
        private const val start_game_uid = "start_game_uid"
    }

    /**
     * Filled from the intent in initData and passed as it stands to favorite, so it can still be
     * null there.
     */
    private var gameId: String? = null

    /**
     * Created in initGameList; the gameDetail observer fills it, so initGameList has to run before
     * detail data arrives.
     */
    private lateinit var gameAdapter: GameMoreAdapter

    override fun initView() {
        initBanner()
        initGameList()
        setOnClickListener(
            mViewBinding.ivBack,
            mViewBinding.ivCollect,
            mViewBinding.ivShare,
            mViewBinding.ivTip,
            mViewBinding.viewDownloadState
        )
        // Without this registration downloadStatus receives no events; onDestroy undoes it.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // Null emissions are ignored, so the views keep their previous content.
        mViewModel.gameDetail.observe(this) {
            if (it == null) return@observe
            val game = it.game_info
            mViewBinding.viewBanner.refreshData(game.slides_images_arr)
            // Converts 3dp to pixels, rounding by adding 0.5 before truncation: at density 2.0
            // this gives 6.5, which becomes 6 px.
            mViewBinding.ivGameAvatar.loadRoundRectangle(
                game.icon_image,
                (3 * ActivityManager.getInstance().application.resources.displayMetrics.density + 0.5f).toInt()
            )
            mViewBinding.tvGameName.text = game.game_name
            mViewBinding.tvGameHot.text = game.hot
            mViewBinding.tvGameSize.text = game.file_size
            mViewBinding.ivGameUploader.loadCircle(game.uploader_avatar)
            mViewBinding.tvGameUploader.text = game.uploader_name
            mViewBinding.tvGameLike.text = game.likes.toString()
            mViewBinding.tvGameUploadTime.text = game.upload_time_text
            mViewBinding.tvGameUpdateTime.text = game.update_time_text
            mViewBinding.tvGameVersion.text = game.version
            mViewBinding.tvGameSimulator.text = game.emulator_name
            mViewBinding.tvGameLanguage.text = game.language
            mViewBinding.tvGameSupport.text = game.support
            // Any nonzero is_collect counts as collected.
            mViewBinding.ivCollect.setImageResource(
                if (game.is_collect != 0) {
                    R.drawable.ic_detail_collect
                } else {
                    R.drawable.ic_detail_not_collect
                }
            )

            // refreshDownload needs game_info to be non-null, which holds here because it was just
            // read.
            refreshDownload()
            gameAdapter.setNewInstance(it.recommend_list as MutableList<Recommend>)
        }
        // The emitted value is never read; each emission flips is_collect between 0 and 1, so the
        // icon assumes every favorite request toggled the state.
        mViewModel.mFavoriteLiveData.observe(this) {
            val gameInfo = mViewModel.gameDetail.value?.game_info ?: return@observe
            gameInfo.is_collect = if (gameInfo.is_collect != 0) 0 else 1
            mViewBinding.ivCollect.setImageResource(
                if (gameInfo.is_collect != 0) {
                    R.drawable.ic_detail_collect
                } else {
                    R.drawable.ic_detail_not_collect
                }
            )
            // Only the latest toggle counts, because each call replaces the previous result.
            if (gameInfo.is_collect == 0) {
                setResult(1001)
            } else {
                setResult(RESULT_CANCELED)
            }
        }
        gameId = intent.getStringExtra(start_game_uid)
        // A missing or empty uid means no request is made and the screen stays unfilled.
        if (!gameId.isNullOrEmpty()) {
            mViewModel.gameDetail(gameId!!)
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false)
    }

    override fun onClick(view: View) {
        // Drops the click whenever the helper reports it as a double click for the argument 300.
        if (DoubleClickHelper.isOnDoubleClick(300)) {
            return
        }
        if (view == mViewBinding.ivBack) {
            finish()
            return
        }
        if (view == mViewBinding.ivCollect) {
            mViewModel.favorite(gameId)
            return
        }
        if (view == mViewBinding.ivShare) {
            toast("分享")
            return
        }
        if (view == mViewBinding.ivTip) {
            toast("提示")
            return
        }
        if (view == mViewBinding.viewDownloadState) {
            // Does nothing before the detail data has loaded.
            val game = mViewModel.gameDetail.value?.game_info ?: return
            // Act on the game's current download status code
            when (game.downloadStatus) {
                // Status codes are the event types stored by updateGameDownload. A null, 0 or 7
                // starts a fresh download and also sends the device to gameLibApi, 4 stops, 3 and
                // 5 cancel, 1 opens battle mode, and any other code resumes.
                null, 0, 7 -> {
                    DownloadHelper.startDownload(
                        game.game_uid,
                        game.game_name,
                        game.category_name,
                        game.emulator_name,
                        game.url,
                        game.icon_image,
                        game.file_size
                    )
                    val device: String = SystemUtil.getDevice()
                    mViewModel.gameLibApi(game.game_uid, device)
                }
                4 -> {
                    DownloadHelper.stopDownload(game.game_uid)
                }
                3, 5 -> {
                    DownloadHelper.cancelDownload(game.game_uid)
                }
                1 -> {
                    BattleModeActivity.toThis(this, game.game_uid)
                }
                else -> {
                    DownloadHelper.resumeDownload(game.game_uid)
                }
            }
            return
        }
    }

    /**
     * Only events posted while this screen is registered are delivered; an earlier event is not
     * replayed when register() runs.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun downloadStatus(event: DownloadEventBus?) {
        if (event == null) {
            return
        }
        // Type 0 shows an error toast and type 1 rebroadcasts a DownloadCompleteEvent. Every
        // non-null event then goes on to update the stored status.
        if (event.type == 0) {
            toast("download error")
        }
        if (event.type == 1) {
            EventBus.getDefault().post(DownloadCompleteEvent())
        }
        updateGameDownload(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun updateGameDownload(event: DownloadEventBus) {
        // Parses the task's entity string as JSON to learn which game the event belongs to. A
        // parse failure or a null result ends the update without any message.
        val bean = try {
            GsonFactory.getSingletonGson().fromJson(
                event.task?.entity?.str,
                DownloadIncomingBean::class.java
            )
        } catch (e: Throwable) {
            null
        } ?: return
        val gameInfo = mViewModel.gameDetail.value?.game_info ?: return
        // Events for other games are ignored, so downloads started from elsewhere leave this
        // screen unchanged.
        if (gameInfo.game_uid != bean.gameUid) {
            return
        }
        // The raw event type becomes the status that onClick dispatches on; a missing percent is
        // shown as 0.
        gameInfo.downloadStatus = event.type
        gameInfo.downloadProgress = event.task?.percent ?: 0
        // This assigns a property on the current value and does not call setValue, so observers
        // are not notified; the next line redraws the button directly.
        mViewModel.gameDetail.value?.game_info = gameInfo
        refreshDownload()
    }

    private fun refreshDownload() {
        // Throws IllegalStateException if called before details load; both callers make sure
        // game_info exists first.
        val gameInfo = checkNotNull(mViewModel.gameDetail.value?.game_info)
        mViewBinding.viewDownloadState.setDownloadStatus(gameInfo.downloadStatus)
        mViewBinding.viewDownloadState.setProgress(gameInfo.downloadProgress)
    }

    private fun initBanner() {
        mViewBinding.viewBanner.apply {
            setAdapter(GameBannerAdapter())
            // Indicator widths are 6dp and 10dp, converted to pixels with the same +0.5 rounding
            // as the icon radius.
            setIndicatorSliderWidth(
                (6 * ActivityManager.getInstance().application.resources.displayMetrics.density + 0.5f).toInt(),
                (10 * ActivityManager.getInstance().application.resources.displayMetrics.density + 0.5f).toInt()
            )
            // Ties the banner to this activity's lifecycle; create() runs last, after the adapter,
            // widths and lifecycle have been set.
            setLifecycleRegistry(lifecycle)
            create()
        }
    }

    private fun initGameList() {
        gameAdapter = GameMoreAdapter()
        // Opens another detail screen on top of this one with the single-argument launcher, so no
        // result comes back here.
        gameAdapter.setOnItemClickListener { _, _, position ->
            toThis(this, gameAdapter.data[position].game_uid)
        }
        mViewBinding.rvGameMore.apply {
            layoutManager = LinearLayoutManager(
                this@GameDetailActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = gameAdapter
        }
    }
}
