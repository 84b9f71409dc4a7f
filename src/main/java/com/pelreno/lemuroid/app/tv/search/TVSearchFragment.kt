/*
 * Declares a fragment whose database and game interactor fields stay unset lateinit properties
 * until member injection assigns them.
 */
package com.pelreno.lemuroid.app.tv.search

import androidx.fragment.app.Fragment
import com.pelreno.lemuroid.app.shared.GameInteractor
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import javax.inject.Inject

class TVSearchFragment : Fragment() {
    @Inject
    lateinit var retrogradeDb: RetrogradeDatabase

    @Inject
    lateinit var gameInteractor: GameInteractor
}
