package com.pelreno.lemuroid.chick.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pelreno.lemuroid.chick.common.Constants
import com.pelreno.lemuroid.chick.common.H5Constants

//*******Int******* start
val Int.toBoolean: Boolean
    get() {
        // Any non-zero value, negatives included, gives true.
        return this != 0
    }

//*******Int*******end

//*******Boolean*******start
val Boolean.toInt: Int
    get() {
        // Round-trips with Int.toBoolean only for 0 and 1.
        return if (this) 1 else 0
    }
//*******Boolean*******end

//*******String*******start
/** Compares dot-separated version numbers part by part, so "1.10.0" comes after "1.9.2". */
fun String.versionAtLeast(target: String): Boolean {
    val a = split(".").map { it.trim().toIntOrNull() ?: 0 }
    val b = target.split(".").map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrElse(i) { 0 }
        val y = b.getOrElse(i) { 0 }
        if (x != y) return x > y
    }
    return true
}
//*******String*******end

//*******Context*******start
/**
 * Hands a page outside the forum's own hosts (or the backend that stands in for them) to the
 * browser, so that only the forum's pages reach the app's bridge. False when the web view may load it.
 */
fun Context.openOutsideSite(url: String?): Boolean {
    val uri = Uri.parse(url ?: return false)
    if (uri.host != null && listOf(Constants.tagUrl, Constants.hostUrl).any { Uri.parse(H5Constants.url(it)).host == uri.host }) return false
    runCatching { startActivity(Intent(Intent.ACTION_VIEW, uri)) }
    return true
}
//*******Context*******end

//*******Intent*******start
/** The files a chooser returned: every item of a multiple selection, else its one uri, else null. */
val Intent?.pickedUris: Array<Uri>?
    get() {
        val clip = this?.clipData
        if (clip != null && clip.itemCount > 0) return Array(clip.itemCount) { clip.getItemAt(it).uri }
        return this?.data?.let { arrayOf(it) }
    }
//*******Intent*******end
