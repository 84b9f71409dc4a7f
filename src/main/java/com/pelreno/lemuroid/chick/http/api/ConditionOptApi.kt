/*
 * Request descriptor for the home filter condition options, with no parameters.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

/**
 * 主页自定义筛选条件选项
 */
class ConditionOptApi  : IRequestApi {

    override fun getApi(): String {
        return "home/conditionOpt"
    }
}
