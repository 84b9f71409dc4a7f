/*
 * Loads one page of games for a topic and publishes it through mTopicsDetailsLiveData. First it
 * copies download progress and state from DownloadHelper onto any game whose gameUid matches a
 * stored download record. Each call replaces the LiveData value, so an observer sees only the
 * latest page, not an accumulated list.
 */
package com.pelreno.lemuroid.chick.function.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.entity.GameListResponseEntity
import com.pelreno.lemuroid.chick.http.api.TopicsDetailsApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse

class TopicsDetailsViewModel : BaseViewModel() {
    val mTopicsDetailsLiveData = MutableLiveData<GameListResponseEntity>()
    fun getTopicsDetails(page: Int,topicsUid: String?){
        // The topic id is passed by name as topicUid and may be null. The page is forwarded
        // unchanged.
        EasyHttp.post(this).api(TopicsDetailsApi(page, topicUid = topicsUid))
            .request(object : OnHttpListener<BaseResponse<GameListResponseEntity>> {
                override fun onHttpSuccess(result: BaseResponse<GameListResponseEntity>?) {
                    val data = result?.data
                    var downloadList = DownloadHelper.getAllDownloadList()
                    // When two download records share a gameUid, the later record's values are the
                    // ones left on the game.
                    if (!downloadList.isNullOrEmpty() && data != null && data.list.isNotEmpty()) {
                        for (downloadBean in downloadList) {
                            for (gameEntity in data.list){
                                if(downloadBean.gameUid == gameEntity.gameUid) {
                                    gameEntity.downloadProgress = downloadBean.percent
                                    gameEntity.downloadStatus = downloadBean.state
                                }
                            }
                        }
                    }
                    // This is published even when data is null, so observers must accept a null
                    // page.
                    mTopicsDetailsLiveData.value = data
                }

                // No error handler is supplied, so failures are ignored
                override fun onHttpFail(throwable: Throwable) {}
            })
    }
}
