/*
 * Holds a nullable download status code and an integer progress starting at zero.
 */
package com.pelreno.lemuroid.chick.download

open class DownloadState() {
    var downloadStatus: Int? = null

    var downloadProgress = 0
}
