/*
 * Fetches game detail, user info, a translation and a game library call through EasyHttp, and
 * publishes the results in LiveData fields for views to observe. Each request passes this view
 * model to EasyHttp. Game detail is merged with local download records, so the game info carries
 * the current download state and percent. A failed detail or user request publishes null, so
 * observers must handle null.
 */
package com.pelreno.lemuroid.chick.function.detail

import androidx.lifecycle.MutableLiveData

import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.entity.GameDetailEntity
import com.pelreno.lemuroid.chick.entity.UserInfoEntity
import com.pelreno.lemuroid.chick.http.api.GameDetailApi
import com.pelreno.lemuroid.chick.http.api.GameLibApi
import com.pelreno.lemuroid.chick.http.api.GameUserApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse

import org.json.JSONArray

class GameCommunityViewModel: BaseViewModel() {
    /**
     * Holds the latest game detail, or null after a failed or empty response.
     */
    val gameDetail = MutableLiveData<GameDetailEntity>()


    /**
     * For example, if a local download has the same game_uid and a percent of 40, the published
     * game_info carries that state and 40 as its downloadProgress.
     */
    fun gameDetail(gameId: String) {
        EasyHttp.post(this)
            .api(GameDetailApi(gameId))
            .request(object : OnHttpListener<BaseResponse<GameDetailEntity>> {
                override fun onHttpSuccess(result: BaseResponse<GameDetailEntity>?) {
                    val gameDetailEntity = result?.data
                    val allDownloadList = DownloadHelper.getAllDownloadList()
                    // Merging is skipped when there is no data or no download is recorded, but the
                    // entity is still published below.
                    if(gameDetailEntity != null &&allDownloadList.isNotEmpty()) {
                        val gameInfo = gameDetailEntity.game_info
                        allDownloadList.forEach {
                            if(it.gameUid == gameInfo.game_uid){
                                gameInfo.downloadStatus = it.state
                                gameInfo.downloadProgress = it.percent
                                gameDetailEntity.game_info = gameInfo
                            }
                        }
                    }
                    // setValue must run on the main thread, so this relies on EasyHttp delivering
                    // the callback there.
                    gameDetail.value = gameDetailEntity
                }

                override fun onHttpFail(throwable: Throwable) {
                    gameDetail.value = null

                }
            })
    }

    /**
     * Holds the user info from getGameUser, or null after a failure.
     */
    val mLiveData = MutableLiveData<UserInfoEntity>()

    fun getGameUser(token: String) {
        EasyHttp.post(this)
            .api(GameUserApi(token))
            .request(object : OnHttpListener<BaseResponse<UserInfoEntity>> {
                override fun onHttpSuccess(result: BaseResponse<UserInfoEntity>?) {
                    val data = result?.data
                    // postValue works from any thread, and a newer post made before dispatch
                    // replaces an older one.
                    mLiveData.postValue(data)
                }

                override fun onHttpFail(throwable: Throwable) {
                    mLiveData.postValue(null)
                }
            })
    }

    /**
     * Only successful translations reach this field, so a failure leaves the previous value in
     * place.
     */
    val translateData = MutableLiveData<JSONArray>()

    //进行谷歌翻译
    fun googleTranslate(client: String){
        // The client string is appended directly after "translate_a/single?", so it must already
        // be a full query string.
        EasyHttp.get(this)
            .server("http://translate.google.com/")
            .api("translate_a/single?"+client)
            .request(object :OnHttpListener<JSONArray>{
                override fun onHttpSuccess(result: JSONArray) {
                    translateData.value = result
                }

                override fun onHttpFail(throwable: Throwable?) {

                }

            })
    }


    fun gameLibApi(gameUid :String,device: String){
        EasyHttp.post(this)
            .api(GameLibApi(gameUid,device))
            .request(object : OnHttpListener<BaseResponse<String>> {
                override fun onHttpSuccess(result: BaseResponse<String>?) {
                    val data = result?.data
                }

                override fun onHttpFail(throwable: Throwable) {

                }

            })
    }
}
