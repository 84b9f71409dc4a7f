/*
 * Declares the TV settings fragment's six injected dependencies, all lateinit, so member injection
 * must assign each one before it is read.
 */
package com.pelreno.lemuroid.app.tv.settings

import androidx.fragment.app.Fragment
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor
import com.pelreno.lemuroid.lib.savesync.SaveSyncManager
import javax.inject.Inject

class TVSettingsFragment : Fragment() {
    /**
     * Reading any of these before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var biosPreferences: BiosPreferences

    @Inject
    lateinit var gamePadPreferencesHelper: GamePadPreferencesHelper

    @Inject
    lateinit var inputDeviceManager: InputDeviceManager

    @Inject
    lateinit var coresSelectionPreferences: CoresSelectionPreferences

    @Inject
    lateinit var saveSyncManager: SaveSyncManager
}
