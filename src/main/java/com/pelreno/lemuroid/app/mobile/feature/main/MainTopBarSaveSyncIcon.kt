/*
 * Shows the outlined cloud-sync icon and labels it for accessibility with the localized save-sync
 * string.
 */
package com.pelreno.lemuroid.app.mobile.feature.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudSync
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelreno.lemuroid.R

@Composable
fun MainTopBarSaveSyncIcon() {
    // The contentDescription is resolved through stringResource, so it follows the current locale.
    Icon(
        imageVector = Icons.Outlined.CloudSync,
        contentDescription = stringResource(R.string.save_sync),
    )
}
