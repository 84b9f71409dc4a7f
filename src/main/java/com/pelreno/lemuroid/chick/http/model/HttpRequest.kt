/*
 * Extensions let a BaseViewModel start EasyHttp POST, GET or download calls with lambdas instead
 * of listener objects. The POST and GET helpers parse each reply as BaseResponse<B> and hand only
 * its data field to success. Failures are wrapped in an Exception and are silently dropped when no
 * error lambda is given.
 */
package com.pelreno.lemuroid.chick.http.model

import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.model.HttpMethod
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import java.io.File

/**
 * B only shapes the listener's generic type, and reified T only fixes the api class handed to
 * EasyHttp.
 */
inline fun <reified T : IRequestApi, B> BaseViewModel.post(
    t: T,
    noinline success: (B?) -> Unit,
    noinline error: ((Exception) -> Unit)? = null
) {
    EasyHttp.post(this).api(t)
        .request(object : OnHttpListener<BaseResponse<B>?> {

            override fun onHttpSuccess(result: BaseResponse<B>?) {
                // Receives null when the envelope has no data or the parsed result is null.
                // RequestHandler turns most server-reported error codes into exceptions before
                // this point.
                success.invoke(result?.data)
            }

            override fun onHttpFail(e: Throwable) {
                // The Throwable here is whatever RequestHandler.requestFail returned, wrapped once
                // more as its cause.
                error?.invoke(java.lang.Exception(e))
            }
        })
}

inline fun <reified T : IRequestApi, B> BaseViewModel.get(
    t: T,
    noinline success: (B?) -> Unit,
    noinline error: ((Exception) -> Unit)? = null
) {
    EasyHttp.get(this).api(t)
        .request(object : OnHttpListener<BaseResponse<B>?> {

            override fun onHttpSuccess(result: BaseResponse<B>?) {
                success.invoke(result?.data)
            }

            override fun onHttpFail(e: Throwable) {
                error?.invoke(java.lang.Exception(e))
            }
        })
}

/**
 * Progress, completion and failure are forwarded unchanged apart from wrapping the failure cause.
 * Unlike post and get, nothing is parsed into BaseResponse.
 */
fun BaseViewModel.download(
    file: File, downUrl: String, method: HttpMethod = HttpMethod.GET, md5: String? = null,
    onProgress: (File, Int) -> Unit,
    onComplete: (File) -> Unit,
    onError: ((File, Exception) -> Unit)? = null
) {
    // method defaults to GET and md5 is passed through as given, null included; start() must come
    // after listener so the callbacks are attached before the download begins.
    EasyHttp.download(this).method(method).file(file).url(downUrl).md5(md5)
        .listener(object : OnDownloadListener {

            override fun onDownloadProgressChange(file: File, progress: Int) {
                onProgress.invoke(file, progress)
            }

            override fun onDownloadSuccess(file: File) {
                onComplete.invoke(file)
            }

            override fun onDownloadFail(file: File, e: Throwable) {
                onError?.invoke(file, Exception(e))
            }
        })
        .start()
}
