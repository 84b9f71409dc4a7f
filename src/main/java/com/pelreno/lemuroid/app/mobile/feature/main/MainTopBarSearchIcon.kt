/*
 * Shows the default search magnifier icon and gives it no accessibility label.
 */
package com.pelreno.lemuroid.app.mobile.feature.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun MainTopBarSearchIcon() {
    // With a null contentDescription, accessibility services treat this icon as decorative.
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = null,
    )
}
