/*
 * Merges the downloaded-games list from the database with a library-indexing flag into one UI
 * state, and sends save-archive data to a server through EasyHttp. Request results go into
 * LiveData fields the UI observes, and failures from every request land in uploadError.
 * Registering an archive first fetches the game's archive list, then either updates the archive in
 * the same slot or builds a new one. Files are uploaded one per request, each started from the
 * previous one's success callback.
 */
package com.pelreno.lemuroid.chick.function.archive

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.app.shared.library.PendingOperationsMonitor
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.entity.ArchiveNetEntity
import com.pelreno.lemuroid.chick.http.api.ArchiveListApi
import com.pelreno.lemuroid.chick.http.api.BuildArchiveApi
import com.pelreno.lemuroid.chick.http.api.UpdateArchiveApi
import com.pelreno.lemuroid.chick.http.api.UploadArchiveFileApi
import com.pelreno.lemuroid.chick.http.api.UploadArchiveImageApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn

class ArchiveViewModel(
    appContext: Context,
    retrogradeDb: RetrogradeDatabase,
) : BaseViewModel() {

    /**
     * Each of these three holds the data field of the latest successful response of its own
     * request kind, which may be null.
     */
    val uploadImageData = MutableLiveData<Any>()
    val uploadFileData = MutableLiveData<Any>()
    val uploadResult = MutableLiveData<Any>()
    /**
     * Gets Exception(throwable).message, which is the cause's toString(), such as the class name
     * followed by its message, or null when throwable is null.
     */
    val uploadError = MutableLiveData<String>()

    /**
     * Starts as the default UIState with loading true, until the combined flow emits its first
     * state.
     */
    private val uiStates = MutableStateFlow(UIState())

    init {
        viewModelScope.launch {
            // combine emits only after both sources have emitted once. debounce(100) drops states
            // replaced within 100 ms, flowOn moves the upstream work to the IO dispatcher, and
            // collection stays in viewModelScope.
            combine(
                downloadGames(retrogradeDb),
                indexingInProgress(appContext),
                ::buildViewState,
            ).debounce(100)
                .flowOn(Dispatchers.IO)
                .collect { uiStates.value = it }
        }
    }


    /**
     * Sends all images in a single request, unlike updateArchiveFile.
     */
    fun updateImageFile(files: List<File>) {
        viewModelScope.launch {
            EasyHttp.post(this@ArchiveViewModel)
                .api(UploadArchiveImageApi(files))
                .request(object : OnHttpListener<BaseResponse<Any>> {
                    override fun onHttpSuccess(result: BaseResponse<Any>?) {
                        uploadImageData.value = result?.data
                    }

                    override fun onHttpFail(throwable: Throwable?) {
                        uploadError.value = Exception(throwable).message
                    }
                })
        }
    }

    // Uploads the files one at a time, continuing with the next once the current one succeeds.
    fun updateArchiveFile(files: List<File>, index: Int = 0) {
        // files must have an element at index. A failure ends the chain, so files after the failed
        // one are not sent.
        viewModelScope.launch {
            EasyHttp.post(this@ArchiveViewModel)
                .api(UploadArchiveFileApi(arrayListOf(files[index])))
                .request(object : OnHttpListener<BaseResponse<Any>> {
                    override fun onHttpSuccess(result: BaseResponse<Any>?) {
                        uploadFileData.value = result?.data
                        // With 3 files the calls run for index 0, 1 and 2. After index 2 succeeds,
                        // 3 < 3 is false, so the chain stops.
                        if (index + 1 < files.size) {
                            updateArchiveFile(files, index + 1)
                        }
                    }

                    override fun onHttpFail(throwable: Throwable?) {
                        uploadError.value = Exception(throwable).message
                    }
                })
        }
    }

    /**
     * localCreateTime is in milliseconds and is sent in seconds by integer division, so 1_234_567
     * becomes 1_234.
     */
    fun buildArchive(
        game_uid: String,
        archive_img: String,
        archive_path: String,
        device: String,
        slot: Int,
        localCreateTime: Long
    ) {
        viewModelScope.launch {
            EasyHttp.post(this@ArchiveViewModel)
                .api(ArchiveListApi(game_uid))
                .request(object : OnHttpListener<BaseResponse<Any>> {
                    override fun onHttpSuccess(result: BaseResponse<Any>?) {
                        val data = result?.data
                        // When data is a String, this block is skipped and a new archive is built.
                        // Otherwise data goes back through Gson so its generic maps become a typed
                        // map keyed by game uid.
                        if (data !is String) {
                            val map: Map<String, List<ArchiveNetEntity>> =
                                GsonFactory.getSingletonGson().fromJson(
                                    GsonFactory.getSingletonGson().toJson(data),
                                    object : TypeToken<Map<String, List<ArchiveNetEntity>>>() {}.type
                                )
                            // An archive already stored in this slot is updated instead of creating a new one.
                            if (map.containsKey(game_uid)) {
                                // When several archives share the slot, the first one in the list
                                // is updated.
                                val lastArchive = map[game_uid]!!.firstOrNull { it.slot == slot }
                                if (lastArchive != null) {
                                    EasyHttp.post(this@ArchiveViewModel)
                                        .api(
                                            UpdateArchiveApi(
                                                lastArchive.id,
                                                game_uid,
                                                archive_img,
                                                archive_path,
                                                device,
                                                slot,
                                                localCreateTime / 1000
                                            )
                                        ).request(object : OnHttpListener<BaseResponse<Any>> {
                                            override fun onHttpSuccess(result: BaseResponse<Any>?) {
                                                uploadResult.value = result?.data
                                            }

                                            override fun onHttpFail(throwable: Throwable?) {
                                                uploadError.value = Exception(throwable).message
                                            }
                                        })
                                    // Returning here means only the update request is sent, never
                                    // the build request as well.
                                    return
                                }
                            }
                        }
                        // Reached when data was a String, when the map has no entry for game_uid,
                        // or when no archive uses this slot.
                        EasyHttp.post(this@ArchiveViewModel)
                            .api(
                                BuildArchiveApi(
                                    game_uid,
                                    archive_img,
                                    archive_path,
                                    device,
                                    slot,
                                    localCreateTime / 1000
                                )
                            ).request(object : OnHttpListener<BaseResponse<Any>> {
                                override fun onHttpSuccess(result: BaseResponse<Any>?) {
                                    uploadResult.value = result?.data
                                }

                                override fun onHttpFail(throwable: Throwable?) {
                                    uploadError.value = Exception(throwable).message
                                }
                            })
                    }

                    // When the list lookup fails, neither the update request nor the build request
                    // is sent.
                    override fun onHttpFail(throwable: Throwable?) {
                        uploadError.value = Exception(throwable).message
                    }
                })
        }
    }

    /**
     * Exposes the state flow read-only, so only this class sets new states.
     */
    val viewStates: Flow<UIState>
        get() = uiStates

    /**
     * loading is true only in the initial default, because buildViewState always passes false.
     */
    data class UIState(
        val downloadGames: List<Game> = listOf(),
        val indexInProgress: Boolean = false,
        val loading: Boolean = true,
    )


    private fun buildViewState(
        downloadGames: List<Game>,
        indexInProgress: Boolean
    ): UIState {
        return UIState(downloadGames, indexInProgress, false)
    }

    private fun indexingInProgress(appContext: Context): Flow<Boolean> {
        // A new monitor is made on each call, and init calls this once.
        return PendingOperationsMonitor(appContext).anyLibraryOperationInProgress()
    }

    /**
     * Int.MAX_VALUE is passed as the limit, so the query returns all downloaded games.
     */
    private fun downloadGames(retrogradeDb: RetrogradeDatabase) =
        retrogradeDb.gameDao().selectDownloaded(Int.MAX_VALUE)

    class Factory(
        private val appContext: Context,
        val retrogradeDb: RetrogradeDatabase,
    ) : ViewModelProvider.Factory {
        // Builds the view model with the context and database given to the factory, whatever
        // modelClass is requested.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ArchiveViewModel(appContext, retrogradeDb) as T
        }
    }
}
