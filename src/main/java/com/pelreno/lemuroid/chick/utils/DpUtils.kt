package com.pelreno.lemuroid.chick.utils

import com.pelreno.lemuroid.chick.app.ActivityManager

/**
 * 这是x(Int).dp,这应该为int的变量使用此属性.返回x.dp
 */
val Int.dp: Int
    get() = (this * ActivityManager.getInstance().application.resources.displayMetrics.density + 0.5f).toInt()

/**
 * 这是x(Float).dp或x.toFloat().dp,这应该为Float的变量使用此属性.
 */
val Float.dp: Int
    get() = (this * ActivityManager.getInstance().application.resources.displayMetrics.density + 0.5f).toInt()

/**
 * 这是x(Double).dp或x.toDouble().dp,这应该为Double的变量使用此属性.
 */
val Double.dp: Int
    get() = (this.toFloat() * ActivityManager.getInstance().application.resources.displayMetrics.density + 0.5f).toInt()
