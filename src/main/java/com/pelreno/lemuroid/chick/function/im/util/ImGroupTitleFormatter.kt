/*
 * Splits a group title ending in digits in parentheses into its name and member count, and builds
 * a title from a name and a count through a string resource.
 */
package com.pelreno.lemuroid.chick.function.im.util

import android.content.Context
import com.pelreno.lemuroid.R

/**
 * 群聊标题的「名称(人数)」格式解析与拼接。
 */
object ImGroupTitleFormatter {
    /**
     * The first group is greedy, so only the last bracketed number counts: "A(1)(2)" gives the
     * name "A(1)" and the count 2, and " B (3) " gives "B" and 3.
     */
    private val TRAILING_COUNT = Regex("^(.*)\\((\\d+)\\)$")

    /**
     * 若标题为「名称(人数)」形式，提取名称部分；否则返回 trim 后的整串。
     */
    fun parseBaseName(title: String): String {
        val t = title.trim()
        val m = TRAILING_COUNT.matchEntire(t) ?: return t
        return m.groupValues[1].trim()
    }

    /**
     * 若标题为「名称(人数)」形式，提取括号内数字；否则返回 null。
     */
    fun parseTrailingCount(title: String): Int? {
        val t = title.trim()
        val m = TRAILING_COUNT.matchEntire(t) ?: return null
        // If the digits overflow Int, this returns null even though the title matched.
        return m.groupValues[2].toIntOrNull()
    }

    /**
     * 拼成「名称(人数)」展示；名称为空或人数无效时只返回 trim 后的 baseName。
     */
    fun withMemberCount(ctx: Context, baseName: String, memberCount: Int): String {
        val base = baseName.trim()
        if (base.isEmpty()) return base
        // A zero or negative count returns the name without any count.
        if (memberCount <= 0) return base
        return ctx.getString(R.string.im_group_title_with_count, base, memberCount)
    }
}
