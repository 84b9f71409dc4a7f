/*
 * Plugs into EasyHttp as the request handler. requestSuccess turns an OkHttp Response into the
 * object the requested type asks for. It checks in order: Response, then Headers, InputStream,
 * String, JSONObject and JSONArray, and falls back to Gson, where a BaseResponse is checked for
 * server error codes. requestFail maps raw failures to EasyHttp exceptions and mostly shows a
 * toast. readCache and writeCache store Gson-serialised results under keys from
 * HttpCacheManager.generateCacheKey.
 */
package com.pelreno.lemuroid.chick.http.model

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.JsonSyntaxException
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyLog
import com.hjq.http.config.IRequestHandler
import com.hjq.http.exception.CancelException
import com.hjq.http.exception.DataException
import com.hjq.http.exception.HttpException
import com.hjq.http.exception.NetworkException
import com.hjq.http.exception.NullBodyException
import com.hjq.http.exception.ResponseException
import com.hjq.http.exception.ServerException
import com.hjq.http.exception.TimeoutException
import com.hjq.http.request.HttpRequest
import com.hjq.toast.ToastUtils
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.app.ActivityManager
import com.pelreno.lemuroid.chick.http.api.LanguageApi
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 请求处理类
 */
class RequestHandler(private val application: Application) : IRequestHandler {

    /**
     * Only writeCache writes here; readCache looks values up through HttpCacheManager.getMmkv().
     */
    private val mmkv: MMKV = MMKV.mmkvWithID("http_cache_id")

