/*
 * Supplies the finished-download list and sends GameLibApi requests for a game and device.
 */
package com.pelreno.lemuroid.chick.function.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.download.DownloadBean
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.http.api.GameLibApi

/**
 * @Description:下载完成
 */
class DownloadedViewModel : BaseViewModel() {

    /**
     * Holds the finished downloads in the reverse of DownloadHelper's order, so states A=1, B=4,
     * C=1 give [C, A].
     */
    val mLiveData = MutableLiveData<List<DownloadBean>>()

    /**
     * 获取数据
     */
    fun getData() {
        // state 1: download finished
        mLiveData.value = DownloadHelper.getAllDownloadList().filter { it.state == 1 }.asReversed()
    }

    fun gameLibApi(gameUid: String, device: String) {
        // The String reply is not used, because no callback is passed.
        post<String>(GameLibApi(gameUid, device, 1), null)
    }
}
