/*
 * Fetches a game's detail, copies any matching local download state into it, and publishes the
 * result through gameDetail. It also forwards favorite replies to mFavoriteLiveData and sends a
 * library request whose reply is ignored.
 */
package com.pelreno.lemuroid.chick.function.detail

import androidx.lifecycle.MutableLiveData
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.entity.GameDetailEntity
import com.pelreno.lemuroid.chick.http.api.FavoriteApi
import com.pelreno.lemuroid.chick.http.api.GameDetailApi
import com.pelreno.lemuroid.chick.http.api.GameLibApi

class GameDetailViewModel : BaseViewModel() {

    val gameDetail = MutableLiveData<GameDetailEntity>()
    val mFavoriteLiveData = MutableLiveData<String>()

    fun gameDetail(gameId: String) {
        post<GameDetailEntity>(GameDetailApi(gameId)) { data ->
            val downloadList = DownloadHelper.getAllDownloadList()
            // The merge is skipped when the response is null or nothing is downloaded, but the
            // data, including null, is still published below.
            if (data != null && downloadList.isNotEmpty()) {
                val gameInfo = data.game_info
                downloadList.forEach {
                    // Every matching download overwrites status and progress, so if there are
                    // duplicates the last one in the list wins.
                    if (it.gameUid == gameInfo.game_uid) {
                        // Carry the local download state over to the game info
                        gameInfo.downloadStatus = it.state
                        gameInfo.downloadProgress = it.percent
                        data.game_info = gameInfo
                    }
                }
            }

            gameDetail.value = data
        }
    }

    fun favorite(gameId: String?) {
        // A null or empty id returns without sending any request.
        if (gameId == null || gameId.isEmpty()) return
        post<String>(FavoriteApi(gameId)) { data ->
            mFavoriteLiveData.value = data
        }
    }

    fun gameLibApi(gameUid: String, device: String) {
        post<String>(GameLibApi(gameUid, device)) { }
    }


}
