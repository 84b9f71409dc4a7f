/*
 * Writes a raw cookie or a "token=" cookie for a URL into the WebView CookieManager and flushes it
 * to storage; cleanToken wipes every cookie and all WebStorage data.
 */
package com.pelreno.lemuroid.chick.utils

import android.webkit.CookieManager
import android.webkit.WebStorage

object CookieUtils {

  fun syncCookie(url: String, cookie: String) {
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(true)
    cookieManager.setCookie(url, cookie)
    cookieManager.flush()
  }

  fun syncToken(url: String, token: String) {
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(true)
    cookieManager.setCookie(url, "token=$token")
    cookieManager.flush()
  }

  fun cleanToken() {
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(true)
    cookieManager.removeSessionCookie()
    // With a null callback, nothing is notified when the asynchronous removal finishes.
    cookieManager.removeAllCookies(null)
    CookieManager.getInstance().flush()
    WebStorage.getInstance().deleteAllData()
  }
}
