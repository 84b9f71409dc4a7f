/*
 * Loads one page of the favorite list from the server and publishes it through mLiveData.
 */
package com.pelreno.lemuroid.chick.function.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.entity.FavoriteListResponseEntity
import com.pelreno.lemuroid.chick.http.api.FavoriteListApi

/**
 * @Description:收藏列表
 */
class FavoriteListViewModel : BaseViewModel() {

    val mLiveData = MutableLiveData<FavoriteListResponseEntity>()

    /**
     * 获取列表
     */
    fun getList(pageNum: Int) {
        // Each call replaces the previous value, so an observer that shows several pages must join
        // them itself.
        post(FavoriteListApi(pageNum), null)
        { entity: FavoriteListResponseEntity? ->
            mLiveData.value = entity
        }
    }


}
