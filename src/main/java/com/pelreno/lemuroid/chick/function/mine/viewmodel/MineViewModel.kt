/*
 * Loads the game user profile for a given token through GameUserApi and publishes the response
 * data on mLiveData for observers.
 */
package com.pelreno.lemuroid.chick.function.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.entity.UserInfoEntity
import com.pelreno.lemuroid.chick.http.api.GameUserApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse

class MineViewModel : BaseViewModel() {

    val mLiveData = MutableLiveData<UserInfoEntity>()

    fun getGameUser(token: String) {
        EasyHttp.post(this)
            .api(
                GameUserApi(
                    token
                )
            )
            .request(object : OnHttpListener<BaseResponse<UserInfoEntity>> {
                override fun onHttpSuccess(result: BaseResponse<UserInfoEntity>?) {
                    val data = result?.data
                    // Observers receive null when the response has no data.
                    mLiveData.postValue(data)
                }

                // Failures are ignored, so mLiveData keeps its last value and observers are not
                // notified.
                override fun onHttpFail(throwable: Throwable?) {
                }
            })
    }
}
