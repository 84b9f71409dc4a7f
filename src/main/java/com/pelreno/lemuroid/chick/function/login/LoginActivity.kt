/*
 * Runs a login screen with an email form and a phone form, switched by a tab bar, where the user
 * first requests a verification code and then logs in with it. Clicks go to the view model, which
 * reports back through LiveData observers. Those observers stop the loading animation, show
 * messages, and on success store the user in UserInfoUtils, post a LoginStatusEvent and close the
 * screen. Phone numbers are sent as "<dial code>-<number>" using the country chosen in the area
 * dialog. That dialog is built and created only after the country list arrives from the assets.
 */
package com.pelreno.lemuroid.chick.function.login

import android.view.View
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.dialog.SelectAreaDialog
import com.pelreno.lemuroid.chick.entity.CountriesDataBean
import com.pelreno.lemuroid.chick.entity.LoginResponseEntity
import com.pelreno.lemuroid.chick.event.LoginStatusEvent
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.databinding.ActivityLoginBinding
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus

class LoginActivity : AppActivity<ActivityLoginBinding, LoginViewModel>() {


    /**
     * Built on first access with whatever mViewModel.mCountryList holds at that moment; NONE skips
     * locking. Picking tel "81" sets the label to "+81" and changes the prefix used for phone
     * requests.
     */
    private val mSelectAreaDialog by lazy(LazyThreadSafetyMode.NONE) {
        SelectAreaDialog.Builder(this)
            .setAreaListData(mViewModel.mCountryList)
            .setItemClickCallback {

                mCurrentCountry = it
                mViewBinding.tvAreaCode.text = "+".plus(it.tel)
            }
    }

    /**
     * Null until the country LiveData first delivers.
     */
    private var mCurrentCountry: CountriesDataBean? = null

    // Initialize the activity
    override fun initView() {
        mViewBinding.tabLayout.configTabLayoutConfig {
            // Index 0 shows the email form; any other index shows the phone form, matching the
            // index check in toLogin.
            onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                if (selectIndexList.first() == 0) {
                    mViewBinding.clEmailForm.visibility = View.VISIBLE
                    mViewBinding.clPhoneForm.visibility = View.GONE
                } else {
                    mViewBinding.clEmailForm.visibility = View.GONE
                    mViewBinding.clPhoneForm.visibility = View.VISIBLE
                }
            }
        }

