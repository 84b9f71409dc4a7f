/*
 * Runs a web login page inside a WebView and answers its JavaScript requests through the JsBridge
 * registered as "send", whose callbacks land in the overridden methods here. Replies go back by
 * loading a javascript: URL that calls window.responseCallback with a JSON object holding data,
 * code 1 and the request's callbackId. When the page reports a token, the ViewModel fetches the
 * user, and the observer in initData stores it in UserInfoUtils, broadcasts LoginStatusEvent(true)
 * and closes the screen. Google login runs thirdLogin, then onActivityResult, then
 * firebaseAuthWithGoogle, which sends a Firebase ID token back to the page. EventBus is registered
 * in initView and released in onDestroy.
 */
package com.pelreno.lemuroid.chick.function.login

import com.pelreno.lemuroid.chick.common.H5Constants
import android.content.Intent
import android.net.http.SslError
import android.view.KeyEvent
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.event.LoginStatusEvent
import com.pelreno.lemuroid.chick.utils.CookieUtils
import com.pelreno.lemuroid.chick.utils.JsBridge
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.chick.widget.NewWebView
import com.pelreno.lemuroid.databinding.ActivityCommunityGameBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class LoginCommunityActivity() : AppActivity<ActivityCommunityGameBinding, LoginCommunityViewModel>(), JsBridge.JSCallback {

    private lateinit var webview: NewWebView
    private lateinit var back: ImageView
    private lateinit var topBg: ConstraintLayout

    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Request code passed to startActivityForResult in thirdLogin; onActivityResult only handles
     * results carrying it.
     */
    private val RC_SIGN_IN = 201
    /**
     * Assigned only in the "google" branch of thirdLogin, which is the only path that leads to
     * firebaseAuthWithGoogle, so it is set before it is used there.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * Holds only the latest googleTranslate callback id; every translation result is tagged with
     * whatever id is stored when that result arrives.
     */
    private var translateCallbackId = ""
    /**
     * Set by thirdLogin and read when the Google flow finishes; reading it before any thirdLogin
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var thirdCallbackId: String

    override fun initView() {
        webview = mViewBinding.webview
        back = mViewBinding.back
        topBg = mViewBinding.topBg
        // A view with alpha 0 is invisible but still clickable, so tapping the corner steps back
        // through WebView history and closes the activity once there is none.
        back.alpha = 0f
        back.setOnClickListener {
            if (webview.canGoBack()) {
                webview.goBack()
            } else {
                finish()
            }
        }
        initWebView()

        // Runs before the first loadUrl, so the login page is only loaded after the current token
        // has been passed to CookieUtils.
        CookieUtils.syncToken(H5Constants.url("https://wap.gamehub.example/app/#/login"), UserInfoUtils.token)
        webview.loadUrl(H5Constants.url("https://wap.gamehub.example/app/#/login"))

        // Pairs with the unregister in onDestroy; loginStatusChange receives the events, including
        // the ones this activity posts itself.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        mViewModel.mLiveData.observe(this) {
            // getGameUser posts null on HTTP failure or when the response has no data; the screen
            // then stays open and nothing is stored.
            if (it == null) return@observe
            UserInfoUtils.apply {
                login = true
                email = it.email
                avatar = it.avatar
                userName = it.nickname
                userId = it.id
            }
            // Posted from the main thread, this reaches loginStatusChange here at once and reloads
            // the page just before finish closes the activity.
            EventBus.getDefault().post(LoginStatusEvent(true))
            finish()
        }

        // Each translation result is wrapped in the same reply shape as other bridge answers,
        // using the callback id saved by googleTranslate.
        mViewModel.translateData.observe(this) {
            val json = JSONObject()
            json.put("data", it)
            json.put("code", 1)
            json.put("callbackId", translateCallbackId)
            val msg = "javascript:window.responseCallback($json)"
            webview.loadUrl(msg)
        }

    }


    private fun initWebView() {
        val settings: WebSettings = webview.getSettings()
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.useWideViewPort = true
        settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.NORMAL
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.allowFileAccess = true
        settings.loadWithOverviewMode = true
        var ua = settings.userAgentString
        // Strips the "; wv" token from the default user agent, so requests go out with the user
        // agent minus that marker.
        settings.userAgentString = ua.replace("; wv", "")

        webview.setWebViewClient(object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // 交由系统默认处理（取消加载）
                super.onReceivedSslError(view, handler, error)
            }
        })


        // The page calls the bridge methods through the global object named "send"; JsBridge
        // forwards them to this activity's JSCallback methods.
        mViewBinding.webview.addJavascriptInterface(JsBridge(this, this), "send")
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 检测用户是否按下了返回键（keyCode ==KeyEvent.KEYCODE_BACK）并且能否回退（/mWebView.canGoBack()）
        return if (event.keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack() // 后退
            true // 已处理
        } else super.onKeyDown(keyCode, event)

    }


    override fun getUserToken(data: JSONObject) {
        val token = data.getString("token")
        // An empty token is ignored and the stored one kept; a missing "token" key makes getString
        // throw JSONException.
        if (token.isNotEmpty()) {
            UserInfoUtils.token = token
        }
    }

    override fun SetStatusBarColor(data: JSONObject) {
    }

    override fun userLoginStatusChanged(data: JSONObject) {
        // A non-empty token means the page logged in: it is stored and the profile is fetched,
        // with the result handled by the mLiveData observer.
        val token = data.getString("token")
        if (token.isNotEmpty()) {
            UserInfoUtils.token = token
            mViewModel.getGameUser(UserInfoUtils.token)
        } else {
            UserInfoUtils.clearUserInfo()
            EventBus.getDefault().post(LoginStatusEvent(false))
        }
    }

    override fun thirdLogin(jsonData: JSONObject) {
        // Saved before sign-in starts, so firebaseAuthWithGoogle can answer this same request once
        // the asynchronous flow ends.
        thirdCallbackId = jsonData.getString("callbackId")
        val loginType = jsonData.getJSONObject("data").getString("type")
        // Only "google" starts a flow; "facebook", "apple" and unknown types do nothing, and the
        // page's request gets no reply.
        when (loginType) {
            "google" -> {
                auth = Firebase.auth
                // Requesting an ID token for the web client id makes the returned account carry an
                // idToken that Firebase can exchange for a credential.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(com.pelreno.lemuroid.R.string.default_web_client_id))
                    .requestEmail()
                    .build()
                googleSignInClient = GoogleSignIn.getClient(this, gso)
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, RC_SIGN_IN)
            }
            "facebook" -> {

            }
            "apple" -> {
            }
        }
    }

    override fun getSystemInfo(data: JSONObject) {
    }

    override fun applicationInfo(data: JSONObject) {
        val callbackId: String = data.getString("callbackId")

        // Posting to the WebView queues the reply on the UI thread, where loadUrl has to run.
        webview.post {

            val json = JSONObject()
            val dataJson = JSONObject()
            dataJson.put("version", "1.9.2")
            // Only the exact value "Dark" maps to "dark"; any other value, including null, reports
            // "light".
            if (UserInfoUtils.theme == "Dark") {
                dataJson.put("theme", "dark")
            } else {
                dataJson.put("theme", "light")
            }
            json.put("data", dataJson)
            json.put("code", 1)
            json.put("callbackId", callbackId)

            val msg = "javascript:window.responseCallback($json)"
            webview.loadUrl(msg)
        }

    }

    override fun getRomDownloadedStatus(data: JSONObject) {}

    override fun googleTranslate(data: JSONObject) {
        translateCallbackId = data.getString("callbackId")

        val params = data.getJSONObject("data").getString("params")
        mViewModel.googleTranslate(params)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results whose resultCode is not RESULT_OK, such as a cancelled sign-in, are dropped, so
        // the page gets no reply to its thirdLogin request.
        if (resultCode == RESULT_OK && requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)!!
                val token = account.idToken
                // Without an ID token nothing further happens, and the page is not answered.
                if (token != null) {
                    firebaseAuthWithGoogle(token)
                }
            } catch (e: ApiException) {
                // Google Sign In failed; ignored
            }
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        // The Google ID token becomes a Firebase credential; the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task: Task<AuthResult> ->
                if (task.isSuccessful) {
                    val user: FirebaseUser? = auth.currentUser
                    // getIdToken(true) forces a refresh, so the page receives a fresh Firebase ID
                    // token rather than the Google one; a failure at either step sends nothing.
                    user?.getIdToken(true)?.addOnCompleteListener {
                        if (it.isSuccessful) {

                            val token = it.result.token

                            val json = JSONObject()
                            val dataJson = JSONObject()
                            dataJson.put("platform", "android")
                            dataJson.put("idToken", token)
                            json.put("data", dataJson)
                            json.put("code", 1)
                            json.put("callbackId", thirdCallbackId)

                            val msg = "javascript:window.responseCallback($json)"
                            webview.loadUrl(msg)
                        }
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops loginStatusChange from reloading the WebView of a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread for every LoginStatusEvent, true or false, and reloads the page so
     * it reflects the new login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChange(event: LoginStatusEvent) {
        webview.reload()
    }
}
