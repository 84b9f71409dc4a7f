package com.pelreno.lemuroid.chick.function.home.viewmodel

import com.pelreno.lemuroid.chick.common.H5Constants
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.entity.AiResultBean
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class AiViewModel :BaseViewModel(){

    val mDeepseekQData = MutableLiveData<AiResultBean>()
    val mDeepseekErrorData = MutableLiveData<Any>()
    fun question(chatId : String,prompt:String){
        val client = OkHttpClient()
        val requestBody = FormBody.Builder()
            .add("chatId", chatId)
            .add("prompt", prompt)
            .build()
        val request = Request.Builder()
            .url(H5Constants.url("https://forum-api.example/api/deepseek/question"))
            .post(requestBody)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Observers get an empty string on failure rather than an exception, so any
                // non-null value here means the request failed.
                mDeepseekErrorData.postValue("")
                Log.e("TAG onFailure", e.message.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                val source = response.body!!.source()  // 原始数据流
                while (!source.exhausted()) {
                    // One line of the stream holds at most one event after the "data: " marker. The
                    // piece before the marker and blank lines are empty and skipped below.
                    val text = source.readUtf8Line().orEmpty().split("data: ")
                    for (json in text){
                        if (json.isNotEmpty()){
                            val json = JSONObject(json)
                            Log.e("TAG json",json.toString())
                            // OkHttp runs this callback on a background thread. Each fragment is set
                            // on the main thread on its own (postValue would drop pending ones), with
                            // its finish flag marking the last one.
                            val bean = AiResultBean(json.getString("content"),json.getBoolean("finish"))
                            Handler(Looper.getMainLooper()).post { mDeepseekQData.value = bean }
                        }
                    }
                }
                } catch (e: JSONException) {
                    mDeepseekErrorData.postValue("")
                    Log.e("TAG onResponse", e.message.toString())
                } finally {
                    response.close()
                }
            }
        })
    }

}