    @Throws(Exception::class)
    override fun requestSuccess(
        httpRequest: HttpRequest<*>,
        response: Response,
        type: Type
    ): Any? {
        // 特殊说明，如果你的项目接口有 Response 的特殊要求，比如返回401代表accessToken过期，需要特殊处理，那么这里自行处理
        if (Response::class.java == type) {
            // Checked before isSuccessful, so a caller asking for the raw Response gets it even
            // for 4xx or 5xx codes.
            return response
        }

        // 有些情况下 ResponseCode 为非 2xx，那么 ResponseBody 也可能有数据返回的。
        // 如果你的项目中有遇到这种情况，那么你可以通过去掉下面的判断处理，但是 response.body() 有可能为 null
        if (!response.isSuccessful) {
            // Example: a 404 gives the localized error text, then responseCode 404 and the status
            // message; the body is not read.
            val s =
                application.getString(R.string.http_response_error) + "，responseCode：" + response.code + "，message：" + response.message
            throw ResponseException(
                s, response
            )
        }
        // Headers are returned only after the status check, unlike Response.
        if (Headers::class.java == type) {
            return response.headers
        }
        val body = response.body
        // A missing body fails as NullBodyException for every type handled below.
        if (body == null) {
            val throwable: Throwable
            val string = application.getString(R.string.http_response_null)
            throwable = NullBodyException(string)
            throw throwable
        }
        if (InputStream::class.java == type) {
            // The stream is handed back unread, so reading it is left to the caller.
            return body.byteStream()
        }
        val result: String = try {
            // string() reads the whole body into memory, and the body cannot be read a second time
            // after this.
            body.string()
        } catch (ignored: IOException) {
            val string = application.getString(R.string.http_data_explain_error)
            throw DataException(string, ignored)
        }

        // 打印 Json 返回日志
        EasyLog.printJson(httpRequest, result)

        // 如果解析类型为 String 类型，则不进行解析，直接核会数据
        if (String::class.java == type) {
            // The raw text is returned after logging, without any JSON check.
            return result
        }

        // 如果解析类型为 JSONObject 类型，则转换成 JSONObject 对象进行返回
        if (JSONObject::class.java == type) {
            // Malformed JSON becomes a DataException with the parse error as cause, the same
            // pattern used for JSONArray and for Gson below.
            return try {
                JSONObject(result)
            } catch (ignored: JSONException) {
                val string = application.getString(R.string.http_data_explain_error)
                throw DataException(string, ignored)
            }
        }

        // 如果解析类型为 JSONArray 类型，则转换成 JSONArray 对象进行返回
        if (JSONArray::class.java == type) {
            return try {
                JSONArray(result)
            } catch (ignored: JSONException) {
                val string = application.getString(R.string.http_data_explain_error)
                throw DataException(string, ignored)
            }
        }

        // 需要注意的是，这里请求回来的数据不一定是最外层的 BaseResponse，有可能是 BaseResponse<Login>、BaseResponse<User> 类型等等
        val model: Any?
        model = try {
            // type may be parameterized, such as BaseResponse<User>, so Gson builds data as the
            // right class; an empty body gives null rather than an error.
            GsonFactory.getSingletonGson().fromJson(
                result,
                type
            )
        } catch (e: JsonSyntaxException) {
            val string = application.getString(R.string.http_data_explain_error)
            throw DataException(string, e)
        }
        // Only envelope results are checked for server error codes; here a code of 1 means
        // success.
        if (model is BaseResponse<*>) {
            // 这里的代码逻辑需要根据实际服务器的返回来进行修改，这里只是一个示例
            if (!model.isRequestSucceed) {
                // Codes 10001 and 10004 get different exception types, so requestFail can show a
                // toast for one and return the other silently.
                if (model.isTokenFailure) {
                    // 重新获取 accessToken，或者跳转到登录页
                    val string = application.getString(R.string.http_token_error)
                    throw TokenException(string)
                } else if (model.isRequestTokenFailure) {
                    // 重新获取 accessToken，或者跳转到登录页
                    val string = application.getString(R.string.http_token_error)
                    throw RequestTokenException(string)
                } else {
                    // getHost() values are full base URLs, as in RequestServer. For the two URLs
                    // compared here, a failing code is accepted when status is 1. Any other host
                    // throws with the server's message.
                    if (httpRequest.requestHost.host.equals("https://forum-api.forumhost.example/api/")
                        || httpRequest.requestHost.host.equals("https://forum-upload.forumhost.example/")
                    ) {
                        if (!model.isWebApiSucceed) {
                            // The server's msg may be null, giving an exception without a message.
                            throw ResponseException(model.getMessage(), response)
                        }
                    } else  // 抛出服务器返回的错误异常
                        throw ResponseException(model.getMessage(), response)
                }
            }
        } else {
            // For LanguageApi a null result becomes a ResponseException. A non-null one falls
            // through to the final return without envelope checks.
            if (httpRequest.requestApi is LanguageApi) {
                if (model == null) {
                    val string = application.getString(R.string.http_data_explain_error)
                    throw ResponseException(
                        string, response
                    )
                }
            } else {
                // 特殊说明：如果你自己的项目有特殊情况需要处理，比如有多个 BaseResponse 的情况，可以通过 return Object 来自定义
                // 返回 JSONArray、JSONObject、String、Response 或者自定义 BaseResponse 以外的对象都代表成功，最终回调到 onSucceed(Object data) 并由上层自行强转使用
                model!!
                // Any other result that is not a BaseResponse is returned as it is. A null result
                // stops at the !! above with a NullPointerException instead of a localized error.
                return model
            }
        }

        // 最终请求成功后，回调到 onSucceed(Object data)，最终由调用处自己强转数据使用
        return model
    }

