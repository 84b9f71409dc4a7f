package com.pelreno.lemuroid.chick.utils

import android.content.Context
import java.util.Locale

object LanguageUtil {

    /** Stores [tag] (e.g. "zh-TW") as the app language and applies it to [context]. */
    fun switchLanguage(tag: String, context: Context) {
        UserInfoUtils.language = tag
        val config = context.resources.configuration
        config.setLocale(getCurrentLocale())
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    fun getCurrentLocale(): Locale = Locale.forLanguageTag(UserInfoUtils.language)
}
