/*
 * Backs a login screen by loading a country list from a bundled JSON asset and running two HTTP
 * calls: one requests a verification code for a username, the other logs in with that username and
 * the code. Results reach observers only through the LiveData fields. Each call has its own
 * Unit-typed LiveData that fires on failure and carries no error detail.
 */
package com.pelreno.lemuroid.chick.function.login

import android.content.Context
import android.content.res.AssetManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.entity.CountriesDataBean
import com.pelreno.lemuroid.chick.entity.CountryEntity
import com.pelreno.lemuroid.chick.entity.LoginResponseEntity
import com.pelreno.lemuroid.chick.http.api.VCodeLoginApi
import com.pelreno.lemuroid.chick.http.api.VerificationCodeApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel: BaseViewModel(){

    /**
     * On success this holds a localized success string from resources, not the server payload,
     * which is ignored.
     */
    val codeRes = MutableLiveData<String>()
    val codeErrorLiveData = MutableLiveData<Unit>()

    /*登录*/
    val mLoginLiveData = MutableLiveData<LoginResponseEntity>()
    val mLoginErrorLiveData = MutableLiveData<Unit>()

    /*国家数据*/
    val mCountryLiveData = MutableLiveData<List<CountriesDataBean>>()
    /**
     * Gathers every list parsed by getCountryDetail; each call appends, so two calls hold each
     * country twice.
     */
    val mCountryList: ArrayList<CountriesDataBean> by lazy {
        arrayListOf()
    }

    //获取国家详情
    fun getCountryDetail(manager: AssetManager) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // 读取或解析失败时忽略
                runCatching {
                    val stream = manager.open("countries.json")
                    val json = stream.bufferedReader().use {
                        it.readText()
                    }
                    val data = GsonFactory.getSingletonGson().fromJson(json, CountryEntity::class.java)
                    mCountryList.addAll(data.list)
                    // postValue is used because this runs on an IO thread, where setting value
                    // directly would throw.
                    mCountryLiveData.postValue(data.list)
                }
            }
        }
    }

    //获取验证码
    fun getVerificationCode(context: Context, username: String) {
        EasyHttp.post(this)
            .api(VerificationCodeApi(username))
            .request(object : OnHttpListener<BaseResponse<String>> {
                override fun onHttpSuccess(result: BaseResponse<String>?) {
                    codeRes.value = context.resources.getString(R.string.common_http_success)
                }

                override fun onHttpFail(e: Throwable?) {
                    codeErrorLiveData.value = Unit
                }
            })
    }

    //验证码登录
    fun vCodeLogin(username: String,verification_code: String) {
        EasyHttp.post(this)
            .api(VCodeLoginApi(
                UserInfoUtils.getCsrfToken(),
                username,verification_code
            ))
            .request(object : OnHttpListener<BaseResponse<LoginResponseEntity>> {
                override fun onHttpSuccess(result: BaseResponse<LoginResponseEntity>?) {
                    // data is null when the result itself is null, so observers of mLoginLiveData
                    // can receive null.
                    val data = result?.data
                    mLoginLiveData.value = data
                }
                override fun onHttpFail(e: Throwable?) {
                    mLoginErrorLiveData.value = Unit
                }
            })
    }
}
