/*
 * Maps each LanguageConst tag to a Locale, held in one shared map on the companion object.
 */
package com.pelreno.lemuroid.lib.language

import java.util.Locale

class SupportLanguageList {
    companion object {
        /**
         * An anonymous HashMap subclass filled in its init block; looking up an unlisted tag
         * returns null.
         */
        val supportLanguage = object: HashMap<String, Locale>(4){
            init {
                put(LanguageConst.EN, Locale.ENGLISH)
                put(LanguageConst.CN, Locale.SIMPLIFIED_CHINESE)
                put(LanguageConst.CN_TW, Locale.TRADITIONAL_CHINESE)
                // Tags with no matching Locale constant are built from language and country codes,
                // such as "zh" and "HK".
                put(LanguageConst.CN_HK, Locale("zh", "HK"))
                put(LanguageConst.ES, Locale("es", "ES"))
                put(LanguageConst.KO, Locale.KOREA)
                put(LanguageConst.PT, Locale("pt", "PT"))
                put(LanguageConst.AR, Locale("ar", "SA"))
                put(LanguageConst.FR, Locale.FRANCE)
                put(LanguageConst.RU, Locale("ru", "RU"))
            }
        }
    }
}
