/*
 * Fetches three home-page payloads over HTTP and publishes each one through its own LiveData
 * field. Before the banner and section responses are published, each game in them gets the
 * progress and state of any DownloadHelper record with the same gameUid, so the screen can show
 * download status without a second lookup. The downloadList property reads those same download
 * records to give a short list of recent ones. The three fetch methods share no state and can be
 * called in any order.
 */
package com.pelreno.lemuroid.chick.function.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.download.DownloadBean
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.entity.CheckCommunityEntity
import com.pelreno.lemuroid.chick.entity.GameContent
import com.pelreno.lemuroid.chick.entity.HomeBannerResponseEntity
import com.pelreno.lemuroid.chick.http.api.CheckCommunityApi
import com.pelreno.lemuroid.chick.http.api.HomeBannerApi
import com.pelreno.lemuroid.chick.http.api.HomeSectionApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse

class RecommendViewModel : BaseViewModel() {
    val mBannerLiveData = MutableLiveData<HomeBannerResponseEntity>()
    fun getBannerData(){
        EasyHttp.post(this).api(HomeBannerApi())
            .request(object : OnHttpListener<BaseResponse<HomeBannerResponseEntity>> {
                override fun onHttpSuccess(result: BaseResponse<HomeBannerResponseEntity>?) {
                    val banner = result?.data
                    var downloadList = DownloadHelper.getAllDownloadList()
                    // Matching runs only when there are both downloads and banner games. Each
                    // download is compared with every game, so 3 downloads and 8 games take 24
                    // checks. If two download records share a gameUid, the later one in the list
                    // wins.
                    if (!downloadList.isNullOrEmpty() && banner != null && banner!!.list.isNotEmpty()) {
                        for (downloadBean in downloadList) {
                            for (gameEntity in banner!!.list){
                                if(downloadBean.gameUid == gameEntity.gameUid) {
                                     gameEntity.downloadProgress = downloadBean.percent
                                     gameEntity.downloadStatus = downloadBean.state
                                }
                            }
                        }
                    }
                    // This is set even when the response or its data is null, so observers receive
                    // null and must handle it. Assigning value rather than posting requires this
                    // callback to run on the main thread.
                    mBannerLiveData.value = banner
                }

                // No error handler is supplied, so failures are ignored
                override fun onHttpFail(throwable: Throwable) {}
            })
    }
    val mGameSection = MutableLiveData<GameContent>()
    fun getSection(){

        EasyHttp.post(this).api(HomeSectionApi())
            .request(object : OnHttpListener<BaseResponse<GameContent>> {
                override fun onHttpSuccess(result: BaseResponse<GameContent>?) {
                    val gameContent = result?.data
                    var downloadList = DownloadHelper.getAllDownloadList()
                    if (!downloadList.isNullOrEmpty() && gameContent != null && gameContent.content.isNotEmpty()) {
                        for (downloadBean in downloadList) {
                            // This loop has no braces, so it wraps the inner loop: each download
                            // is checked against every game in every section, and a section with
                            // an empty list adds no checks.
                            for( content in  gameContent.content)
                            for (gameEntity in content.list){
                                if(downloadBean.gameUid == gameEntity.gameUid) {
                                    gameEntity.downloadProgress = downloadBean.percent
                                    gameEntity.downloadStatus = downloadBean.state
                                }
                            }
                        }
                    }
                    // As with the banner, a null payload is published as null.
                    mGameSection.value = gameContent
                }

                // No error handler is supplied, so failures are ignored
                override fun onHttpFail(throwable: Throwable) {}
            })
    }
    val downloadList: List<DownloadBean>? get() {
        var downloadList = DownloadHelper.getAllDownloadList()
        if (!downloadList.isNullOrEmpty()) {
           // Keeps at most the last 10 records in reverse order, so 15 records at indices 0 to 14
           // give 14 down to 5. An empty or missing list gives null rather than an empty list.
           return downloadList.takeLast(10).asReversed()
        }
        return null
    }
    val mCommunityLiveData = MutableLiveData<CheckCommunityEntity>()
    fun checkCommunity(){
        EasyHttp.post(this).api(CheckCommunityApi())
            .request(object : OnHttpListener<BaseResponse<CheckCommunityEntity>> {
                override fun onHttpSuccess(result: BaseResponse<CheckCommunityEntity>?) {
                    val entity = result?.data

                    mCommunityLiveData.value = entity
                }

                // No error handler is supplied, so failures are ignored
                override fun onHttpFail(throwable: Throwable) {}
            })
    }
}
