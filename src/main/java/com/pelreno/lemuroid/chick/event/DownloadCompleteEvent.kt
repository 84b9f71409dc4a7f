/*
 * Event value carrying one status flag, which defaults to true when it is omitted.
 */
package com.pelreno.lemuroid.chick.event

data class DownloadCompleteEvent(
    val status: Boolean = true
)
