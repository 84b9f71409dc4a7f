/*
 * Composable whose body is empty, so invoking it draws nothing.
 */
package com.pelreno.lemuroid.app.mobile.feature.main

import androidx.compose.runtime.Composable

@Composable
fun MainActivityEmptyContent() {
    // Intentionally renders nothing
}
