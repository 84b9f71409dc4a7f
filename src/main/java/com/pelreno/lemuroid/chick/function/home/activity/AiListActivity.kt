/*
 * Runs a chat screen. Each send appends a question row and an empty answer row, disables the send
 * button, and passes the text with a per-screen session id to AiViewModel.question. Chunks from
 * mDeepseekQData are appended to the last row until one arrives with finish set; that chunk
 * re-enables sending and clears the input. mDeepseekErrorData instead replaces the last row with a
 * busy message and reveals that row's refresh and copy controls. Both observers assume the empty
 * answer row is already at the end of the list.
 */
package com.pelreno.lemuroid.chick.function.home.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.icu.util.Calendar
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.entity.AIBean
import com.pelreno.lemuroid.chick.function.home.viewmodel.AiViewModel
import com.pelreno.lemuroid.chick.utils.DeviceIdUtil
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.databinding.ActivityAiBinding

class AiListActivity : AppActivity<ActivityAiBinding, AiViewModel>() {

    private lateinit var mAdapter: BaseQuickAdapter<AIBean, BaseViewHolder>
    /**
     * Session id sent with every question from this screen; it is set once in initView and reused
     * by the refresh handler.
     */
    private var aiId: String = ""

    override fun createStatusBarConfig(): ImmersionBar {
        // 在界面未初始化之前调用初始化沉浸式
        return ImmersionBar.with(this)
            // 不要在标题栏上方绘制应用程序
            .fitsSystemWindows(true)
            // 初始化黑色状态栏字体
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
    }

    override fun initData() {
        mViewModel.mDeepseekQData.observe(this) {
            if (it.finish) {
                mViewBinding.ivSend.isEnabled = true
                mViewBinding.ivSend.alpha = 1f
                mViewBinding.etInput.setText("")
            }
            // Each chunk goes onto the newest row, which the send and refresh handlers leave as
            // the answer placeholder; with no rows, last() would throw. The chunk is appended even
            // on the event that carries finish.
            mAdapter.data.last().text += it.content
            mAdapter.notifyDataSetChanged()
            mViewBinding.rvList.post {
                mViewBinding.rvList.smoothScrollToPosition(mAdapter.itemCount - 1)
            }
        }

        mViewModel.mDeepseekErrorData.observe(this) {
            mViewBinding.ivSend.isEnabled = true
            mViewBinding.ivSend.alpha = 1f
            // The error overwrites any partial text that had already streamed in; showClick makes
            // convert show ll_other on this row.
            val answer = mAdapter.data.last()
            answer.text = resources.getString(R.string.ai_busy)
            answer.showClick = true
            mAdapter.notifyDataSetChanged()
            mViewBinding.rvList.post {
                mViewBinding.rvList.smoothScrollToPosition(mAdapter.itemCount - 1)
            }
        }
    }

    override fun initView() {
        // Logged-in users get "<token>-<millis>" and others get "<device id>-<millis>", so each
        // opening of the screen gets a different id.
        aiId = if (UserInfoUtils.isLogin()) {
            "${UserInfoUtils.token}-${Calendar.getInstance().timeInMillis}"
        } else {
            "${DeviceIdUtil.getDeviceId(this)}-${Calendar.getInstance().timeInMillis}"
        }

        mViewBinding.ivBack.setOnClickListener { finish() }

        mViewBinding.ivSend.setOnClickListener {
            // Blank or whitespace-only input is ignored, but the untrimmed text is what gets
            // stored and sent.
            if (mViewBinding.etInput.text?.trim()?.isNotEmpty() == true) {
                mAdapter.data.add(AIBean(true, mViewBinding.etInput.text.toString()))
                // Empty answer row that the observers fill in; it must be added after the question
                // so data.last() points at it.
                mAdapter.data.add(AIBean(false, ""))
                mAdapter.notifyDataSetChanged()
                // Send stays disabled until the finish or error observer re-enables it, so a new
                // question cannot be sent while an answer is streaming.
                mViewBinding.ivSend.isEnabled = false
                mViewBinding.ivSend.alpha = 0.3f
                mViewModel.question(aiId, mViewBinding.etInput.text.toString())
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(mViewBinding.ivSend.windowToken, 0)
                // The scroll waits 300 ms after the keyboard is asked to hide, whereas the
                // observers post it with no delay.
                mViewBinding.rvList.postDelayed({
                    mViewBinding.rvList.smoothScrollToPosition(mAdapter.itemCount - 1)
                }, 300)
            }
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        mViewBinding.rvList.layoutManager = LinearLayoutManager(this)
        mAdapter = object : BaseQuickAdapter<AIBean, BaseViewHolder>(R.layout.item_ai_text_view) {
            override fun convert(holder: BaseViewHolder, item: AIBean) {
                // Each row shows exactly one bubble: right for questions, left for answers.
                if (item.isQuestion) {
                    holder.setText(R.id.tv_right, item.text)
                    holder.setVisible(R.id.ll_right, true)
                    holder.setGone(R.id.ll_left, true)
                } else {
                    holder.setText(R.id.tv_left, item.text)
                    holder.setVisible(R.id.ll_left, true)
                    holder.setGone(R.id.ll_right, true)
                }

                // ll_other is shown only on rows marked by the error observer and is hidden again
                // by refresh.
                if (item.showClick) {
                    holder.setGone(R.id.ll_other, false)
                } else {
                    holder.setGone(R.id.ll_other, true)
                }

            }
        }
        // The tips header sits above all chat rows.
        mAdapter.addHeaderView(View.inflate(this@AiListActivity, R.layout.header_ai_tips, null))
        mViewBinding.rvList.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.iv_refresh, R.id.iv_copy)
        mAdapter.setOnItemChildClickListener { _, v, position ->
            when (v.id) {
                R.id.iv_refresh -> {
                    mViewBinding.ivSend.isEnabled = false
                    mViewBinding.ivSend.alpha = 0.3f
                    // Refresh reuses the last row as the placeholder by blanking it and hiding its
                    // controls, then resends whatever is currently in the input with the same
                    // session id.
                    val answer = mAdapter.data.last()
                    answer.text = ""
                    answer.showClick = false
                    mAdapter.notifyDataSetChanged()
                    mViewModel.question(aiId, mViewBinding.etInput.text.toString())
                }

                R.id.iv_copy -> {
                    // 获取剪贴板管理器
                    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 创建一个ClipData
                    val clipData = ClipData.newPlainText("label", mAdapter.data[position].text)
                    // 将ClipData设置为剪贴板的内容
                    clipboardManager.setPrimaryClip(clipData)
                    toast(resources.getString(R.string.ai_copy))
                }
            }
        }
    }
}
