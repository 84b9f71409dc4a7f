/*
 * Reads the device's ANDROID_ID from secure settings, returning an empty string when it is null.
 */
package com.pelreno.lemuroid.chick.utils

import android.content.Context
import android.provider.Settings

object DeviceIdUtil {

    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
