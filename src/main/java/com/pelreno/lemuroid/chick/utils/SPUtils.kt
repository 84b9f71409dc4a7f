package com.pelreno.lemuroid.chick.utils

import com.tencent.mmkv.MMKV

/**
 * Local key-value settings in one MMKV store; values are kept as text, missing keys read as
 * "", false or 0.
 */
object SPUtils {

    private val mmkv: MMKV get() = MMKV.mmkvWithID("sp_id")

    fun encode(key: String, value: Any?) {
        mmkv.putString(key, value?.toString()).apply()
    }

    fun decodeString(key: String): String = mmkv.getString(key, null) ?: ""

    fun decodeBoolean(key: String): Boolean = decodeString(key).toBoolean()

    fun decodeInt(key: String): Int = decodeString(key).toIntOrNull() ?: 0
}
