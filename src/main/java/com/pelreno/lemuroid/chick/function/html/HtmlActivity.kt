/*
 * Shows a web page in a BrowserView under a native title bar, configured entirely by the intent
 * extras that toThis writes. initView wires the back button and both browser clients. initData
 * then reads the extras, keeps the nav-back flag in a field, and loads the URL. For URLs under the
 * wap app prefix, it first syncs the user token into WebView cookies. The view client toggles the
 * progress bar and may inject a hiding style once a page finishes, while the chrome client feeds
 * load progress into the same bar.
 */
package com.pelreno.lemuroid.chick.function.html

import com.pelreno.lemuroid.chick.common.H5Constants
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import com.orhanobut.logger.Logger
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.utils.CookieUtils
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.chick.widget.BrowserView
import com.pelreno.lemuroid.databinding.ActivityHtmlBinding
import org.json.JSONObject

/**
 * 通用的Html展示界面
 */
class HtmlActivity : AppActivity<ActivityHtmlBinding, BaseViewModel>() {

    /**
     * Keys shared by toThis and initData; both sides must use the same key for a value to arrive.
     */
    companion object {
        private const val TITLE = "title"
        private const val URL = "url"
        private const val EXTRA_HIDE_NATIVE_BACK = "hide_native_back"
        private const val EXTRA_INJECT_HIDE_EMBEDDED_NAV_BACK = "inject_hide_embedded_nav_back"

        /**
         * JvmOverloads lets Java callers omit the trailing booleans, which default to false:
         * native back visible and no CSS injection.
         */
        @JvmStatic
        @JvmOverloads
        fun toThis(
            context: Context,
            title: String,
            url: String,
            hideNativeBack: Boolean = false,
            injectHideEmbeddedNavBack: Boolean = false,
        ) {
            val intent = Intent(context, HtmlActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(URL, url)
            intent.putExtra(EXTRA_HIDE_NATIVE_BACK, hideNativeBack)
            intent.putExtra(EXTRA_INJECT_HIDE_EMBEDDED_NAV_BACK, injectHideEmbeddedNavBack)
            context.startActivity(intent)
        }
    }

    // 从 intent extra 读入 inject_hide_embedded_nav_back,
    // 命中 wap URL 即注入 CSS 去藏 wap 嵌页自带导航返回箭头.
    private var injectHideEmbeddedNavBack = false

    override fun initView() {
        //返回
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.browserView.setLifecycleOwner(this)
        mViewBinding.browserView.setBrowserViewClient(AppBrowserViewClient())
        mViewBinding.browserView.setBrowserChromeClient(AppBrowserChromeClient(mViewBinding.browserView))
    }

    override fun initData() {
        // Stored in a field because onPageFinished reads it later for every page; a missing extra
        // leaves it false.
        injectHideEmbeddedNavBack = intent.getBooleanExtra(EXTRA_INJECT_HIDE_EMBEDDED_NAV_BACK, false)
        if (intent.getBooleanExtra(EXTRA_HIDE_NATIVE_BACK, false)) {
            mViewBinding.ivBack.visibility = View.GONE
        }
        //标题
        mViewBinding.tvTitle.text = intent.getStringExtra(TITLE)
        //url加载目标链接
        intent.getStringExtra(URL)?.let {
            // A plain prefix test, so any deeper path under the app prefix matches and everything
            // else loads without cookie changes; a null URL extra loads nothing.
            if (it.startsWith(H5Constants.url("https://wap.portal.example/app/"))) {
                // Write the token into the WebView CookieManager for the wap pages
                // and allow third-party cookies for this WebView.
                CookieUtils.syncToken(H5Constants.url("https://wap.portal.example/app/"), UserInfoUtils.getToken())
                // Runs before loadUrl below, so the token cookie is already set when the first
                // request is made.
                CookieManager.getInstance().setAcceptThirdPartyCookies(mViewBinding.browserView as android.webkit.WebView, true)
            }
            mViewBinding.browserView.loadUrl(it)
        }
    }

    /**
     * 隐藏 wap 嵌页自带导航栏的"返回"箭头按钮.
     *
     * 只在 onPageFinished 命中 wap /app/ 页且 intent 带 inject_hide_embedded_nav_back=true 时调用.
     * 通过注入 style 标签, 用一组选择器隐藏常见的导航栏返回按钮.
     */
    private fun injectHideCommunityEmbeddedNavBack(view: WebView) {
        // Newlines are turned into spaces so the rule becomes one line before it is quoted as a
        // JavaScript string.
        val css = """
            .van-nav-bar__left,.van-nav-bar .van-icon-arrow-left,.van-nav-bar__arrow,.mint-header-button.is-left,
            header nav a:first-child,header nav button:first-child,
            header.flex>a:first-child,header.flex>button:first-child,
            [class*="nav-bar"] [class*="left"]:first-child,[class*="NavBar"] button:first-of-type {
              display:none!important;visibility:hidden!important;width:0!important;
              min-width:0!important;padding:0!important;margin:0!important;overflow:hidden!important;
            }
        """.trimIndent().replace("\n", " ")
        // JSONObject.quote escapes the CSS quotes into a valid string literal. The fixed element
        // id makes the script idempotent, so repeated finish events add only one style tag. It
        // falls back to documentElement when there is no head, and any script error is swallowed.
        val js = "(function(){try{var id='hc-hide-embedded-nav';if(document.getElementById(id))return;var s=document.createElement('style');s.id=id;s.innerHTML=" +
            JSONObject.quote(css) + ";(document.head||document.documentElement).appendChild(s);}catch(e){}})()"
        // The null callback means the script result is ignored.
        view.evaluateJavascript(js, null)
    }

    /**
     * 自定义浏览器视图客户端
     */
    private inner class AppBrowserViewClient : BrowserView.BrowserViewClient() {
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            Logger.i("加载出错")
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Logger.i("开始加载")
            // Shown again on each start, including redirects and in-page navigations that start a
            // new load.
            mViewBinding.progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            Logger.i("加载结束")
            // The bar is hidden on every page finish and shown again when a later page starts.
            mViewBinding.progressBar.visibility = View.INVISIBLE
            // Tests the URL reported at finish rather than the launch URL, so once navigation
            // leaves the prefix, later pages get no injection.
            if (injectHideEmbeddedNavBack && url.startsWith(H5Constants.url("https://wap.portal.example/app/"))) {
                injectHideCommunityEmbeddedNavBack(view)
            }
        }
    }

    /**
     * 自定义浏览器 Chrome 客户端
     */
    private inner class AppBrowserChromeClient(view: BrowserView) : BrowserView.BrowserChromeClient(view) {
        /**
         * 接收网页标题
         */
        override fun onReceivedTitle(view: WebView, title: String?) {
            // Only logged; tvTitle keeps the title passed in the intent.
            title?.let {
                Logger.i("收到网页标题:$it")
            }
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            Logger.i("加载进度: $newProgress")
            // The value is passed through unchanged, so the bar's range decides how it displays.
            mViewBinding.progressBar.progress = newProgress
        }
    }
}
