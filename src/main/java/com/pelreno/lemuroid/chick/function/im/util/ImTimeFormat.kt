/*
 * Formats timestamps given in seconds for conversation lists, message bubbles and chat dividers,
 * using the device clock and locale. A zero or negative timestamp gives an empty string.
 */
package com.pelreno.lemuroid.chick.function.im.util

import android.content.Context
import android.text.format.DateUtils
import com.pelreno.lemuroid.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object ImTimeFormat {

    fun formatConversation(context: Context, ts: Long): String {
        if (ts <= 0) return ""
        val now = Calendar.getInstance()
        // The checks run in order: HH:mm for today, then the yesterday string, then MM-dd within
        // the current year, and otherwise yyyy-MM-dd.
        val date = Calendar.getInstance().apply { timeInMillis = ts * 1000 }
        if (now.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
            return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date.time)
        }
        // Yesterday is the calendar day before today, whatever the hour.
        val yesterday = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        if (yesterday.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
            yesterday.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) return context.getString(R.string.im_yesterday)
        return if (now.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
            SimpleDateFormat("MM-dd", Locale.getDefault()).format(date.time)
        } else {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date.time)
        }
    }

    fun formatMessageTime(ts: Long): String {
        if (ts <= 0) return ""
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(ts * 1000))
    }

    /** 聊天分割线用：至少到分钟，与系统“刚刚”等相对表述（非纯「HH:mm」扁平数字） */
    fun formatChatDividerTime(context: Context, tsSec: Long): CharSequence {
        if (tsSec <= 0) return ""
        val now = System.currentTimeMillis()
        val t = tsSec * 1000L
        val diff = now - t
        // A timestamp ahead of the device clock gives a negative diff. It skips the just-now
        // string and falls through to the relative span.
        if (diff in 0 until 60_000L) {
            return context.getString(R.string.im_time_just_now)
        }
        return DateUtils.getRelativeTimeSpanString(
            t, now, DateUtils.MINUTE_IN_MILLIS,
        )
    }

    /** True if two message timestamps (seconds) differ by more than 5 minutes */
    fun shouldShowDivider(prev: Long, current: Long): Boolean {
        if (prev == 0L) return true
        // Example: 1000 and 1300 differ by exactly 300 seconds, so no divider is shown, but 1000
        // and 1301 get one. A prev of 0 always gets a divider.
        return abs(current - prev) > 300
    }
}
