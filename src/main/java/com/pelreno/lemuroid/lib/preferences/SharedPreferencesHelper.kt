package com.pelreno.lemuroid.lib.preferences

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesHelper {
    /** The app's default preferences file. */
    fun getLegacySharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}
