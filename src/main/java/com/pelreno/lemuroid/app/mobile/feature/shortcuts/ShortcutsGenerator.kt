/*
 * Holds an application context and a Retrofit instance, and declares no members of its own.
 */
package com.pelreno.lemuroid.app.mobile.feature.shortcuts

import android.content.Context
import retrofit2.Retrofit

class ShortcutsGenerator(private val appContext: Context, private val retrofit: Retrofit)
