/*
 * Same shape as the archive file upload, but sends the files to upload/archiveImg.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi
import java.io.File

class UploadArchiveImageApi(
    val file: List<File>,
    val app: String = "archives"
) : IRequestApi {
    override fun getApi(): String {
        return "upload/archiveImg"
    }
}
