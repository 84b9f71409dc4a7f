package com.pelreno.lemuroid.lib.core

import android.content.SharedPreferences
import com.pelreno.lemuroid.lib.library.GameSystem
import com.pelreno.lemuroid.lib.library.SystemCoreConfig

class CoresSelection(private val sharedPreferences: SharedPreferences) {
    /** The core chosen for the system in the preferences, else the system's first core. */
    suspend fun getCoreConfigForSystem(system: GameSystem): SystemCoreConfig {
        val coreName = sharedPreferences.getString("pref_key_core_selection_${system.id.dbname}", null)
        return system.systemCoreConfigs.firstOrNull { it.coreID.coreName == coreName }
            ?: system.systemCoreConfigs.first()
    }
}
