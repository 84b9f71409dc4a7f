/*
 * Turns WorkManager state for named unique jobs into Boolean flows that are true while any of
 * those jobs is running.
 */
package com.pelreno.lemuroid.app.shared.library

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class PendingOperationsMonitor(private val appContext: Context) {
    fun anyLibraryOperationInProgress(): Flow<Boolean> =
        anyRunning(LibraryIndexScheduler.LIBRARY_INDEX_WORK_ID, LibraryIndexScheduler.DOWNLOAD_INDEX_WORK_ID)

    /** Library work plus core updates and save sync. */
    fun anyOperationInProgress(): Flow<Boolean> =
        anyRunning(
            LibraryIndexScheduler.LIBRARY_INDEX_WORK_ID,
            LibraryIndexScheduler.DOWNLOAD_INDEX_WORK_ID,
            CORE_UPDATE_WORK_ID,
            SAVE_SYNC_WORK_ID,
        )

    private fun anyRunning(vararg names: String): Flow<Boolean> {
        val workManager = WorkManager.getInstance(appContext)
        // combine waits until every per-name flow has emitted once, then re-evaluates on each
        // change. Only RUNNING counts, so enqueued or blocked work gives false. Example: library
        // [SUCCEEDED] and download [RUNNING] yield true.
        return combine(names.map { workManager.getWorkInfosForUniqueWorkFlow(it) }) { infos ->
            infos.any { list -> list.any { it.state == WorkInfo.State.RUNNING } }
        }
    }

    companion object {
        const val CORE_UPDATE_WORK_ID = "CORE_UPDATE_WORK_ID"
        const val SAVE_SYNC_WORK_ID = "SAVE_SYNC_WORK_ID"
    }
}
