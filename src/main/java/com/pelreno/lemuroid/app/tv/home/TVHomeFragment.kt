/*
 * Fragment with three lateinit dependencies, a database, a GameInteractor and a SaveSyncManager,
 * all set by TVHomeFragment_MembersInjector before they can be read.
 */
package com.pelreno.lemuroid.app.tv.home

import androidx.fragment.app.Fragment
import com.pelreno.lemuroid.app.shared.GameInteractor
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.savesync.SaveSyncManager
import javax.inject.Inject

class TVHomeFragment : Fragment() {
    @Inject
    lateinit var retrogradeDb: RetrogradeDatabase

    @Inject
    lateinit var gameInteractor: GameInteractor

    @Inject
    lateinit var saveSyncManager: SaveSyncManager
}
