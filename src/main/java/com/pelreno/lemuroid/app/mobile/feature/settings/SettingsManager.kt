package com.pelreno.lemuroid.app.mobile.feature.settings

import android.content.Context
import android.content.SharedPreferences

class SettingsManager(private val context: Context, private val sharedPreferences: SharedPreferences)
