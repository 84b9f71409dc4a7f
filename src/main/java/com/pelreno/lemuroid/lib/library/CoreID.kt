/*
 * Emulator core identifiers, each with a lookup by core name string.
 */
package com.pelreno.lemuroid.lib.library

fun findByName(query: String): CoreID? {
    // Exact, case-sensitive match: "snes9x" gives SNES9X, while "SNES9X" gives null.
    return CoreID.values().firstOrNull { it.coreName == query }
}

enum class CoreID(val coreName: String) {
    SNES9X("snes9x"),
    MAME2003PLUS("mame2003_plus"),
    PCSX_REARMED("pcsx_rearmed"),
    FBNEO("fbneo"),
    FCEUMM("fceumm"),
    GENESIS_PLUS_GX("genesis_plus_gx"),
}
