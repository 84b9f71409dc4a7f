/*
 * Thin helpers over XXPermissions. requestPermission runs success only once every requested
 * permission is granted, shows a toast on a partial grant, and lets PermissionCallback handle
 * refusal. hasPermissions only checks the current grants.
 */
package com.pelreno.lemuroid.chick.utils

import android.content.Context
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.pelreno.lemuroid.R

fun requestPermission(
    context: Context,
    permissions: MutableList<String>,
    success: () -> Unit,
) {
    XXPermissions.with(context)
        .permission(permissions)
        .request(object : PermissionCallback() {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (all) success()
                else ToastUtils.show(R.string.common_permission_tips)
            }
        })
}

fun hasPermissions(context: Context, permissions: MutableList<String>): Boolean {
    return XXPermissions.isGranted(context, permissions)
}
