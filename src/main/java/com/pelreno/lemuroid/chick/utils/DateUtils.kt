package com.pelreno.lemuroid.chick.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 将毫秒时间戳转成指定格式的日期时间字符串
 * @param timeMillis 毫秒时间戳
 * @param pattern 日期时间格式
 */
fun dateToString(timeMillis: Long, pattern: String): String {
    // Formats in the device's default time zone and locale.
    return SimpleDateFormat(pattern).format(Date(timeMillis))
}

/**
 * 将指定格式的日期时间字符串转成毫秒时间戳
 * @param dateString 指定格式的日期时间字符串
 * @param pattern 日期时间格式
 */
fun timeStrToDate(dateString: String, pattern: String): Long? {
    try {
        // A parse failure returns null instead of throwing, so callers must handle null.
        return SimpleDateFormat(pattern).parse(dateString)?.time
    } catch (e: Throwable) {
        return null
    }
}

/**
 * 判断是否过期
 */
fun isExpireTime(time: Long): Boolean {
    // Counts as expired from the exact millisecond time is reached, e.g. now == time is expired.
    return System.currentTimeMillis() >= time
}

/**
 * "yyyy-MM-dd HH:mm:ss"
 */
val pattern1 = "yyyy-MM-dd HH:mm:ss"

/**
 * "yyyy-MM-dd"
 */
val pattern2 = "yyyy-MM-dd"

/**
 * "yyyy年MM月dd日 HH时mm分ss秒"
 */
val pattern3 = "yyyy年MM月dd日 HH时mm分ss秒"

/**
 * "yyyy年MM月dd日"
 */
val pattern4 = "yyyy年MM月dd日"
/**
 * "HH:mm:ss"
 */
val pattern5 = "HH:mm:ss"
