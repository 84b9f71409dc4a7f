/*
 * Keeps a Context, a SettingsManager and an InputDeviceManager as private constructor properties.
 */
package com.pelreno.lemuroid.app.shared.rumble

import android.content.Context
import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager

class RumbleManager(private val context: Context, private val settingsManager: SettingsManager, private val inputDeviceManager: InputDeviceManager)
