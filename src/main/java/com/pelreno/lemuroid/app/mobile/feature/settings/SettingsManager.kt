/*
 * Reads the stored shader filter and haptic feedback mode strings that the game screen applies.
 * Each value is keyed by a companion constant and paired with a string-array resource of allowed
 * values.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings

import android.content.Context
import android.content.SharedPreferences
import com.pelreno.lemuroid.R

/**
 * The context is used only to read resources. Each call queries the preferences again, so a
 * changed value is seen on the next call. If a key is unset and its array is empty, first() throws
 * NoSuchElementException.
 */
class SettingsManager(private val context: Context, private val sharedPreferences: SharedPreferences) {
    /** One of R.array.pref_key_shader_filter_values. */
    fun shaderFilter(): String = choice(SHADER_FILTER, R.array.pref_key_shader_filter_values)

    /** One of R.array.pref_key_haptic_feedback_mode_values. */
    fun hapticFeedbackMode(): String = choice(HAPTIC_FEEDBACK_MODE, R.array.pref_key_haptic_feedback_mode_values)

    // An unset choice is the first value of its array.
    private fun choice(key: String, values: Int): String =
        sharedPreferences.getString(key, null) ?: context.resources.getStringArray(values).first()

    companion object {
        const val SHADER_FILTER = "pref_key_shader_filter"
        const val HAPTIC_FEEDBACK_MODE = "pref_key_haptic_feedback_mode"
    }
}
