/*
 * Supplies the rows for the unfinished-download list and sends the GameLibApi request made when a
 * row is cancelled.
 */
package com.pelreno.lemuroid.chick.function.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.download.DownloadBean
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.http.api.GameLibApi

/**
 * @Description:下载中
 */
class DownloadingViewModel : BaseViewModel() {

    val mLiveData = MutableLiveData<List<DownloadBean>>()

    /**
     * 获取数据
     */
    fun getData() {
        // Keeps states 2 to 6 in DownloadHelper's order and leaves out finished state 1, so states
        // A=1, B=4, C=0, D=3 give [B, D].
        mLiveData.value = DownloadHelper.getAllDownloadList().filter{
            it.state == 4 || it.state == 2 || it.state == 3 || it.state == 5 || it.state == 6
        }
    }

    fun gameLibApi(gameUid: String, device: String) {
        post<String>(GameLibApi(gameUid, device, 1), null)
    }
}
