/*
 * Converts between size text and byte counts using 1024-based units; formatting shows MB above
 * 1048576 bytes and KB otherwise, with at most two decimals.
 */
package com.pelreno.lemuroid.chick.utils

import java.text.DecimalFormat

/*****
 *  String 类型单位转换为 Long
 */
fun String.getFileLong(): Long {
    val sizeLower = this.lowercase()

    // kb, mb and gb are tested before the bare b because each of them contains b; for example,
    // "1.5KB" yields 1.5 * 1024 = 1536.
    when {
        sizeLower.contains("kb") -> return (sizeLower.replace("kb", "").toDouble() * 1024).toLong()
        sizeLower.contains("mb") -> return (sizeLower.replace("mb", "").toDouble() * 1024 * 1024).toLong()
        sizeLower.contains("gb") -> return (sizeLower.replace("gb", "").toDouble() * 1024 * 1024 * 1024).toLong()
        sizeLower.contains("b") -> return (sizeLower.replace("b", "").toDouble()).toLong()
        else -> return sizeLower.toLong()
    }
}

/*****
 *  Long 类型转单位长度
 */
fun Long.getFileString(): String {
    val df = DecimalFormat("0.##")
    return if(this > 1024 * 1024) {
        df.format(this / 1024.0 / 1024.0).toString() + "MB"
    }else{
        df.format(this / 1024.0).toString() + "KB"
    }
}
