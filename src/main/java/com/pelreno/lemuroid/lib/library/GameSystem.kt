package com.pelreno.lemuroid.lib.library

data class GameSystem(val id: SystemID, val systemCoreConfigs: List<SystemCoreConfig>) {
    companion object {
        private val SYSTEMS = listOf(
            GameSystem(SystemID.SNES, listOf(SystemCoreConfig(CoreID.SNES9X))),
            GameSystem(SystemID.MAME2003PLUS, listOf(SystemCoreConfig(CoreID.MAME2003PLUS))),
            GameSystem(SystemID.PSX, listOf(SystemCoreConfig(CoreID.PCSX_REARMED))),
            GameSystem(SystemID.FBNEO, listOf(SystemCoreConfig(CoreID.FBNEO))),
            GameSystem(SystemID.NES, listOf(SystemCoreConfig(CoreID.FCEUMM))),
            GameSystem(SystemID.SEGACD, listOf(SystemCoreConfig(CoreID.GENESIS_PLUS_GX))),
            GameSystem(SystemID.GG, listOf(SystemCoreConfig(CoreID.GENESIS_PLUS_GX))),
        )

        fun findById(id: String): GameSystem = SYSTEMS.first { it.id.dbname == id }
    }
}
