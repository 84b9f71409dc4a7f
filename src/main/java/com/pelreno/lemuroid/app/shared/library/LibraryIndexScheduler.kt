/*
 * Queues the library scan and the download index as two named unique WorkManager jobs, and can
 * cancel the scan.
 */
package com.pelreno.lemuroid.app.shared.library

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.pelreno.lemuroid.chick.work.GameManagerIndexWork

object LibraryIndexScheduler {
    const val LIBRARY_INDEX_WORK_ID = "LIBRARY_INDEX_WORK_ID"
    const val DOWNLOAD_INDEX_WORK_ID = "DOWNLOAD_INDEX_WORK_ID"

    fun scheduleLibrarySync(context: Context) {
        // APPEND_OR_REPLACE queues this request after a pending or running scan of the same name.
        // If the earlier one failed or was cancelled, it starts a fresh chain instead.
        WorkManager.getInstance(context).enqueueUniqueWork(
            LIBRARY_INDEX_WORK_ID,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequestBuilder<LibraryIndexWork>().build(),
        )
        // A library sync also queues the download index each time.
        scheduleDownloadSync(context)
    }

    /** Mirrors the download list into the game table. */
    fun scheduleDownloadSync(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            DOWNLOAD_INDEX_WORK_ID,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequestBuilder<GameManagerIndexWork>().build(),
        )
    }

    /**
     * Cancels only the scan; queued download index work is left alone.
     */
    fun cancelLibrarySync(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(LIBRARY_INDEX_WORK_ID)
    }
}
