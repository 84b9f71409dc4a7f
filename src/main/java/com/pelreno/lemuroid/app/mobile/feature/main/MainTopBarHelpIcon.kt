/*
 * Shows the outlined info icon and labels it for accessibility with the localized help string from
 * settings.
 */
package com.pelreno.lemuroid.app.mobile.feature.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelreno.lemuroid.R

@Composable
fun MainTopBarHelpIcon() {
    // The contentDescription is resolved through stringResource, so it follows the current locale.
    Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = stringResource(R.string.mobile_settings_help),
    )
}
