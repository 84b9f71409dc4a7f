/*
 * Shows a confirmation screen with no state of its own. The back icon and the done button both
 * just finish it, and because the report page already finished itself, the user returns to the
 * screen before the report page.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.databinding.ActivityImComplaintSuccessBinding

/**
 * 举报提交成功页：由 ImComplaintActivity 点击「提交」后跳入；返回与「完成」按钮均关闭本页。
 */
class ImComplaintSuccessActivity :
    AppActivity<ActivityImComplaintSuccessBinding, BaseViewModel>() {

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.btnDone.setOnClickListener { finish() }
    }

    override fun initData() = Unit
}
