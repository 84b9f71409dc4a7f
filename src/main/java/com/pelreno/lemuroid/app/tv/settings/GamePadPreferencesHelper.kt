/*
 * Declares a helper holding an InputDeviceManager and an isLeanback flag.
 */
package com.pelreno.lemuroid.app.tv.settings

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager

class GamePadPreferencesHelper(private val inputDeviceManager: InputDeviceManager, private val isLeanback: Boolean)
