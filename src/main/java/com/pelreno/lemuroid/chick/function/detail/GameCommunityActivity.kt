/*
 * Hosts a game's community web page inside a WebView and bridges it to native features. The start
 * URL is built from a fixed base plus a query naming the emulator and game id, and saying whether
 * the game is already downloaded; the token cookie is synced before the first load. The page calls
 * native code through JsBridge, and native code replies by running window.responseCallback with
 * the callbackId the page supplied. File picking, camera capture and Google sign-in all go through
 * startActivityForResult and are resolved in onActivityResult. The EventBus registration made in
 * initView is released in onDestroy.
 */
package com.pelreno.lemuroid.chick.function.detail

import com.pelreno.lemuroid.chick.common.H5Constants
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.provider.MediaStore
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.activity.BaseActivity
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.event.DownloadCompleteEvent
import com.pelreno.lemuroid.chick.event.LoginStatusEvent
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.game.GameManagerActivity
import com.pelreno.lemuroid.chick.utils.CookieUtils
import com.pelreno.lemuroid.chick.utils.DialogUtils
import com.pelreno.lemuroid.chick.utils.JsBridge
import com.pelreno.lemuroid.chick.utils.PermissionCallback
import com.pelreno.lemuroid.chick.utils.SystemUtil
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.chick.utils.openOutsideSite
import com.pelreno.lemuroid.chick.utils.pickedUris
import com.pelreno.lemuroid.chick.widget.NewWebView
import com.pelreno.lemuroid.databinding.ActivityCommunityGameBinding

import java.io.File
import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements JsBridge.JSCallback, so calls made from the page land in the override methods further
 * down.
 */
class GameCommunityActivity : AppActivity<ActivityCommunityGameBinding, GameCommunityViewModel>(), JsBridge.JSCallback {
    private lateinit var back : ImageView
    private lateinit var topBg : ConstraintLayout

    private lateinit var auth: FirebaseAuth

    private lateinit var webview: NewWebView

    /**
     * Accept types of the latest file chooser request; it is assigned in onShowFileChooser before
     * anything reads it.
     */
    private lateinit var mimeTypes:Array<String>
    /**
     * Pending WebView file chooser callback. It is set when the page opens a chooser and is
     * cleared after being answered in onActivityResult or when the photo popup is dismissed.
     */
    private var uploadFiles: ValueCallback<Array<Uri>>? = null

    private var popupWindow: PopupWindow? = null
    /**
     * Request codes: CHOOSER_REQUEST is the generic file picker, CHOOSER_PHOTO is camera capture
     * into communityFileName, and CHOOSER_SELECT is a gallery pick. They must stay distinct from
     * each other and from RC_SIGN_IN.
     */
    private val CHOOSER_REQUEST = 1001
    private val CHOOSER_PHOTO = 1002
    private val CHOOSER_SELECT = 1003
    /**
     * The base ends with "?", so the query string built in toThis is appended directly.
     */
    private val tagUrl = H5Constants.url("https://forum-api.community.example/api/toNavigate?")
    /**
     * Fixed camera output path, so each capture overwrites the previous one; the CHOOSER_PHOTO
     * branch reads it back from here.
     */
    private val communityFileName = DownloadHelper.saveUrl+File.separator+"community.jpg"

    private val permissions: List<String> = arrayListOf(Permission.CAMERA)
    private val RC_SIGN_IN = 201

    companion object{
        private const val start_game_info = "start_game_info"
        /**
         * A null context does nothing. For emulator "nes" and id "42", with a download record for
         * 42, the extra is "type=nes&game_id=42&downfile=1" followed by the fixed version pair.
         */
        fun toThis(context: Context?, gameEmu: String, gameId:String) {
            if (context != null) {
                context.startActivity(
                    Intent(context, GameCommunityActivity::class.java)
                        .putExtra(start_game_info, "type=$gameEmu&game_id=$gameId${otherInfo(gameId)}")
                )
            }
        }
        /**
         * Builds the same extra but launches through the base activity's result callback.
         */
        fun toThis(activity: AppActivity<*, *>, gameEmu: String, gameId: String, callback: BaseActivity.OnActivityCallback) {
            val intent = Intent(activity, GameCommunityActivity::class.java)
            intent.putExtra(start_game_info, "type=$gameEmu&game_id=$gameId${otherInfo(gameId)}")
            activity.startActivityForResult(intent, callback)
        }
        private fun otherInfo(gameId: String):String{
            // downfile is 1 when DownloadHelper already holds a record for this id, otherwise 0.
            return if (DownloadHelper.getDownloadBean(gameId) != null){
                "&downfile=1&version=1.9.2"
            }else{
                "&downfile=0&version=1.9.2"
            }
        }
    }

