/*
 * After setLifecycleOwner, the owner's resume, pause and destroy events reach the observer
 * callbacks below, which call the WebView's own onResume, onPause and destroy together with the
 * timer calls. The typed setters accept only the nested client classes or their subclasses.
 */
package com.pelreno.lemuroid.chick.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * WebView for plain pages: scripts and DOM storage on, paused, resumed and destroyed with its owner.
 */
class BrowserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs), DefaultLifecycleObserver {

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        // Call once per owner; adding the same observer again has no further effect.
        owner.lifecycle.addObserver(this)
    }

    fun setBrowserViewClient(client: BrowserViewClient) {
        webViewClient = client
    }

    fun setBrowserChromeClient(client: BrowserChromeClient) {
        webChromeClient = client
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
        // resumeTimers acts on all WebViews in the process, not only this one.
        resumeTimers()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
        // pauseTimers also stops JavaScript timers in every other WebView of the process.
        pauseTimers()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The observer is removed before destroy; the view must not be used after this.
        owner.lifecycle.removeObserver(this)
        destroy()
    }

    /**
     * Empty open base classes, meant to be extended by page-specific clients.
     */
    open class BrowserViewClient : WebViewClient()

    open class BrowserChromeClient(view: BrowserView) : WebChromeClient()
}
