/*
 * Holds a game ID, its list of archive entities, and a mutable check flag defaulting false.
 */
package com.pelreno.lemuroid.chick.function.archive

import com.pelreno.lemuroid.chick.entity.ArchiveNetEntity

class ArchiveCloudGame(val gameID: String, val archives: List<ArchiveNetEntity>, var check: Boolean = false)
