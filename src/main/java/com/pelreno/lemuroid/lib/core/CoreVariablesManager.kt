package com.pelreno.lemuroid.lib.core

import android.content.SharedPreferences

class CoreVariablesManager(private val sharedPreferences: SharedPreferences)
