/*
 * Activity built on RetrogradeActivity whose sole own member is an injected InputDeviceManager.
 */
package com.pelreno.lemuroid.app.mobile.feature.input

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.lib.android.RetrogradeActivity
import javax.inject.Inject

class GamePadBindingActivity : RetrogradeActivity() {
    @Inject
    lateinit var inputDeviceManager: InputDeviceManager
}
