package com.pelreno.lemuroid.chick.utils

import android.os.Build

object SystemUtil {

    /** The device name sent with records, e.g. "Google Pixel 7". */
    fun getDevice(): String = Build.MANUFACTURER + " " + Build.MODEL

    fun isAndroid12(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
