package com.pelreno.lemuroid.lib.saves

data class SaveInfo(val exists: Boolean, val date: Long)
