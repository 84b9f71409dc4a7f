/*
 * Uploads a list of archive files to upload/archiveFiles, tagged with the app value archives by
 * default.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi
import java.io.File

class UploadArchiveFileApi(
    val file: List<File>,
    val app: String = "archives"
) : IRequestApi{
    override fun getApi(): String {
        return "upload/archiveFiles"
    }
}
