/*
 * Sends a question prompt within a chat, identified by chat_id, to the deepseek endpoint on the
 * dedicated host. Authorization, language and device type go out as headers.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.pelreno.lemuroid.chick.utils.UserInfoUtils

/**
 * DS 问问接口
 * @param prompt string required 提问内容
 * @param chat_id string required 对话id
 */
class DeepseekQApi(val chat_id:  String, val prompt: String) : IRequestServer,IRequestApi {
    override fun getHost(): String {
        return  "https://service.example/api/"
    }
    override fun getApi(): String {
        return "deepseek/question"
    }

    /**
     * The token comes from UserInfoUtils rather than the constructor, and it is read when the
     * object is built. Create the request only after the token is set.
     */
    @HttpHeader
    @HttpRename("Authori-zation")
    private  val authorization = UserInfoUtils.token

    @HttpHeader
    @HttpRename("rust-lang")
    private val rustLang = UserInfoUtils.language

    @HttpHeader
    @HttpRename("Device-type")
    private val deviceType = "android"

}
