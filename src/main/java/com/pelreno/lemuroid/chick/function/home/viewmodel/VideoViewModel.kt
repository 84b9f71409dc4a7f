/*
 * Fetches a page of videos into mVideoLiveData and, separately, sends an open request for a
 * platform id. The two calls share no state and can run in either order. Only getVideos changes
 * what observers see.
 */
package com.pelreno.lemuroid.chick.function.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.entity.VideoListBean
import com.pelreno.lemuroid.chick.http.api.VideoListApi
import com.pelreno.lemuroid.chick.http.api.VideoOpenApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse

class VideoViewModel : BaseViewModel() {
    val mVideoLiveData = MutableLiveData<VideoListBean>()
    val mVideoOpenData = MutableLiveData<Any?>()
    fun getVideos(page : Int){
        EasyHttp.post(this).api(VideoListApi(page))
            .request(object : OnHttpListener<BaseResponse<VideoListBean>> {
                override fun onHttpSuccess(result: BaseResponse<VideoListBean>?) {
                    val data = result?.data
                    // A null response or null data is passed on as null, so observers must handle
                    // it. Each page replaces the previous one.
                    mVideoLiveData.value = data
                }

                // No error handler is supplied, so failures are ignored
                override fun onHttpFail(throwable: Throwable) {}
            })
    }
    fun openVideos(platformId : Int){
        // The platformId is sent as given. Whether the request succeeds or fails, the view model's
        // state stays the same.
        EasyHttp.post(this).api(VideoOpenApi(platformId))
            .request(object : OnHttpListener<BaseResponse<Any>> {
                // The response content is not used
                override fun onHttpSuccess(result: BaseResponse<Any>?) {
                    result?.data
                }

                // No error handler is supplied, so failures are ignored
                override fun onHttpFail(throwable: Throwable) {}
            })
    }
}