    override fun initView() {
        webview = mViewBinding.webview
        back = mViewBinding.back
        topBg = mViewBinding.topBg

        // Steps back through the WebView history first and closes the screen only when no history
        // is left.
        back.setOnClickListener {
            if (webview.canGoBack()){
                webview.goBack()
            }else{
                finish()
            }
        }

        // Settings, clients and the JS bridge are installed before the first loadUrl, so the first
        // page already has them.
        initWebView()
        val info = intent.getStringExtra(start_game_info)
        val startUrl = tagUrl+info
        // The token cookie is written for startUrl before loading so that the first request
        // carries it.
        CookieUtils.syncToken(startUrl, UserInfoUtils.getToken())
        CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
        MobileAds.registerWebView(webview)
        webview.loadUrl(startUrl)
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // gameDetail is requested by the download listener for /rom/ links. Status 1 opens battle
        // mode, 2 resumes the download, and null, 0 or 7 start a new download, open the manager
        // and report it through gameLibApi. Any other status does nothing.
        mViewModel.gameDetail.observe(this){
            if (it == null) return@observe
            val gameInfo = it.game_info
            when(gameInfo.downloadStatus){
                1 -> {
                    BattleModeActivity.toThis(this,gameInfo.game_uid)
                }
                2 -> {
                    ToastUtils.show(R.string.download_state_downloading)
                    DownloadHelper.resumeDownload(gameInfo.game_uid)
                }
                null,0,7 -> {
                    ToastUtils.show(R.string.download_state_add)
                    DownloadHelper.startDownload(
                        gameInfo.game_uid,gameInfo.game_name,gameInfo.category_name,gameInfo.emulator_name,gameInfo.url,gameInfo.icon_image,gameInfo.file_size
                    )
                    startActivity(GameManagerActivity::class.java)
                    mViewModel.gameLibApi(gameInfo.game_uid,SystemUtil.getDevice())
                }
            }
        }
        // Stores the fetched profile locally and broadcasts a logged-in event; because this
        // activity is subscribed, loginStatusChange then reloads the page.
        mViewModel.mLiveData.observe(this){
            if (it == null) return@observe
            UserInfoUtils.setLogin(true)
            UserInfoUtils.setEmail(it.email)
            UserInfoUtils.setAvatar(it.avatar)
            UserInfoUtils.setUserName(it.nickname)
            UserInfoUtils.setUserId(it.id)
            EventBus.getDefault().post(LoginStatusEvent(true))
        }
        // Returns the translation under the last stored translateCallbackId, so only the most
        // recent request id is answered.
        mViewModel.translateData.observe(this) {
            val json = JSONObject()
            json.put("data",it)
            json.put("code",1)
            json.put("callbackId",translateCallbackId)
            webview.loadUrl("javascript:window.responseCallback($json)")
        }
    }

    override fun createStatusBarConfig(): ImmersionBar = ImmersionBar.with(this)
        .transparentStatusBar()  //透明状态栏，不写默认透明色
        .statusBarDarkFont(false)

    private fun initWebView() {
        val webSettings: WebSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true//open new window
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.allowFileAccess = true
        webSettings.loadWithOverviewMode = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        // Removes the "; wv" WebView marker from the user agent the page sees.
        webSettings.userAgentString = webSettings.userAgentString.replace("; wv", "")
        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // When openOutsideSite returns true, the WebView does not load the URL; otherwise
                // default handling applies.
                return openOutsideSite(url) || super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // After every page load, the page is told which ROM downloads have finished;
                // downloadComplete repeats this when a new download finishes.
                webview.loadUrl("javascript:GetRomDownloadedStatus(${DownloadHelper.getAllCompleteDownloadList()})")
                // The native top bar is shown only for URLs containing source=native; a null URL
                // counts as empty, so the bar is hidden.
                if ((url ?: "").contains("source=native")) {
                    topBg.visibility = View.VISIBLE
                }else{
                    topBg.visibility = View.GONE
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                super.onReceivedSslError(view, handler, error)
            }
        }

