/*
 * Loads the filter options and one page of the game list for a classification screen, exposing
 * each through LiveData. getConditionOpt fills five option lists from one response. getGameList
 * sends the chosen filters and page number, copies local download progress and state onto matching
 * games, then publishes the page. The two calls share no state and can run in any order.
 */
package com.pelreno.lemuroid.chick.function.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.entity.ClassType
import com.pelreno.lemuroid.chick.entity.ConditionOptEntity
import com.pelreno.lemuroid.chick.entity.EmulatorType
import com.pelreno.lemuroid.chick.entity.GameCategory
import com.pelreno.lemuroid.chick.entity.GameListResponseEntity
import com.pelreno.lemuroid.chick.http.api.ConditionOptApi
import com.pelreno.lemuroid.chick.http.api.GameListApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse

class ClassificationViewModel : BaseViewModel() {

    val emulatorType = MutableLiveData<List<EmulatorType>>()
    val gameCategory = MutableLiveData<List<GameCategory>>()
    val sortList = MutableLiveData<List<ClassType>>()
    val languageList = MutableLiveData<List<ClassType>>()
    val playerList = MutableLiveData<List<ClassType>>()
    fun getConditionOpt() {
        EasyHttp.post(this)
            .api(ConditionOptApi())
            .request(object : OnHttpListener<BaseResponse<ConditionOptEntity>> {
                override fun onHttpSuccess(result: BaseResponse<ConditionOptEntity>?) {
                    // When the response or its data is null, all five lists below are set to null
                    // rather than left unchanged.
                    val data = result?.data
                    emulatorType.value = data?.emulatorType
                    gameCategory.value = data?.gameCategory
                    sortList.value = data?.sort
                    languageList.value = data?.language
                    playerList.value = data?.player
                }

                override fun onHttpFail(throwable: Throwable?) {

                }
            })
    }

    val mGameLiveData = MutableLiveData<GameListResponseEntity>()

    /**
     * Null filter arguments are passed through as null, and every page holds at most 10 items.
     */
    fun getGameList(
        pageNo: Int,
        keyword: String? = null,
        categoryId: String? = null,
        emulatorId: String? = null,
        languageId: String? = null,
        playerId: String? = null,
        sortId: String? = null
    ) {
        EasyHttp.post(this)
            .api(
                GameListApi(
                        pageNo,
                        10,
                keyword = keyword,
                    categoryUid = categoryId,
                    emulatorUid = emulatorId,
                    languageId = languageId,
                    playerId = playerId,
                    sortId = sortId
                )
            )
            .request(object : OnHttpListener<BaseResponse<GameListResponseEntity>> {
                override fun onHttpSuccess(result: BaseResponse<GameListResponseEntity>?) {
                    val result = result?.data
                    // Local download records are matched to games by gameUid. The merge is skipped
                    // when either list is empty or the data is null.
                    val downloadList = DownloadHelper.getAllDownloadList()
                    if (!downloadList.isNullOrEmpty() && result != null && result.list.isNotEmpty()) {
                        // The outer loop runs over downloads and the inner one over the page, so 3
                        // downloads and 10 games mean 30 comparisons. If two records share a
                        // gameUid, the later one wins.
                        for (item in downloadList) {
                            for (bean in result.list) {
                                if (item.gameUid == bean.gameUid) {
                                    bean.downloadProgress = item.percent
                                    bean.downloadStatus = item.state
                                }
                            }
                        }
                    }
                    // postValue hands the page, even a null one, to the main thread. If two pages
                    // are posted before it runs, only the later one is delivered.
                    mGameLiveData.postValue(result)
                }

                override fun onHttpFail(throwable: Throwable?) {

                }
            })
    }
}
