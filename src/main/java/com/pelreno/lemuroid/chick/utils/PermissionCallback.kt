/*
 * A base callback for XXPermissions requests that leaves onGranted to subclasses and handles
 * refusal itself. A plain refusal shows a toast. A permanent refusal opens a dialog on the current
 * top activity that names the missing permission groups and links to the app's permission
 * settings. getPermissionHint builds that text by mapping each refused permission to a group name,
 * merging duplicates, and wrapping the list in a resource string.
 */
package com.pelreno.lemuroid.chick.utils

import android.content.Context
import android.os.Build
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.app.ActivityManager
import com.pelreno.lemuroid.chick.base.dialog.BaseDialog
import com.pelreno.lemuroid.chick.dialog.MessageDialog

abstract class PermissionCallback : OnPermissionCallback {
    /**
     * A true never means the user chose not to be asked again, so only the settings page can grant
     * the permission now.
     */
    override fun onDenied(permissions: List<String>, never: Boolean) {
        if (never) {
            showPermissionDialog(permissions)
        } else {
            // Background location refused on its own gets a dedicated message. Any other set,
            // including background location together with others, gets the general one.
            if (permissions.size == 1 &&
                Permission.ACCESS_BACKGROUND_LOCATION == permissions[0]
            ) {
                ToastUtils.show(R.string.common_permission_fail_4)
            } else {
                ToastUtils.show(R.string.common_permission_fail_1)
            }
        }
    }

    protected fun showPermissionDialog(permissions: List<String>) {
        val top = ActivityManager.getInstance().topActivity

        // A dialog needs a live activity window. When there is none, the refusal goes unreported
        // instead of failing.
        if (top == null || top.isFinishing || top.isDestroyed) {
            return
        }

        MessageDialog.Builder(top)
            .setTitle(R.string.common_permission_alert)
            .setMessage(getPermissionHint(top, permissions))
            .setConfirm(R.string.common_permission_goto)
            .setCancel(null)
            .setCancelable(false)
            .setListener(
                object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        // Opens the app's permission settings page for the refused permissions.
                        XXPermissions.startPermissionActivity(top, permissions)
                    }
                },
            )
            .show()
    }

    protected fun getPermissionHint(
        context: Context,
        permissions: List<String>,
    ): String {
        // An empty list names no group, so it gets the same generic message returned when no
        // permission in the list is recognized.
        if (permissions.isEmpty()) {
            return context.getString(R.string.common_permission_fail_2)
        }

        val hintList = mutableListOf<String>()

        for (permission in permissions) {
            // Permissions not listed here hit continue and add nothing. Several permissions share
            // one group string: READ_ and WRITE_EXTERNAL_STORAGE both give the storage hint.
            val hint =
                when (permission) {
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE,
                    ->
                        context.getString(R.string.common_permission_storage)

                    Permission.CAMERA -> context.getString(R.string.common_permission_camera)
                    Permission.WRITE_CONTACTS,
                    Permission.READ_CONTACTS,
                    Permission.GET_ACCOUNTS,
                    ->
                        context.getString(R.string.common_permission_contacts)

                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_BACKGROUND_LOCATION,
                    ->
                        if (permissions.contains(Permission.ACCESS_FINE_LOCATION) ||
                            permissions.contains(Permission.ACCESS_COARSE_LOCATION)
                        ) {
                            context.getString(R.string.common_permission_location)
                        } else {
                            context.getString(R.string.common_permission_location_background)
                        }

                    Permission.RECORD_AUDIO -> context.getString(R.string.common_permission_microphone)
                    Permission.READ_PHONE_STATE,
                    Permission.READ_PHONE_NUMBERS,
                    Permission.CALL_PHONE,
                    Permission.ADD_VOICEMAIL,
                    Permission.USE_SIP,
                    Permission.ANSWER_PHONE_CALLS,
                    ->
                        context.getString(R.string.common_permission_phone)

                    Permission.READ_CALL_LOG,
                    Permission.WRITE_CALL_LOG,
                    Permission.PROCESS_OUTGOING_CALLS,
                    ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            context.getString(R.string.common_permission_call_log)
                        } else {
                            context.getString(R.string.common_permission_phone)
                        }

                    Permission.BODY_SENSORS -> context.getString(R.string.common_permission_sensors)
                    Permission.ACTIVITY_RECOGNITION -> context.getString(R.string.common_permission_activity_recognition)
                    Permission.SEND_SMS,
                    Permission.RECEIVE_SMS,
                    Permission.READ_SMS,
                    Permission.RECEIVE_WAP_PUSH,
                    Permission.RECEIVE_MMS,
                    ->
                        context.getString(R.string.common_permission_sms)

                    Permission.REQUEST_INSTALL_PACKAGES -> context.getString(R.string.common_permission_install)
                    Permission.NOTIFICATION_SERVICE -> context.getString(R.string.common_permission_notification)
                    Permission.SYSTEM_ALERT_WINDOW -> context.getString(R.string.common_permission_window)
                    Permission.WRITE_SETTINGS -> context.getString(R.string.common_permission_setting)
                    Permission.READ_CALENDAR,
                    Permission.WRITE_CALENDAR,
                    ->
                        context.getString(R.string.common_permission_calendar)

                    else -> continue
                }

            // Duplicates are dropped in first-seen order, so [CAMERA, READ_EXTERNAL_STORAGE,
            // WRITE_EXTERNAL_STORAGE] yields the camera hint and then a single storage hint.
            if (!hintList.contains(hint)) {
                hintList.add(hint)
            }
        }

        if (hintList.isNotEmpty()) {
            val builder = StringBuilder()
            for (hint in hintList) {
                when {
                    builder.isEmpty() -> {
                        builder.append(hint)
                    }
                    else -> {
                        // Hints are joined with the ideographic comma, so the list reads as
                        // camera、storage.
                        builder.append("、").append(hint)
                    }
                }
            }

            // The joined list plus a trailing space fills the format argument of
            // common_permission_fail_3.
            return context.getString(R.string.common_permission_fail_3, "$builder ")
        }

        return context.getString(R.string.common_permission_fail_2)
    }
}
