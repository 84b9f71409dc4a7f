package com.pelreno.lemuroid.lib.library

enum class SystemID(val dbname: String) {
    SNES("snes"),
    MAME2003PLUS("mame2003plus"),
    PSX("psx"),
    FBNEO("fbneo"),
    NES("nes"),
    SEGACD("scd"),
    GG("gg"),
}
