/*
 * Builds the notification shown during library indexing, first making sure its channel exists on
 * Android O and later. The channel and the notification share DEFAULT_CHANNEL_ID, and the channel
 * is requested again on every build.
 */
package com.pelreno.lemuroid.app.mobile.shared

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.pelreno.lemuroid.R

class NotificationsManager(private val applicationContext: Context) {
    /** Low-priority ongoing notification shown while a library indexing worker runs. */
    fun libraryIndexingNotification(): Notification {
        // Runs before building, because on O and later a notification posted to a channel that
        // does not exist is not shown.
        createDefaultNotificationChannel()
        // The progress is indeterminate, so the maximum of 100 and progress of 0 are not shown as
        // a fraction.
        return NotificationCompat.Builder(applicationContext, DEFAULT_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setProgress(100, 0, true)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    private fun createDefaultNotificationChannel() {
        // Notification channels exist only from API 26. On earlier versions the builder ignores
        // the channel id and the low priority applies instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            DEFAULT_CHANNEL_ID,
            applicationContext.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_LOW,
        )
        // If getSystemService returns null, the safe call skips channel creation.
        applicationContext.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    companion object {
        const val DEFAULT_CHANNEL_ID = "DEFAULT_CHANNEL_ID"
    }
}