        mViewBinding.run {
            // The array is spread into the vararg parameter so all four views share onClick.
            setOnClickListener(*arrayOf(tvSend, tvSend2, tvLogin, tvAreaCode))
        }
    }

    // Initialize the data
    override fun initData() {
        mViewModel.apply {
            codeRes.observe(this@LoginActivity) {
                // takeIf means the view is hidden only if its animation is still running;
                // otherwise it is left as it is.
                mViewBinding.loadingView.takeIf { it.isAnimating }?.run {
                    cancelAnimation()
                    visibility = View.GONE
                }

                toast(it)
            }

            codeErrorLiveData.observe(this@LoginActivity) {
                mViewBinding.loadingView.takeIf { it.isAnimating }?.run {
                    cancelAnimation()
                    visibility = View.GONE
                }
            }

            // A null result is ignored; user data is stored before the event is posted, so
            // subscribers see the new login state, then the screen closes.
            mLoginLiveData.observe(this@LoginActivity) {
                it?.run {
                    this@LoginActivity.loadUserInfo(this)

                    EventBus.getDefault().post(LoginStatusEvent(true))
                    finish()
                }

            }

            mLoginErrorLiveData.observe(this@LoginActivity) {
                mViewBinding.loadingView.takeIf { it.isAnimating }?.run {
                    cancelAnimation()
                    visibility = View.GONE
                }
            }

            getCountryDetail(assets)
        }

        // Default to +81, or the dial code of the logged-in user's phone
        mViewModel.mCountryLiveData.observe(this) {
            mCurrentCountry = it.first { "81" == it.tel }
            // The second assignment decides the country; for a logged-in phone "81-9012345678",
            // split gives "81". first throws if no country matches.
            mCurrentCountry =
                it.first {
                    if (UserInfoUtils.isLogin && UserInfoUtils.phone.isNotEmpty()) it.tel == UserInfoUtils.phone.split("-")[0] else "81" == it.tel
                }
            UserInfoUtils.countryCode = mCurrentCountry!!.short
            UserInfoUtils.address = mCurrentCountry!!.name
            // isCreated guards against creating the dialog again when the list is delivered more
            // than once.
            mSelectAreaDialog.takeIf { s -> !s.isCreated }?.create()
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)

        // The dialog opens only for an area-code click, and only when it is not already showing
        // and the activity is not finishing; `or` evaluates both sides.
        var show = view == mViewBinding.tvAreaCode
        show = show && !(mSelectAreaDialog.isShowing or isFinishing)

        // The branch result is either the dialog or null, so the trailing ?.run calls show() only
        // in the first branch; every other branch yields null on purpose.
        when {
            show -> mSelectAreaDialog
            view == mViewBinding.tvSend -> {
                val email = mViewBinding.etEmail.text.toString().trim()
                if (email.isEmpty()) {
                    // Returning here stops the loading view and the request.
                    return toast(resources.getString(R.string.tip_input_email))
                }

                mViewBinding.loadingView?.run {
                    playAnimation()
                    visibility = View.VISIBLE
                }
                mViewModel.getVerificationCode(this, email)
                mViewBinding.tvSend.start()

                null
            }
            view == mViewBinding.tvSend2 -> {
                if (mViewBinding.etPhone.text.toString().trim().isEmpty()) {
                    return toast(resources.getString(R.string.tip_input_phone))
                }

                mViewBinding.loadingView?.run {
                    playAnimation()
                    visibility = View.VISIBLE
                }
                // With tel "81" and input " 9012345678 ", this builds "81-9012345678".
                val phone = mCurrentCountry?.tel + "-" + mViewBinding.etPhone.text?.trim().toString()
                mViewModel.getVerificationCode(this, phone)
                mViewBinding.tvSend2.start()

                null
            }
            view == mViewBinding.tvLogin -> {
                toLogin()
                null
            }
            else -> null
        }?.run {
            show()
        }
    }

    /**
     * The active tab picks which email or phone field and which code field are read; both must be
     * non-empty before the loading view starts.
     */
    private fun toLogin() {
        if (mViewBinding.tabLayout.currentItemIndex == 0) {
            val email = mViewBinding.etEmail.text.toString().trim()
            val code = mViewBinding.etVerifyCode.text.toString().trim()
            if (email.isEmpty() || code.isEmpty()) {
                return toast(R.string.common_tip_improve_form_info)
            }

            mViewBinding.loadingView?.run {
                playAnimation()
                visibility = View.VISIBLE
            }

            mViewModel.vCodeLogin(email, code)
        } else {
            val phone = mViewBinding.etPhone.text.toString().trim()
            val code = mViewBinding.etVerifyCode2.text.toString().trim()
            if (phone.isEmpty() || code.isEmpty()) {
                return toast(R.string.common_tip_improve_form_info)
            }

            mViewBinding.loadingView?.run {
                playAnimation()
                visibility = View.VISIBLE
            }

            val phone1 = mCurrentCountry?.tel + "-" + mViewBinding.etPhone.text?.trim().toString()

            mViewModel.vCodeLogin(phone1, code)
        }
    }

    /**
     * Setting isLogin and phone here also changes the default country chosen when the country list
     * next loads.
     */
    private fun loadUserInfo(data: LoginResponseEntity) {
        UserInfoUtils.isLogin = true
        UserInfoUtils.token = data.token
        UserInfoUtils.email = data.user.user_email
        UserInfoUtils.avatar = data.user.avatar
        UserInfoUtils.userName = data.user.user_nickname
        UserInfoUtils.phone = data.user.mobile
        UserInfoUtils.userId = data.user.id
    }
}
