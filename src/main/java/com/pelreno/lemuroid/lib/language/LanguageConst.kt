/*
 * Language-region tag strings, each used as a key in SupportLanguageList's locale map.
 */
package com.pelreno.lemuroid.lib.language

object LanguageConst {
    const val EN="en-US"
    const val CN="zh-CN"
    const val CN_TW="zh-TW"
    const val CN_HK="zh-HK"
    const val ES="es-ES"
    const val KO="ko-KR"
    const val PT="pt-PT"
    const val AR="ar-SA"
    const val FR="fr-FR"
    const val RU="ru-RU"
}
