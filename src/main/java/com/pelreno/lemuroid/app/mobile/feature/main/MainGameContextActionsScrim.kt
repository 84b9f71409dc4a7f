/*
 * Draws a box tinted with the Material 3 bottom-sheet scrim color, and can be called only inside
 * an AnimatedVisibilityScope because it is declared as an extension on that scope.
 */
package com.pelreno.lemuroid.app.mobile.feature.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AnimatedVisibilityScope.MainGameContextActionsScrim() {
    // The box has no children and fills all the space its parent gives it, so the scrim color
    // covers that whole area.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(BottomSheetDefaults.ScrimColor),
    )
}
