/*
 * Trims an IM user id and drops one leading emu_ prefix for display; any other id comes back
 * trimmed.
 */
package com.pelreno.lemuroid.chick.function.im.util

/**
 * IM userID 的展示处理。
 */
object ImUserIdDisplay {
    private const val PREFIX = "emu_"

    /** 展示用 id：去掉开头的 `emu_` */
    fun stripEmuPrefixForDisplay(imUid: String): String {
        val t = imUid.trim()
        return if (t.startsWith(PREFIX)) t.removePrefix(PREFIX) else t
    }

}
