/*
 * Composable with an empty body, so calling it emits no UI.
 */
package com.pelreno.lemuroid.app.mobile.feature.input

import androidx.compose.runtime.Composable

@Composable
fun GamePadBindingEmptyContent() {
    // Intentionally renders nothing
}