    /**
     * Returns the exception the caller's failure callback receives; no branch returns null.
     * SocketTimeoutException and UnknownHostException are IOExceptions, so they must be tested
     * before the IOException branch or they would be reported as cancels. Every branch except
     * RequestTokenException and IOException shows a toast.
     */
    override fun requestFail(httpRequest: HttpRequest<*>, throwable: Throwable): Throwable {
        if (throwable is HttpException) {
            // token 过期需要重新登录，这个情况不需要弹 Toast
            if (throwable is RequestTokenException) {
                // Returned before the toast below, so this failure stays silent.
                return throwable
            } else if (throwable is TokenException) {
                ActivityManager.getInstance().application
                // TODO 弹 Toast 或者跳转到登录页，登录页跳转之前最好把当前代码栈保存起来，否则登录成功后会回不到之前的页面
            }

            // 需要注意的是，这里的异常信息是后台返回的，已经经过国际化翻译
            ToastUtils.show(throwable.message)
            // HttpException subclasses keep their type and message, including those thrown by
            // requestSuccess.
            return throwable
        } else if (throwable is SocketTimeoutException) {
            // 请求超时，一般指服务器没有在规定时间内返回数据
            ToastUtils.show(application.getString(R.string.http_server_out_time))

            // 替换异常提示，让项目的吐司更加统一
            return TimeoutException(
                application.getString(R.string.http_server_out_time), throwable
            )
        } else if (throwable is UnknownHostException) {
            // 判断网络是否连接
            val systemService = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo =
                systemService.activeNetworkInfo
            // A null activeNetworkInfo means no network is active, and it is treated as offline.
            return if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                // 当前网络只是无法连接到该服务器而已，网络其实是正常的
                ToastUtils.show(application.getString(R.string.http_response_error))
                ServerException(
                    application.getString(R.string.http_response_error),
                    throwable
                )
            } else {
                // 网络异常，请检查网络连接
                ToastUtils.show(application.getString(R.string.http_network_error))
                NetworkException(
                    application.getString(R.string.http_network_error),
                    throwable
                )
            }
        } else if (throwable is IOException) {
            // 一般情况下是请求的时候调用了 HttpCall#cancel 方法，然后抛出异常：Socket closed
            return CancelException(
                application.getString(R.string.http_request_cancel),
                throwable
            )
        }

        // 返回一个新的未知异常替换原有的异常
        // 返回一个新的错误，如果返回空的任务会没有失败回调
        ToastUtils.show(application.getString(R.string.http_unknown_error))
        // Anything not matched is wrapped in a plain HttpException that keeps the original message
        // and cause.
        return HttpException(throwable.message, throwable)
    }

    /**
     * Returns null, meaning nothing is cached, when the stored string is missing, empty or the
     * literal {}. Otherwise Gson rebuilds it as type. cacheTime is not used in this lookup.
     */
    override fun readCache(
        httpRequest: HttpRequest<*>,
        type: Type,
        cacheTime: Long
    ): Any? {
        // 从缓存文件中读取这个缓存
        val cacheKey = HttpCacheManager.generateCacheKey(httpRequest)
        val cacheValue =
            HttpCacheManager.getMmkv().getString(cacheKey, null)
        if (cacheValue == null || "" == cacheValue || "{}" == cacheValue) {
            return null
        }
        EasyLog.printLog(httpRequest, "----- readCache cacheKey -----")
        EasyLog.printJson(httpRequest, cacheKey)
        EasyLog.printLog(httpRequest, "----- readCache cacheValue -----")
        EasyLog.printJson(httpRequest, cacheValue)

        // 解析缓存记录
        return GsonFactory.getSingletonGson().fromJson(
            cacheValue,
            type
        )
    }

    /**
     * Uses the same Gson singleton as readCache, so a value stored for a type can be read back as
     * that type. The result of commit() becomes the return value.
     */
    override fun writeCache(
        httpRequest: HttpRequest<*>,
        response: Response,
        result: Any
    ): Boolean {
        val cacheKey = HttpCacheManager.generateCacheKey(httpRequest)
        val cacheValue = GsonFactory.getSingletonGson().toJson(result)
        // Empty or {} output is not stored and returns false, matching readCache, which treats
        // these as absent.
        if (cacheValue == null || "" == cacheValue || "{}" == cacheValue) {
            return false
        }
        EasyLog.printLog(httpRequest, "----- writeCache cacheKey -----")
        EasyLog.printJson(httpRequest, cacheKey)
        EasyLog.printLog(httpRequest, "----- writeCache cacheValue -----")
        EasyLog.printJson(httpRequest, cacheValue)

        // 写入磁盘缓存
        return mmkv.putString(cacheKey, cacheValue).commit()
    }
}
