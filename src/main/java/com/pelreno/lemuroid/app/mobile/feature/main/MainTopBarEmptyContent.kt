/*
 * Composable with an empty body, so calling it emits no UI.
 */
package com.pelreno.lemuroid.app.mobile.feature.main

import androidx.compose.runtime.Composable

@Composable
fun MainTopBarEmptyContent() {
    // Intentionally renders nothing
}
