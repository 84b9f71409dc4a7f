package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi

/**
 * 获取版本检查/更新
 * @param platform String 平台
 * @param channel official : 官网 ；playstore - 谷歌市场
 */
class CheckUpdateApi(
    val platform : String ="android",
    val channel : String) : IRequestApi {
    /**
     * These are the accepted channel values. Any other string is still passed through unchecked.
     */
    companion object{
        const val ChannelOfficial = "official"
        const val ChannelPlay = "playstore"
    }
    override fun getApi(): String {
        return "main/checkVersion"
    }
}
