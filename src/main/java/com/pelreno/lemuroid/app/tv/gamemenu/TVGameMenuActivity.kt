/*
 * RetrogradeActivity holding a lateinit StatesManager, StatesPreviewManager and
 * InputDeviceManager, all assigned by TVGameMenuActivity_MembersInjector; touching one before
 * injection throws UninitializedPropertyAccessException.
 */
package com.pelreno.lemuroid.app.tv.gamemenu

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.lib.android.RetrogradeActivity
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager
import javax.inject.Inject

class TVGameMenuActivity : RetrogradeActivity() {
    @Inject
    lateinit var statesManager: StatesManager

    @Inject
    lateinit var statesPreviewManager: StatesPreviewManager

    @Inject
    lateinit var inputDeviceManager: InputDeviceManager
}
