/*
 * Exposes a paged list of local games for the selected systems and sends game-open records to the
 * server. Writing a new list to systemIds makes games switch to a new database query, and
 * flatMapLatest drops the paging flow for the previous selection. The record methods only post
 * requests and do nothing with the responses.
 */
package com.pelreno.lemuroid.chick.function.battle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.http.api.GameH5OpenRecordApi
import com.pelreno.lemuroid.chick.http.api.GameOpenImportRecordApi
import com.pelreno.lemuroid.chick.http.api.GameOpenRecordApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.common.paging.buildFlowPaging
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

class BattleModeViewModel(
    private val retrogradeDb: RetrogradeDatabase
) : BaseViewModel() {

    /**
     * Callers replace the list to change the selection; each new list value re-runs the query
     * chain in games.
     */
    val systemIds = MutableStateFlow<List<String>>(listOf())

    @OptIn(ExperimentalCoroutinesApi::class)
    val games: Flow<PagingData<Game>> = systemIds.flatMapLatest {
        when (it.size) {
            0 -> emptyFlow()
            1 -> buildFlowPaging(20, viewModelScope) {
                retrogradeDb.gameDao().selectBySystem(
                    it.first()
                )
            }
            else -> buildFlowPaging(20, viewModelScope) {
                retrogradeDb.gameDao().selectBySystems(
                    it
                )
            }
        }
    }

    /**
     * Builds the view model around the given database; create returns a BattleModeViewModel cast
     * to whatever class was asked for.
     */
    class Factory(val retrogradeDb: RetrogradeDatabase) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BattleModeViewModel(retrogradeDb) as T
        }
    }

    /**
     * 进入游戏（本地游戏、网络游戏、webH5）
     */
    fun gameOpenRecordApi(gameUid: String, device: String) {
        // Two separate posts are sent for the same uid, and neither waits for the other.
        EasyHttp.post(this)
            .api(GameOpenRecordApi(gameUid,device))
            .request(object : OnHttpListener<BaseResponse<String>> {
                override fun onHttpSuccess(result: BaseResponse<String>?) {

                }

                override fun onHttpFail(e: Throwable?) {
                }
            })


        //webh5 游戏历史记录
        EasyHttp.post(this)
            .api(GameH5OpenRecordApi(UserInfoUtils.token,gameUid))
            .request(object : OnHttpListener<BaseResponse<String>> {
                override fun onHttpSuccess(result: BaseResponse<String>?) {

                }

                override fun onHttpFail(e: Throwable?) {
                }
            })
    }


    /**
     * 进入游戏（导入游戏）
     */
    fun gameOpenImportRecordApi(romMd5: String, gameName:String, emulatorType: String, device: String) {
        // Imported games are recorded by ROM MD5, name and emulator type rather than by a game
        // uid.
        EasyHttp.post(this)
            .api(GameOpenImportRecordApi(romMd5,gameName,emulatorType,device))
            .request(object : OnHttpListener<BaseResponse<String>> {
                override fun onHttpSuccess(result: BaseResponse<String>?) {

                }

                override fun onHttpFail(e: Throwable?) {
                }
            })
    }

}
