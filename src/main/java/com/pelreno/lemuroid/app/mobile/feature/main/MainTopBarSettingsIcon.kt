/*
 * Shows the outlined gear icon and labels it for accessibility with the localized settings string.
 */
package com.pelreno.lemuroid.app.mobile.feature.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelreno.lemuroid.R

@Composable
fun MainTopBarSettingsIcon() {
    // The contentDescription is resolved through stringResource, so it follows the current locale.
    Icon(
        imageVector = Icons.Outlined.Settings,
        contentDescription = stringResource(R.string.settings),
    )
}
