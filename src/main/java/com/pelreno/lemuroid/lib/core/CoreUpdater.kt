package com.pelreno.lemuroid.lib.core

import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import retrofit2.Retrofit

class CoreUpdater(private val directoriesManager: DirectoriesManager, private val retrofit: Retrofit)
