/*
 * Holds an index, a file named bitmap, a Long date and a mutable check flag defaulting false.
 */
package com.pelreno.lemuroid.chick.function.archive

import java.io.File

class ArchiveGame(val index: Int, val bitmap: File, val date: Long, var check: Boolean = false)
