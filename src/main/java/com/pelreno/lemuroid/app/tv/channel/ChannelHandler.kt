/*
 * Bundles the application context, the game database and a Retrofit client as private constructor
 * properties; the class has no body.
 */
package com.pelreno.lemuroid.app.tv.channel

import android.content.Context
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import retrofit2.Retrofit

class ChannelHandler(private val appContext: Context, private val retrogradeDb: RetrogradeDatabase, private val retrofit: Retrofit)
