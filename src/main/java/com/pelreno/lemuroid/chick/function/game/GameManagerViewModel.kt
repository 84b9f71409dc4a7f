/*
 * Exposes one flag telling whether any pending operation is in progress, taken from a
 * PendingOperationsMonitor built with the given context; the nested factory returns this view
 * model for any requested class.
 */
package com.pelreno.lemuroid.chick.function.game

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelreno.lemuroid.app.shared.library.PendingOperationsMonitor
import kotlinx.coroutines.flow.Flow

class GameManagerViewModel(appContext: Context): ViewModel() {
    class Factory(private val appContext: Context)
        : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return GameManagerViewModel(
                appContext
            ) as T
        }
    }

    val displayProgress: Flow<Boolean> = PendingOperationsMonitor(appContext).anyOperationInProgress()
}
