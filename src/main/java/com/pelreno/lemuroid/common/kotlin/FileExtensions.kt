/*
 * Streams the file through an MD5 digest in 8 KB chunks and formats the 16-byte result as 32
 * lower-case hex characters, two per byte.
 */
package com.pelreno.lemuroid.common.kotlin

import java.io.File
import java.security.MessageDigest

/** Lower-case hex MD5 of the file's content. */
fun File.calculateMd5(): String {
    val digest = MessageDigest.getInstance("MD5")
    inputStream().use { input ->
        val buffer = ByteArray(8192)
        var read = input.read(buffer)
        while (read > 0) {
            digest.update(buffer, 0, read)
            read = input.read(buffer)
        }
    }
    return digest.digest().joinToString("") { "%02x".format(it) }
}