        webview.setWebChromeClient(object : WebChromeClient() {
            // Chooses by the first accept type. An empty type opens a multi-select picker for any
            // file, a type containing "video" opens a pick for that type, and anything else opens
            // the photo popup. Returning true claims the request, so the stored callback must
            // later be answered.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                uploadFiles = filePathCallback
                mimeTypes = fileChooserParams.getAcceptTypes()
                if (mimeTypes.isNotEmpty()) {
                    if (mimeTypes[0].isEmpty()) {
                        val i = Intent(Intent.ACTION_GET_CONTENT)
                        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        i.type = "*/*"
                        i.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf<String>("*/*"))
                        i.addCategory(Intent.CATEGORY_OPENABLE)
                        startActivityForResult(Intent.createChooser(i, "Image Chooser"), CHOOSER_REQUEST)
                    } else if (mimeTypes[0].contains("video")){
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = mimeTypes[0]
                        startActivityForResult(intent, CHOOSER_SELECT)
                    } else {
                        showPhoto()
                    }
                }
                return true
            }
        })
        webview.setWebViewClient(webViewClient)
        webview.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (url.contains("/rom/")){
                // For "…/rom/x?game_id=42&k=1", the part after "?" is "game_id=42&k=1", the first
                // "&" piece is "game_id=42", and removing the prefix leaves "42". This relies on a
                // "?" being present and game_id coming first.
                val gameId = url.split("?")[1].split("&")[0].replace("game_id=","")
                mViewModel.gameDetail(gameId)
            }else{
                // Other downloads ask for confirmation, showing the size, and then hand the URL to
                // an external ACTION_VIEW handler.
                DialogUtils.showDialog(this@GameCommunityActivity, getString(R.string.attachments_download_allow, formatAppSize(contentLength.toDouble())), getString(R.string.OK), getString(R.string.Cancel), object : DialogUtils.OnClickDialogListener {
                    override fun clickOK(mBindDialog: Dialog) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val contentUrl = Uri.parse(url)
                        intent.data = contentUrl
                        startActivity(intent)
                        mBindDialog.dismiss()
                    }
                    override fun clickCancel(mBindDialog: Dialog) {
                        mBindDialog.dismiss()
                    }
                })
            }
        }

        webview.setOnScrollChangeListener(object : NewWebView.OnScrollChangeListener{
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                // Any scroll gives the top bar a solid background; returning to the top makes it
                // transparent again.
                topBg.setBackgroundColor(getColor(R.color.controls_skeleton))
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                topBg.setBackgroundColor(getColor(R.color.transparent))
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
            }
        })
        // The page reaches JsBridge as window.send, and JsBridge forwards each call to this
        // activity.
        mViewBinding.webview.addJavascriptInterface(JsBridge(this,this), "send")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The sign-in result is handled first and returns early, so it never touches uploadFiles.
        if (resultCode == RESULT_OK && requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed. A missing id token stops the
                // flow silently.
                val account = task.getResult(ApiException::class.java)
                val idToken = account.idToken
                if (idToken != null) {
                    firebaseAuthWithGoogle(idToken)
                }
            } catch (e: ApiException) {

            }
            return
        }

        // results stays null on cancel or an unknown code; passing null tells the WebView that
        // nothing was chosen.
        var results: Array<Uri>? = null
        //Check if response is positive
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSER_REQUEST || requestCode == CHOOSER_SELECT) {
                results = data.pickedUris
            } else if (requestCode == CHOOSER_PHOTO) {
                // The camera result is read from the file given as EXTRA_OUTPUT, not from data.
                results = arrayOf(getFileUri(communityFileName)!!)
            }
        }
        uploadFiles?.onReceiveValue(results)
        // Cleared before the popup is dismissed, so the dismiss listener finds null and does not
        // answer the callback a second time.
        uploadFiles = null
        popupWindow?.let {
            if (it.isShowing){
                it.dismiss()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With history available, the back key navigates the page and consumes the event.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 添加图片
     */
    private fun showPhoto() {
        // The popup offers the camera, which needs the CAMERA permission and requests it if
        // missing, or a gallery image pick.
        val view = initPopu(R.layout.popupwindow_photo)
        view.findViewById<View>(R.id.takephoto)!!.setOnClickListener {
            if (XXPermissions.isGranted(this@GameCommunityActivity, permissions)) {
                openPhoto()
            } else {
                XXPermissions.with(this@GameCommunityActivity).permission(permissions).request(object : PermissionCallback(){
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        // The camera opens only when every requested permission was granted.
                        if (all) openPhoto()
                        else ToastUtils.show(R.string.common_permission_tips)
                    }
                })
            }
        }
        view.findViewById<View>(R.id.pick)!!.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, CHOOSER_SELECT)
        }
    }

    internal fun openPhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(2)
        // The camera writes to a content Uri for communityFileName obtained from getFileUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(communityFileName))
        startActivityForResult(intent, CHOOSER_PHOTO)
    }

    /**
     * 初始化popwindow
     */
    private fun initPopu(layout: Int): View {
        val view2: View = View.inflate(this@GameCommunityActivity, layout, null)
        // A new window is created and shown only when no popup is currently showing.
        if (popupWindow == null || !popupWindow!!.isShowing) {
            popupWindow = PopupWindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            popupWindow!!.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
            popupWindow!!.animationStyle = R.style.popwin_anim_style
            popupWindow!!.showAtLocation(webview, Gravity.BOTTOM, 0, 0)
            popupWindow!!.isFocusable = true
            popupWindow!!.isOutsideTouchable = true
            // A dismissal with no result answers null, so the page can open another chooser later.
            popupWindow!!.setOnDismissListener {
                uploadFiles?.apply {
                    onReceiveValue(null)
                    uploadFiles = null
                }
            }
            popupWindow!!.update()
        }
        // The cancel button and a tap on the backdrop both dismiss the popup, which runs the
        // listener above.
        view2.findViewById<View>(R.id.cancel)!!.setOnClickListener { popupWindow?.dismiss() }
        view2.findViewById<View>(R.id.popup_layout)!!.setOnClickListener { popupWindow?.dismiss() }
        return view2
    }

    private fun formatAppSize(size: Double): String {
        val df = DecimalFormat("#.#")
        // "#.#" keeps at most one decimal: 512000 gives "500K", and 1572864 (1.5 × 1048576) gives
        // "1.5M".
        return if (size < 1024 * 1024) {
            df.format(size / 1024) + "K"
        } else {
            df.format(size / 1024 / 1024) + "M"
        }
    }

    /**
     * 通过FileProvider创建一个content类型的Uri
     */
    private fun getFileUri(filePath: String): Uri? {
        val file = File(filePath)
        // The FileProvider authority is the package name plus ".fileprovider".
        return FileProvider.getUriForFile(this, applicationContext.packageName + ".fileprovider", file)
    }

    override fun getUserToken(data: JSONObject) {
        // getString throws if "token" is absent; an empty token is ignored.
        val token = data.getString("token")
        if (token.isNotEmpty()){
            UserInfoUtils.setToken(token)
        }
    }

    override fun getRomDownloadedStatus(data: JSONObject) {

    }

    override fun SetStatusBarColor(data: JSONObject) {

    }

    override fun getSystemInfo(data: JSONObject) {

    }

    override fun userLoginStatusChanged(data: JSONObject) {
        val token = data.getString("token")
        // An empty token means a logout, which clears local user data and broadcasts false.
        // Otherwise the token is stored and the profile is fetched, which lands in the mLiveData
        // observer.
        if (token.isEmpty()) {
            UserInfoUtils.clearUserInfo()
            EventBus.getDefault().post(LoginStatusEvent(false))
        }else{
            UserInfoUtils.setToken(token)
            mViewModel.getGameUser(UserInfoUtils.getToken())
        }
    }

    private lateinit var googleSignInClient: GoogleSignInClient

    private lateinit var thirdCallbackId:String
    override fun thirdLogin(jsonData: JSONObject) {
        // The callback id is kept for the reply sent later by assistantToken.
        thirdCallbackId = jsonData.getString("callbackId")
        when(jsonData.getJSONObject("data").getString("type")){
            "google" -> {
                auth = Firebase.auth
                // Asks for an ID token for the default web client id plus the email; the result
                // comes back in onActivityResult under RC_SIGN_IN.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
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

    override fun applicationInfo(data: JSONObject) {
        val callbackId = data.getString("callbackId")
        // JavaScript interface calls arrive off the main thread, so the reply is posted to the
        // WebView. The theme is "dark" only when the stored theme is exactly "Dark".
        webview.post {
            val json = JSONObject()
            val info = JSONObject()
            info.put("version","1.9.2")
            if (UserInfoUtils.getTheme() == "Dark"){
                info.put("theme","dark")
            }else{
                info.put("theme","light")
            }
            json.put("data",info)
            json.put("code",1)
            json.put("callbackId",callbackId)
            webview.loadUrl("javascript:window.responseCallback($json)")
        }
    }

    private var translateCallbackId = ""
    override fun googleTranslate(data: JSONObject) {
        // Only the id is stored here; the result arrives through the translateData observer in
        // initData.
        translateCallbackId = data.getString("callbackId")
        mViewModel.googleTranslate(data.getJSONObject("data").getString("params"))
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        // The Google ID token becomes a Firebase credential; on a successful sign-in, the Firebase
        // user's token is sent to the page.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential).addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val user = auth.currentUser
                user?.assistantToken()
            }
        }
    }

    private fun FirebaseUser.assistantToken(){
        // getIdToken(true) forces a fresh token. The reply has the shape
        // {data:{platform:"android", idToken}, code:1, callbackId}.
        getIdToken(true)?.addOnCompleteListener {
            if (it.isSuccessful){
                val token = it.result.token
                val json = JSONObject()
                val data = JSONObject()
                data.put("platform","android")
                data.put("idToken", token)
                json.put("data", data)
                json.put("code", 1)
                json.put("callbackId", thirdCallbackId)
                webview.loadUrl("javascript:window.responseCallback($json)")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChange(event: LoginStatusEvent){
        // Reloads so the page reflects the new login state, including events posted by this
        // activity itself.
        webview.reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadComplete(event: DownloadCompleteEvent){
        // Pushes the updated list of finished downloads to the page whenever a download completes.
        webview.loadUrl("javascript:GetRomDownloadedStatus(${DownloadHelper.getAllCompleteDownloadList()})")
    }
}
