/*
 * Builds the game manager screen's state by merging three game lists from the database with a flag
 * for library operations in progress, and publishes the latest result as a state flow. It also
 * posts a game uid and device pair to a remote API. Screens obtain it through the nested factory,
 * which supplies the context and database.
 */
package com.pelreno.lemuroid.chick.function.game

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.app.shared.library.PendingOperationsMonitor
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.http.api.GameLibApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.db.entity.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn

class GameManagerFragmentViewModel(appContext: Context, retrogradeDb: RetrogradeDatabase) :
    BaseViewModel() {

    /**
     * Starts as a default UIState with loading true, so observers see a loading state until the
     * first combined value replaces it.
     */
    private val uiStates: MutableStateFlow<UIState> =
        MutableStateFlow(
            UIState()
        )

    init {
        viewModelScope.launch {
            // combine emits nothing until all four sources have emitted once, then rebuilds the
            // state whenever any source changes, using the latest value of the others.
            combine(
                downloadGames(retrogradeDb),
                localGames(retrogradeDb),
                allGames(retrogradeDb),
                indexingInProgress(appContext)
            ) { d, l, a, i ->
                buildViewState(
                    downloadGames = d,
                    localGames = l,
                    allGames = a,
                    indexInProgress = i
                )
            }.debounce(DEBOUNCE_TIME)
                .flowOn(Dispatchers.IO).collect {
                    // Only values left after the 100 ms debounce reach here, so a burst of
                    // database changes yields one update; flowOn moves the upstream queries and
                    // combine onto the IO dispatcher.
                    uiStates.value = it
                }
        }
    }

    /**
     * Read-only view of a StateFlow, so new collectors get the current state at once and an equal
     * consecutive UIState is not re-emitted.
     */
    val viewStates: Flow<UIState>
        get() = uiStates

    private fun buildViewState(
        downloadGames: List<Game>,
        localGames: List<Game>,
        allGames: List<Game>,
        indexInProgress: Boolean
    ): UIState {
        // Any state built from real data marks loading as finished.
        return UIState(
            downloadGames = downloadGames,
            localGames = localGames,
            allGames = allGames,
            indexInProgress = indexInProgress,
            loading = false
        )
    }

    private fun indexingInProgress(appContext: Context): Flow<Boolean> {
        return PendingOperationsMonitor(appContext).anyLibraryOperationInProgress()
    }

    private fun downloadGames(retrogradeDb: RetrogradeDatabase): Flow<List<Game>> {
        return retrogradeDb.gameDao().selectDownloaded(Int.MAX_VALUE)
    }

    private fun localGames(retrogradeDb: RetrogradeDatabase): Flow<List<Game>> {
        return retrogradeDb.gameDao().selectLocal(Int.MAX_VALUE)
    }

    private fun allGames(retrogradeDb: RetrogradeDatabase): Flow<List<Game>> {
        return retrogradeDb.gameDao().selectAll(Int.MAX_VALUE)
    }

    /**
     * Posts the uid and device with a fixed third argument of 1; the response is not returned to
     * the caller.
     */
    fun gameLibApi(gameUid: String, device: String) {
        EasyHttp.post(this)
            .api(
                GameLibApi(
                    gameUid,
                    device,
                    1
                )
            )
            .request(object : OnHttpListener<BaseResponse<String>> {
                override fun onHttpSuccess(result: BaseResponse<String>?) {
                    result?.data
                }

                override fun onHttpFail(throwable: Throwable?) {
                }
            })
    }

    class Factory(val appContext: Context, val retrogradeDb: RetrogradeDatabase) :
        ViewModelProvider.Factory {
        /**
         * Returns this view model whatever modelClass is requested; the cast is not checked here.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return GameManagerFragmentViewModel(appContext, retrogradeDb) as T
        }
    }

    data class UIState(
        val downloadGames: List<Game> = emptyList(),
        val localGames: List<Game> = emptyList(),
        val allGames: List<Game> = emptyList(),
        val indexInProgress: Boolean = false,
        val loading: Boolean = true
    )

    companion object {
        const val CAROUSEL_MAX_ITEMS = 10
        const val DEBOUNCE_TIME = 100L
    }
}
