/*
 * Sends user feedback through FeedbackApi, using a request token held in mRequestToken.
 * getRequestToken must succeed before feedback can send anything; until then, feedback only shows
 * a failure toast. A successful submission puts the response data on mLiveData. A
 * RequestTokenException shows the same toast and fetches a fresh token, and other failures are
 * ignored.
 */
package com.pelreno.lemuroid.chick.function.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.ToastUtils
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.entity.LoginResponseEntity
import com.pelreno.lemuroid.chick.http.api.FeedbackApi
import com.pelreno.lemuroid.chick.http.api.RequestTokenApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import com.pelreno.lemuroid.chick.http.model.RequestTokenException

class FeedbackViewModel : BaseViewModel() {

    /**
     * Null until a getRequestToken call succeeds, and only that method's success callback writes
     * it.
     */
    private var mRequestToken: String? = null
    val mLiveData = MutableLiveData<String>()

    fun feedback(content: String, deviceName: String, systemVersion: String, email: String) {
        // Rejects both a null and an empty token, so no request goes out without a fetched token.
        if (mRequestToken.isNullOrEmpty()) {
            ToastUtils.show(R.string.submit_failed)
            return
        }
        // 请求token后拼接固定后缀
        EasyHttp.post(this)
            .api(
                FeedbackApi(
                    "${mRequestToken!!}aa1233",
                    content,
                    deviceName,
                    systemVersion,
                    email
                )
            )
            .request(object : OnHttpListener<BaseResponse<String>> {
                override fun onHttpSuccess(result: BaseResponse<String>?) {
                    val data = result?.data
                    mLiveData.value = data
                }

                override fun onHttpFail(throwable: Throwable?) {
                    if (throwable is RequestTokenException) {
                        ToastUtils.show(R.string.submit_failed)
                        // This submission is not resent after the new token arrives, so the user
                        // has to submit again.
                        getRequestToken()
                    }
                }
            })
    }

    fun getRequestToken() {
        EasyHttp.post(this)
            .api(
                RequestTokenApi()
            )
            .request(object : OnHttpListener<BaseResponse<LoginResponseEntity>> {
                override fun onHttpSuccess(result: BaseResponse<LoginResponseEntity>?) {
                    val data = result?.data
                    // A response without data sets the token back to null, so feedback keeps
                    // refusing until a later fetch succeeds.
                    mRequestToken = data?.token
                }

                // A failed fetch keeps whatever token was already stored.
                override fun onHttpFail(throwable: Throwable?) {
                }
            })
    }
}
