/*
 * Collects a feedback form (device name, Android version, email, problem) and submits it through
 * the view model. initData requests a token and pre-fills the device and version fields from
 * Build. It also observes the view model's live data, and any emission shows a submitted toast and
 * closes the screen. Clicks first pass a double-click check. Confirm then validates the trimmed
 * fields and calls feedback only when all checks pass.
 */
package com.pelreno.lemuroid.chick.function.mine.activity

import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.function.mine.viewmodel.FeedbackViewModel
import com.pelreno.lemuroid.chick.utils.DoubleClickHelper
import com.pelreno.lemuroid.databinding.ActivityFeedbackBinding

class FeedbackActivity : AppActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    override fun initView() {
        setOnClickListener(mViewBinding.ivBack, mViewBinding.tvConfirm)
    }

    override fun initData() {
        // The token is requested as soon as the screen loads, before any submit can happen.
        mViewModel.getRequestToken()
        mViewBinding.tvDeviceName.setText(Build.DEVICE)
        mViewBinding.tvAndroidVersion.setText(getAndroidVersion())
        val liveData = mViewModel.mLiveData
        // Every emission is treated as success: the toast shows and the activity finishes,
        // whatever the emitted value.
        liveData.observe(this, Observer {
            toast(R.string.activity_feedback_submit)
            finish()
        })
    }

    override fun onClick(view: View) {
        // Clicks that DoubleClickHelper flags within its 2000 ms window are dropped before either
        // button is handled.
        if (DoubleClickHelper.isOnDoubleClick(2000)) return
        if (view == mViewBinding.ivBack) {
            finish()
            return
        } else if (view == mViewBinding.tvConfirm) {
            confirmData()
        }
    }

    private fun confirmData() {
        // Each field is trimmed, so input made only of whitespace counts as empty in the checks
        // below.
        val deviceName = mViewBinding.tvDeviceName.text?.toString()?.trim()
        val level = mViewBinding.tvAndroidVersion.text?.toString()?.trim()
        val email = mViewBinding.tvEmail.text?.toString()?.trim()
        val feedback = mViewBinding.tvProblem.text?.toString()?.trim()
        // The checks run in this order: device name, version, problem, email, then email format.
        // Only the first failure shows its toast and stops the submit.
        if (deviceName.isNullOrEmpty()) {
            toast(R.string.activity_feedback_enter_device_name)
            return
        }
        if (level.isNullOrEmpty()) {
            toast(R.string.activity_feedback_enter_android_version)
            return
        }
        if (feedback.isNullOrEmpty()) {
            toast(R.string.activity_feedback_enter_your_problem)
            return
        }
        if (email.isNullOrEmpty()) {
            toast(R.string.activity_feedback_enter_your_email)
            return
        }
        if (!verifyEmail(email)) {
            toast(R.string.activity_feedback_email_format)
            return
        }
        // The arguments are passed in this order: feedback text first, then device name, version
        // and email.
        mViewModel.feedback(feedback, deviceName, level, email)
    }

    private fun getAndroidVersion(): String {
        // Maps the SDK level to a display name. Levels below 26 or above 33 give "unknown", so
        // SDK_INT 34 yields "unknown".
        return when (Build.VERSION.SDK_INT) {
            26 -> {
                "Android 8.0"
            }
            27 -> {
                "Android 8.1"
            }
            28 -> {
                "Android 9"
            }
            29 -> {
                "Android 10"
            }
            30 -> {
                "Android 11"
            }
            31 -> {
                "Android 12"
            }
            32 -> {
                "Android 12L"
            }
            33 -> {
                "Android Tiramisu"
            }
            else -> {
                "unknown"
            }
        }
    }

    fun verifyEmail(email: String): Boolean {
        val check = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"
        val regex = Regex(check)
        return regex.matches(email)
    }
}
