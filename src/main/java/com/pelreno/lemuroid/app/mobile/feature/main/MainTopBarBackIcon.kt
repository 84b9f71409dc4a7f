/*
 * Shows a back-arrow icon whose accessibility label is the localized back string.
 */
package com.pelreno.lemuroid.app.mobile.feature.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelreno.lemuroid.R

@Composable
fun MainTopBarBackIcon() {
    // The AutoMirrored arrow flips in right-to-left layouts, so it still points toward the start
    // edge.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.back),
    )
}
