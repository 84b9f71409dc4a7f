/*
 * Holds the launcher's network call that records an app open for a device. The request is posted
 * through EasyHttp bound to this view model. The response data is read but not kept and failures
 * are ignored, so nothing reaches the UI.
 */
package com.pelreno.lemuroid.chick.function.launcher

import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.http.api.AppOpenRecordApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse

class LauncherViewModel : BaseViewModel() {

    fun appOpenRecordApi(device: String) {
        EasyHttp.post(this)
            .api(AppOpenRecordApi(device))
            .request(object : OnHttpListener<BaseResponse<String>> {
                override fun onHttpSuccess(result: BaseResponse<String>?) {
                    result?.data
                }

                override fun onHttpFail(throwable: Throwable?) {
                }
            })
    }
}
