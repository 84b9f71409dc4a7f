/*
 * Backs WebViewActivity with two network calls whose results land in LiveData that the activity
 * observes. The first is a POST that loads the game user for a token, and the second is a GET to
 * the translation endpoint. mLiveData receives null both on failure and when data is missing, and
 * the observer treats both as no login.
 */
package com.pelreno.lemuroid.chick.function.webview

import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.entity.UserInfoEntity
import com.pelreno.lemuroid.chick.http.api.GameUserApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import org.json.JSONArray

class WebViewModel : BaseViewModel() {

    val mLiveData = MutableLiveData<UserInfoEntity>()
    val translateData = MutableLiveData<JSONArray>()

    fun getGameUser(token:String){
        EasyHttp.post(this@WebViewModel)
            .api(GameUserApi(token))
            .request(object :OnHttpListener<BaseResponse<UserInfoEntity?>>{
                override fun onHttpSuccess(result: BaseResponse<UserInfoEntity?>?) {
                    // postValue can be called from any thread and delivers on the main thread. A
                    // null data field reaches the observer the same way a failure does.
                    mLiveData.postValue(result?.data)
                }

                override fun onHttpFail(throwable: Throwable) {
                    mLiveData.postValue(null)
                }
            })
    }

    fun googleTranslate(client:String){
        // The client string is appended verbatim after the question mark, so callers must pass an
        // already encoded query. The JSONArray response is handed on unchanged.
        EasyHttp.get(this).server("http://translate.google.com/")
            .api("translate_a/single?$client")
            .request(object :OnHttpListener<JSONArray>{
                override fun onHttpSuccess(result: JSONArray) {
                    translateData.value = result
                }

                override fun onHttpFail(throwable: Throwable?) {

                }

            })
    }

}
