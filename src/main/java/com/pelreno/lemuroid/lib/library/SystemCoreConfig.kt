package com.pelreno.lemuroid.lib.library

import java.io.Serializable

data class SystemCoreConfig(val coreID: CoreID) : Serializable
