/*
 * Wraps the archive network calls behind LiveData. archiveList fetches the archives for a game id
 * into listData, and deleteArchive posts the delete result into deleteMsg. downFile saves a remote
 * file to a given File. List and delete keep only the response's untyped data field, so observers
 * must know its shape. Downloads report progress and success through caller lambdas rather than
 * LiveData, and failures from all three calls land in the shared errorMsg.
 */
package com.pelreno.lemuroid.chick.function.archive

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.model.HttpMethod
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.http.api.ArchiveListApi
import com.pelreno.lemuroid.chick.http.api.DeleteArchiveApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse

import java.io.File

import kotlinx.coroutines.launch

class ArchiveNetViewModel(
    appContext: Context
) : BaseViewModel() {

    /**
     * Needed because the default ViewModelProvider factory can only build classes with a
     * no-argument constructor.
     */
    class Factory(
        private val appContext: Context
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because an ArchiveNetViewModel is returned whatever modelClass
         * asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ArchiveNetViewModel(appContext) as T
        }
    }

    /**
     * Receives the data field of each successful list response; a null response and null data both
     * post null.
     */
    val listData = MutableLiveData<Any?>()

    /**
     * List, delete and download requests write here, so an observer cannot tell which call failed.
     */
    val errorMsg = MutableLiveData<String?>()

    /**
     * Receives the data field of each successful delete response, so a null response and null data
     * look the same to observers.
     */
    val deleteMsg = MutableLiveData<Any?>()

    fun archiveList(gameId: String) {
        viewModelScope.launch {
            EasyHttp.post(this@ArchiveNetViewModel)
                .api(ArchiveListApi(gameId))
                .request(object : OnHttpListener<BaseResponse<Any?>> {
                    override fun onHttpSuccess(result: BaseResponse<Any?>?) {
                        listData.value = result?.data
                    }

                    override fun onHttpFail(throwable: Throwable) {
                        // The failure is wrapped, so the message is the cause's description
                        errorMsg.value = Exception(throwable).message
                    }
                })
        }
    }

    fun deleteArchive(archiveId: String) {
        EasyHttp.post(this@ArchiveNetViewModel)
            .api(DeleteArchiveApi(archiveId))
            .request(object : OnHttpListener<BaseResponse<Any?>> {
                override fun onHttpSuccess(result: BaseResponse<Any?>?) {
                    deleteMsg.value = result?.data
                }

                override fun onHttpFail(throwable: Throwable) {
                    // The failure is wrapped, so the message is the cause's description
                    errorMsg.value = Exception(throwable).message
                }
            })
    }

    /**
     * Each call starts its own GET download to saveFile. md5 defaults to null and is handed to the
     * request unchanged, and onProgress gets EasyHttp's integer progress together with the target
     * file.
     */
    fun downFile(
        saveFile: File,
        downUrl: String,
        onProgress: (target: File, progress: Int) -> Unit,
        onComplete: (target: File) -> Unit,
        md5: String? = null
    ) {
        viewModelScope.launch {
            EasyHttp.download(this@ArchiveNetViewModel)
                .method(HttpMethod.GET)
                .file(saveFile)
                .url(downUrl)
                .md5(md5)
                .listener(object : OnDownloadListener {
                    override fun onDownloadProgressChange(file: File, progress: Int) {
                        onProgress(file, progress)
                    }

                    override fun onDownloadSuccess(file: File) {
                        onComplete(file)
                    }

                    // On failure onComplete is never called; the failure is reported through errorMsg.
                    override fun onDownloadFail(file: File, throwable: Throwable) {
                        // No error callback is given for downloads
                        errorMsg.value = Exception(throwable).message
                    }
                })
                .start()
        }
    }

}
