/*
 * Keeps a SharedPreferences instance as its only private constructor property.
 */
package com.pelreno.lemuroid.app.shared.settings

import android.content.SharedPreferences

class ControllerConfigsManager(private val sharedPreferences: SharedPreferences)
