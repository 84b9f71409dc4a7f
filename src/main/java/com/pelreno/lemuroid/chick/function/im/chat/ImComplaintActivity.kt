/*
 * Shows a report screen for a user or other target. start packs the target ID, display name,
 * avatar URL and kind into intent extras, and initView reads them back. initView shows the name,
 * or the ID when there is no name, and builds one tappable TextView row for each reason label at
 * runtime. selectReason keeps a single row highlighted by swapping backgrounds. Submitting opens
 * ImComplaintSuccessActivity and finishes this page, so going back skips it.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.databinding.ActivityImComplaintBinding

/**
 * 举报页：点「提交」后跳转 [ImComplaintSuccessActivity]。
 */
class ImComplaintActivity :
    AppActivity<ActivityImComplaintBinding, BaseViewModel>() {

    companion object {
        private const val EXTRA_TARGET_ID = "target_id"
        private const val EXTRA_DISPLAY_NAME = "display_name"
        private const val EXTRA_AVATAR = "avatar"
        private const val EXTRA_KIND = "kind"

        /**
         * avatarUrl defaults to null and kind defaults to "user". The extra keys are private, so
         * this is the only place that builds the intent.
         */
        fun start(
            ctx: Context,
            targetId: String,
            displayName: String,
            avatarUrl: String? = null,
            kind: String = "user",
        ) {
            ctx.startActivity(Intent(ctx, ImComplaintActivity::class.java).apply {
                putExtra(EXTRA_TARGET_ID, targetId)
                putExtra(EXTRA_DISPLAY_NAME, displayName)
                putExtra(EXTRA_AVATAR, avatarUrl)
                putExtra(EXTRA_KIND, kind)
            })
        }
    }

    /** 六个举报原因文案 */
    private val reasonLabels: List<Int> by lazy {
        // The list order sets each row's index; index 0 is drawn selected by default.
        listOf(
            R.string.im_complaint_reason_spam,
            R.string.im_complaint_reason_inappropriate,
            R.string.im_complaint_reason_fraud,
            R.string.im_complaint_reason_harassment,
            R.string.im_complaint_reason_impersonation,
            R.string.im_complaint_reason_other,
        )
    }

    /** 六个举报原因对应的英文标识 */
    private val reasonKeys = listOf(
        "spam", "inappropriate", "fraud", "harassment", "impersonation", "other",
    )

    /**
     * Starts at 0, to match the first row that initView draws with the selected background.
     */
    private var selectedIndex = 0

    /**
     * Kept in the same order as reasonLabels, so selectReason can restyle rows by index.
     */
    private val reasonViews = mutableListOf<TextView>()

    override fun initView() {
        // A missing name or ID becomes an empty string. The avatar stays nullable, so null or
        // empty falls through to the default image.
        val targetId = intent.getStringExtra(EXTRA_TARGET_ID).orEmpty()
        val displayName = intent.getStringExtra(EXTRA_DISPLAY_NAME).orEmpty()
        val avatarUrl = intent.getStringExtra(EXTRA_AVATAR)

        mViewBinding.ivBack.setOnClickListener { finish() }

        // 被举报对象展示：无昵称时显示 ID
        mViewBinding.tvTargetName.text = displayName.takeIf { it.isNotEmpty() } ?: targetId
        if (!avatarUrl.isNullOrEmpty()) {
            Glide.with(this).load(avatarUrl)
                .placeholder(R.drawable.ic_im_default_avatar)
                .into(mViewBinding.ivAvatar)
        } else {
            mViewBinding.ivAvatar.setImageResource(R.drawable.ic_im_default_avatar)
        }

        // 六项举报原因：纯文本卡片式单选列表
        mViewBinding.llReasons.removeAllViews()
        // Cleared together with the container, so that a repeated initView leaves no stale rows
        // and list positions still match the views shown.
        reasonViews.clear()
        // Converts dp to pixels and truncates. At density 2.0 this gives a pad of 20 px and hPad
        // of 28 px; at density 1.5, hPad is 21 px.
        val pad = (10 * resources.displayMetrics.density).toInt()
        val hPad = (14 * resources.displayMetrics.density).toInt()
        reasonLabels.forEachIndexed { index, resId ->
            val tv = TextView(this).apply {
                text = getString(resId)
                setTextColor(getColor(R.color.im_text_primary))
                textSize = 15f
                gravity = Gravity.CENTER_VERTICAL
                setPadding(hPad, pad, hPad, pad)
                background = getDrawable(if (index == 0) R.drawable.shape_im_complaint_reason_selected
                                         else R.drawable.shape_im_complaint_reason)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = (8 * resources.displayMetrics.density).toInt() }
                // Each listener captures its own row index from forEachIndexed.
                setOnClickListener { selectReason(index) }
            }
            reasonViews.add(tv)
            mViewBinding.llReasons.addView(tv)
        }

        mViewBinding.btnSubmit.setOnClickListener {
            // 直接跳转成功页并关闭当前页
            startActivity(
                Intent(this@ImComplaintActivity, ImComplaintSuccessActivity::class.java)
            )
            finish()
        }
    }

    /**
     * Restyles every row so that exactly the chosen index shows the selected background.
     */
    private fun selectReason(index: Int) {
        selectedIndex = index
        reasonViews.forEachIndexed { i, tv ->
            tv.background = getDrawable(
                if (i == index) R.drawable.shape_im_complaint_reason_selected
                else R.drawable.shape_im_complaint_reason
            )
        }
    }

    /**
     * The screen loads nothing beyond the intent extras read in initView.
     */
    override fun initData() = Unit
}
