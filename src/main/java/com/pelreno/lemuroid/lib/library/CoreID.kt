package com.pelreno.lemuroid.lib.library

/**
 * Exact, case-sensitive coreName match; null if none, the first enum value on duplicates.
 */
fun findByName(query: String): CoreID? {
    return CoreID.values().firstOrNull { it.coreName == query }
}
