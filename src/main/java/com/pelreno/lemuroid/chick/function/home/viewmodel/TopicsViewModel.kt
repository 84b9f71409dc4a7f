/*
 * Requests topics for a keyword and page, and publishes the response data through
 * mTopicsViewModel. The data may be null when the response or its data is missing.
 */
package com.pelreno.lemuroid.chick.function.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.entity.TopicsEntity
import com.pelreno.lemuroid.chick.http.api.TopicsApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse

class TopicsViewModel : BaseViewModel() {
    val mTopicsViewModel = MutableLiveData<TopicsEntity>()
    val mEndLiveData = MutableLiveData<Unit>()
    fun getTopics(keyword : String,page : Int){
        EasyHttp.post(this).api(TopicsApi(keyword,page))
            .request(object : OnHttpListener<BaseResponse<TopicsEntity>> {
                override fun onHttpSuccess(result: BaseResponse<TopicsEntity>?) {
                    val entity = result?.data

                    // Each response overwrites the previous value, so an observer paging through
                    // results receives one page at a time rather than a growing list.
                    mTopicsViewModel.value = entity
                }

                // No error handler is supplied, so failures are ignored
                override fun onHttpFail(throwable: Throwable) {}
            })
    }
}
