/*
 * Sends the main screen's network requests. Each method sends one POST through EasyHttp, with this
 * view model as lifecycle owner. The payload of the BaseResponse goes to a LiveData for observers,
 * except the CSRF token, which goes into UserInfoUtils. Results arrive asynchronously, so an
 * observer sees data only after the matching method has been called and the reply has come back.
 * Only getGameUser reports failures, through mOfflineData.
 */
package com.pelreno.lemuroid.chick.function.main

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.entity.AdvertiseEntity
import com.pelreno.lemuroid.chick.entity.CheckUpdateResponseEntity
import com.pelreno.lemuroid.chick.entity.UserInfoEntity
import com.pelreno.lemuroid.chick.http.api.AdvertiseApi
import com.pelreno.lemuroid.chick.http.api.CheckUpdateApi
import com.pelreno.lemuroid.chick.http.api.CsrfTokenApi
import com.pelreno.lemuroid.chick.http.api.GameUserApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import com.pelreno.lemuroid.chick.utils.UserInfoUtils

class MainViewModel : BaseViewModel() {

  val advertiseLiveData: MutableLiveData<AdvertiseEntity> = MutableLiveData()

  val mUpdateLiveData: MutableLiveData<CheckUpdateResponseEntity> = MutableLiveData()

  /**
   * Receives the user from getGameUser; MineFragment observes it to fill UserInfoUtils and mark
   * the session as logged in.
   */
  val mLiveData: MutableLiveData<UserInfoEntity> = MutableLiveData()
  /**
   * Receives a failure text from getGameUser.
   */
  val mOfflineData: MutableLiveData<String> = MutableLiveData()

  fun getAdvertiseInfo(context: Context) {
    // Requests are tied to this view model as lifecycle owner.
    EasyHttp.post(this)
      .api(AdvertiseApi())
      .request(object : OnHttpListener<BaseResponse<AdvertiseEntity>?> {
        override fun onHttpSuccess(result: BaseResponse<AdvertiseEntity>?) {
          // A null response and a null data field both end up as a posted null.
          val data = result?.data
          advertiseLiveData.postValue(data)
        }

        override fun onHttpFail(e: Throwable?) {
        }

      })
  }

  fun appOpenRecord() {
  }

  fun getCsrfToken() {
    EasyHttp.post(this)
      .api(CsrfTokenApi())
      .request(object : OnHttpListener<BaseResponse<JSONObject>?> {
        override fun onHttpSuccess(result: BaseResponse<JSONObject>?) {
          val data = result?.data
          // When data is null, the token stored earlier is kept unchanged.
          data?.let {
            UserInfoUtils.csrfToken = it.getString("token")
          }
        }

        override fun onHttpFail(e: Throwable?) {
        }
      })
  }

  fun checkUpdate(channel: String) {
    EasyHttp.post(this)
      .api(CheckUpdateApi(channel = channel))
      .request(object : OnHttpListener<BaseResponse<CheckUpdateResponseEntity>?> {

        override fun onHttpSuccess(result: BaseResponse<CheckUpdateResponseEntity>?) {
          val data = result?.data
          // Unlike the other callbacks, this one assigns value directly rather than posting it.
          mUpdateLiveData.value = data
        }

        override fun onHttpFail(throwable: Throwable?) {
        }
      })
  }

  fun getGameUser(token: String) {
    EasyHttp.post(this)
      .api(GameUserApi(token))
      .request(object : OnHttpListener<BaseResponse<UserInfoEntity>?> {

        override fun onHttpSuccess(data: BaseResponse<UserInfoEntity>?) {
          val user = data?.data
          mLiveData.postValue(user)
        }

        override fun onHttpFail(throwable: Throwable?) {
          // Wrapping the throwable makes the message equal to throwable.toString(), the class name
          // plus its own message. If throwable is null, the posted value is null.
          mOfflineData.postValue(Exception(throwable).message)
        }
      })

  }

}
