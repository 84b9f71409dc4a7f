/*
 * Loads pages of shared games and pages of one section's games, each published through its own
 * LiveData. Both methods follow the same path: send the request, match each listed game to local
 * download records by gameUid, copy percent and state onto it, then set the value.
 */
package com.pelreno.lemuroid.chick.function.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.common.Constants
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.entity.Content
import com.pelreno.lemuroid.chick.entity.GameListResponseEntity
import com.pelreno.lemuroid.chick.http.api.GameListApi
import com.pelreno.lemuroid.chick.http.api.SectionListApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse

class NewShareListViewModel : BaseViewModel() {

    val mShareLiveData = MutableLiveData<GameListResponseEntity>()
    /**
     * This uses the same list request as the classification screen, with isShare = 1 and a page size
     * of 10.
     */
    fun getNewShareData(pageNum: Int) {
        EasyHttp.post(this)
            .api(GameListApi(pageNum, Constants.PAGE_SIZE, isShare = 1))
            .request(object : OnHttpListener<BaseResponse<GameListResponseEntity>> {
                override fun onHttpSuccess(result: BaseResponse<GameListResponseEntity>?) {
                    // A missing body or missing data leaves result null, and that null is still
                    // set on mShareLiveData below.
                    val result = result?.data
                    val downloadList = DownloadHelper.getAllDownloadList()
                    // For each download record, every game with the same gameUid takes its percent
                    // and state. A later record with a repeated gameUid therefore overrides an
                    // earlier one.
                    if (!downloadList.isNullOrEmpty() && result != null && result.list.isNotEmpty()) {
                        for (item in downloadList) {
                            for (bean in result.list) {
                                if (item.gameUid == bean.gameUid) {
                                    bean.downloadProgress = item.percent
                                    bean.downloadStatus = item.state
                                }
                            }
                        }
                    }
                    // Setting value directly must happen on the main thread. The page, null or
                    // not, reaches observers at once.
                    mShareLiveData.value = result
                }

                override fun onHttpFail(throwable: Throwable?) {

                }
            })
    }


    val mSectionLiveData = MutableLiveData<Content>()

    /**
     * Fetches one page of Constants.PAGE_SIZE items for the given section and applies the same
     * download merge to Content.list.
     */
    fun getSectionData(sectionUid: String, pageNum: Int) {
        EasyHttp.post(this)
            .api(SectionListApi(sectionUid, pageNum, Constants.PAGE_SIZE))
            .request(object : OnHttpListener<BaseResponse<Content>> {
                override fun onHttpSuccess(result: BaseResponse<Content>?) {
                    val result = result?.data
                    val downloadList = DownloadHelper.getAllDownloadList()
                    if (!downloadList.isNullOrEmpty() && result != null && result.list.isNotEmpty()) {
                        for (item in downloadList) {
                            for (bean in result.list) {
                                if (item.gameUid == bean.gameUid) {
                                    bean.downloadProgress = item.percent
                                    bean.downloadStatus = item.state
                                }
                            }
                        }
                    }
                    // A null Content is also set, so observers receive null when the response has
                    // no data.
                    mSectionLiveData.value = result
                }

                override fun onHttpFail(throwable: Throwable?) {

                }
            })

    }
}
