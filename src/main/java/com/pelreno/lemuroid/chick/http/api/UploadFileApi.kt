/*
 * Uploads one file under app posts; implementing IRequestServer lets getHost replace the default
 * host for this request only.
 */
package com.pelreno.lemuroid.chick.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import java.io.File

class UploadFileApi(
    val file: File,
    val app: String = "posts"
) : IRequestApi, IRequestServer {
    override fun getApi(): String {
        return "upload/file"
    }

    override fun getHost(): String {
        return "https://upload.app-service.example/"
    }
}
