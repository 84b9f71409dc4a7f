/*
 * Fetches the hot search keywords with one EasyHttp POST and publishes the list through a LiveData
 * that the search screen can observe.
 */
package com.pelreno.lemuroid.chick.function.search

import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.http.api.HotKeywordApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse

class SearchViewModel : BaseViewModel() {

    /**
     * Holds the latest keyword list. It is null when the response carries no data field.
     */
    val hotLiveData = MutableLiveData<List<String>>()

    fun getHotWords() {
        EasyHttp.post(this@SearchViewModel)
            .api(HotKeywordApi())
            .request(object : OnHttpListener<BaseResponse<List<String>>> {

                override fun onHttpSuccess(result: BaseResponse<List<String>>?) {
                    val data = result?.data
                    // setValue must run on the main thread, so this relies on the success callback
                    // arriving there. A failure leaves the previous list in place.
                    hotLiveData.value = data
                }

                override fun onHttpFail(throwable: Throwable) {
                }
            })
    }
}
