/*
 * Sends EasyHttp requests and publishes each parsed result through its own LiveData field for the
 * screen to observe. Every failure handler is empty, so on an error the matching LiveData keeps
 * its old value. gameDetail merges the local download state into the server's game info before
 * publishing. Results are published with setValue, except getGameUser, which uses postValue.
 */
package com.pelreno.lemuroid.chick.function.community

import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.entity.CheckCommunityEntity
import com.pelreno.lemuroid.chick.entity.GameDetailEntity
import com.pelreno.lemuroid.chick.entity.UserInfoEntity
import com.pelreno.lemuroid.chick.http.api.CheckCommunityApi
import com.pelreno.lemuroid.chick.http.api.GameDetailApi
import com.pelreno.lemuroid.chick.http.api.GameLibApi
import com.pelreno.lemuroid.chick.http.api.GameUserApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import org.json.JSONArray

class CommunityViewModel : BaseViewModel() {
    val mCommunityLiveData = MutableLiveData<CheckCommunityEntity>()
    val mLiveData = MutableLiveData<UserInfoEntity>()
    val translateData = MutableLiveData<JSONArray>()

    val gameDetail = MutableLiveData<GameDetailEntity>()

    /**
     * Each item in the download list whose gameUid equals game_uid copies its state and percent
     * into game_info. If several items match, the last one wins.
     */
    fun gameDetail(gameId: String) {
        EasyHttp.post(this).api(GameDetailApi(gameId))
            .request(object : OnHttpListener<BaseResponse<GameDetailEntity>> {
                override fun onHttpSuccess(result: BaseResponse<GameDetailEntity>?) {
                    var data = result?.data
                    var allDownloadList = DownloadHelper.getAllDownloadList()
                    // Skips the merge when there is no data or when nothing has been downloaded;
                    // the server data is then published unchanged.
                    if (data != null && allDownloadList.isNotEmpty()) {
                        val gameDetail = data.game_info
                        for (bean in allDownloadList) {
                            if (bean.gameUid == gameDetail.game_uid) {
                                gameDetail.downloadStatus = bean.state
                                gameDetail.downloadProgress = bean.percent
                                data.game_info = gameDetail
                            }
                        }
                    }
                    // A missing response or data field publishes null.
                    gameDetail.value = data
                }

                // Failure is ignored, so observers of gameDetail receive nothing for this call.
                override fun onHttpFail(throwable: Throwable?) {
                }
            })
    }

    /**
     * 检查社区是否开放
     */
    fun checkCommunity() {
        EasyHttp.post(this).api(CheckCommunityApi())
            .request(object : OnHttpListener<BaseResponse<CheckCommunityEntity>> {
                override fun onHttpSuccess(result: BaseResponse<CheckCommunityEntity>?) {
                    var data = result?.data
                    mCommunityLiveData.value = data
                }

                override fun onHttpFail(throwable: Throwable?) {
                }
            })
    }

    fun getGameUser(token: String) {
        EasyHttp.post(this).api(GameUserApi(token))
            .request(object : OnHttpListener<BaseResponse<UserInfoEntity>> {
                override fun onHttpSuccess(result: BaseResponse<UserInfoEntity>?) {
                    var data = result?.data
                    // Unlike the other setters here, postValue can be called from any thread and
                    // hands the value to the main thread later.
                    mLiveData.postValue(data)
                }

                override fun onHttpFail(throwable: Throwable?) {
                }
            })
    }

    /**
     * The client string is appended as the raw query after "single?", so the caller must pass it
     * already encoded.
     */
    fun googleTranslate(client: String) {
        EasyHttp.get(this)
            .server("http://translate.google.com/")
            .api("translate_a/single?$client")
            .request(object : OnHttpListener<JSONArray> {
                override fun onHttpSuccess(result: JSONArray) {
                    translateData.value = result
                }

                override fun onHttpFail(throwable: Throwable?) {
                }
            })
    }

    fun gameLibApi(gameUid: String, device: String) {
        EasyHttp.post(this).api(GameLibApi(gameUid, device))
            .request(object : OnHttpListener<BaseResponse<String>> {
                // The returned data is read but not stored in any LiveData.
                override fun onHttpSuccess(result: BaseResponse<String>?) {
                    var data = result?.data
                }

                override fun onHttpFail(throwable: Throwable?) {
                }
            })
    }
}
