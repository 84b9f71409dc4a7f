/*
 * Hosts a web page in a WebView and acts as the native side of a JavaScript bridge. JsBridge,
 * registered under the name "send", calls the JSCallback methods here. Replies go back by loading
 * a javascript: URL that calls window.responseCallback with a JSON object holding data, code 1 and
 * the request's callbackId. Login and translation go through WebViewModel LiveData observed in
 * initData, and Google sign-in goes through onActivityResult and Firebase before the page gets an
 * answer. URLs accepted by openOutsideSite are never loaded in the WebView.
 */
package com.pelreno.lemuroid.chick.function.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.event.LoginStatusEvent
import com.pelreno.lemuroid.chick.utils.JsBridge
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.chick.utils.openOutsideSite
import com.pelreno.lemuroid.databinding.ActivityWebViewBinding
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class WebViewActivity : AppActivity<ActivityWebViewBinding, WebViewModel>() , JsBridge.JSCallback{

    /**
     * Assigned in initView. Every bridge reply and the back-key handling go through it, so nothing
     * may use it before initView runs.
     */
    private lateinit var webview: WebView

    override fun initView() {
        webview = mViewBinding.webview
        initWebView()

        // If the extra is absent, nothing loads. If openOutsideSite accepts the URL, the activity
        // closes instead of showing the page.
        intent.getStringExtra(load_url)?.let {
            if (openOutsideSite(it)) finish() else webview.loadUrl(it)
        }
    }

    override fun initData() {
        // Fires after getGameUser. A null value, from a failure or an empty data field, is
        // ignored. Otherwise the profile is cached in UserInfoUtils, listeners receive
        // LoginStatusEvent(true) and the screen closes.
        mViewModel.mLiveData.observe(
            this
        ) {
            if (it == null) return@observe
            UserInfoUtils.login = true
            UserInfoUtils.email = it.email
            UserInfoUtils.avatar = it.avatar
            UserInfoUtils.userName = it.nickname
            UserInfoUtils.userId = it.id
            EventBus.getDefault().post(LoginStatusEvent(true))
            finish()
        }
        // Answers the page with the callbackId stored by the latest googleTranslate call.
        mViewModel.translateData.observe(this) {
            val callBackJson = JSONObject()
            callBackJson.put("data", it)
            callBackJson.put("code", 1)
            callBackJson.put("callbackId", translateCallbackId)
            // For example, data [..], code 1 and callbackId "7" become
            // javascript:window.responseCallback({"data":[..],"code":1,"callbackId":"7"}), which
            // the page receives as an object literal.
            val callbackResult = "javascript:window.responseCallback($callBackJson)"
            webview.loadUrl(callbackResult)
        }
    }

    companion object{
        private const val load_url = "load_url"
        /**
         * When context is null, no activity starts. The URL travels as the load_url extra that
         * initView reads.
         */
        fun toThis(context: Context?, url:String){
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(load_url, url)
            context?.startActivity(intent)
        }
    }

    private fun initWebView(){

        val webSettings = mViewBinding.webview.settings

        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.allowFileAccess = false
        webSettings.loadWithOverviewMode = true

        // Dropping the "; wv" token makes the user agent match a regular browser, so pages that
        // look for the WebView marker do not find it.
        val userAgentString = webSettings.userAgentString.replace("; wv", "")
        webSettings.userAgentString = userAgentString

        val webViewClient = object :WebViewClient(){
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning true stops the WebView from loading a link that openOutsideSite takes.
                // Any other link gets the default handling and loads in place.
                return openOutsideSite(request.url.toString()) || super.shouldOverrideUrlLoading(view, request)
            }
        }

        val webChromeClient = object :WebChromeClient(){

        }

        mViewBinding.webview.webChromeClient = webChromeClient
        mViewBinding.webview.webViewClient = webViewClient
        // Page scripts reach the callbacks below through window.send. JsBridge is given this
        // activity for both of its arguments.
        mViewBinding.webview.addJavascriptInterface(JsBridge(this, this), "send")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back steps through the WebView history first. The activity handles the key normally only
        // when there is no history left.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()){
            webview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun SetStatusBarColor(data: JSONObject) {
    }

    override fun getRomDownloadedStatus(data: JSONObject) {
    }

    /**
     * getString throws if the token key is missing. An empty token leaves the stored one
     * unchanged.
     */
    override fun getUserToken(data: JSONObject) {
        val token = data.getString("token")
        if (token.isNotEmpty()){
            UserInfoUtils.token = token
        }
    }

    /**
     * An empty token logs the user out and broadcasts LoginStatusEvent(false). A non-empty token
     * is stored and the profile is fetched, and the mLiveData observer in initData handles the
     * result.
     */
    override fun userLoginStatusChanged(data: JSONObject) {
        val token = data.getString("token")
        if (token.isEmpty()){
            UserInfoUtils.clearUserInfo()
            EventBus.getDefault().post(LoginStatusEvent(false))
        }else{
            UserInfoUtils.token = token
            mViewModel.getGameUser(UserInfoUtils.token)
        }
    }

    /**
     * The callbackId is kept so that the Firebase step can answer this same request after the
     * sign-in screen returns. Only type google starts a flow; the other types get no reply.
     */
    override fun thirdLogin(jsonData: JSONObject) {
        thirdCallbackId = jsonData.getString("callbackId")
        val data = jsonData.getJSONObject("data")
        when(data.getString("type")){
            "google" -> {
                auth = Firebase.auth
                // Requesting an ID token with the web client id makes the returned account carry a
                // token that Firebase can exchange for a credential.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()
                googleSignInClient = GoogleSignIn.getClient(this, gso)
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, RC_SIGN_IN)
            }
            "apple" -> {
            }
            "facebook" ->{
            }
        }
    }

    override fun getSystemInfo(data: JSONObject) {
    }

    /**
     * Replies with the app version and theme. A theme of Dark maps to "dark", and any other value
     * maps to "light". The reply is built inside webview.post because bridge calls arrive off the
     * UI thread, and the WebView must be driven from its own thread.
     */
    override fun applicationInfo(data: JSONObject) {
        val callbackId = data.getString("callbackId")
        webview.post {
            val infoJson = JSONObject()
            val callBackJson = JSONObject()

            callBackJson.put("version", "1.9.2")
            if (UserInfoUtils.theme == "Dark"){
                callBackJson.put("theme", "dark")
            }else{
                callBackJson.put("theme", "light")
            }
            infoJson.put("data", callBackJson)
            infoJson.put("code", 1)
            infoJson.put("callbackId", callbackId)
            val callbackResult = "javascript:window.responseCallback($infoJson)"
            webview.loadUrl(callbackResult)
        }
    }

    private var translateCallbackId = ""
    /**
     * Stores the id for the translateData observer, then passes the params string on to become the
     * query of the translation request.
     */
    override fun googleTranslate(data: JSONObject) {
        translateCallbackId = data.getString("callbackId")
        val params = data.getJSONObject("data").getString("params")
        mViewModel.googleTranslate(params)
    }

    /**
     * Saved and restored with the instance state so that the id survives recreation while the
     * sign-in screen is in front.
     */
    private lateinit var thirdCallbackId:String
    // google third login.
    private lateinit var googleSignInClient:GoogleSignInClient
    private lateinit var auth:FirebaseAuth
    /**
     * The request code that ties onActivityResult back to the sign-in started in thirdLogin.
     */
    private val RC_SIGN_IN = 201

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check keeps saving from throwing when no third-party login has
        // started.
        if (::thirdCallbackId.isInitialized) outState.putString("thirdCallbackId", thirdCallbackId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("thirdCallbackId")?.let { thirdCallbackId = it }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the page gets no callback for them.
        if (resultCode == RESULT_OK){
            if (requestCode == RC_SIGN_IN){
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when sign-in fails, and the catch below sends
                    // nothing to the page. An account without an ID token is also skipped.
                    val account = task.getResult(ApiException::class.java)!!
                    val idToken = account.idToken
                    if (idToken != null) {
                        firebaseAuthWithGoogle(idToken)
                    }
                } catch (e: ApiException) {
                }
            }
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // auth can be unset if the activity was recreated after thirdLogin, so it is created here
        // when needed.
        if (!::auth.isInitialized) auth = Firebase.auth
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this){
                if (it.isSuccessful){
                    val user = auth.currentUser
                    // getIdToken(true) forces a fresh Firebase token. That token, not the Google
                    // one, is what the page receives, tagged with platform android.
                    user?.getIdToken(true)?.addOnCompleteListener {it2 ->
                        if (it2.isSuccessful){
                            val idToken = it2.result.token

                            val infoJson = JSONObject()
                            val callBackJson = JSONObject()
                            callBackJson.put("platform", "android")
                            callBackJson.put("idToken", idToken)
                            infoJson.put("data", callBackJson)
                            infoJson.put("code", 1)
                            infoJson.put("callbackId", thirdCallbackId)
                            val callbackResult = "javascript:window.responseCallback($infoJson)"
                            webview.loadUrl(callbackResult)
                        }
                    }
                }
            }
    }
}
