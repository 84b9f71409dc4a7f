/*
 * Keeps a Context and a SharedPreferences instance as private constructor properties.
 */
package com.pelreno.lemuroid.app.shared.input

import android.content.Context
import android.content.SharedPreferences

class InputDeviceManager(private val context: Context, private val sharedPreferences: SharedPreferences)
