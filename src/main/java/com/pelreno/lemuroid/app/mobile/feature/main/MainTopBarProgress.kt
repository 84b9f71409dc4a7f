/*
 * Draws a progress bar across the full width, as an extension callable only within an
 * AnimatedVisibilityScope.
 */
package com.pelreno.lemuroid.app.mobile.feature.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AnimatedVisibilityScope.MainTopBarProgress() {
    // No progress value is passed, so the bar is indeterminate and animates without end.
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
}
