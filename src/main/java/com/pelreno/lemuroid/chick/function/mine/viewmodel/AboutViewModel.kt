/*
 * Asks the server whether an app update exists for a channel and publishes the reply through
 * mUpdateLiveData.
 */
package com.pelreno.lemuroid.chick.function.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.entity.CheckUpdateResponseEntity
import com.pelreno.lemuroid.chick.http.api.CheckUpdateApi

/**
 * @Description:关于
 */
class AboutViewModel : BaseViewModel() {

    val mUpdateLiveData = MutableLiveData<CheckUpdateResponseEntity>()

    /**
     * 检测更新
     */
    fun checkUpdate(channel: String) {
        // No error callback is passed, and a reply that may be null replaces the LiveData value.
        post(CheckUpdateApi(channel = channel), onError = null) { entity: CheckUpdateResponseEntity? ->
            mUpdateLiveData.value = entity
        }
    }
}
