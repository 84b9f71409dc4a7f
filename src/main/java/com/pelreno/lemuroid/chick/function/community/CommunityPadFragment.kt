/*
 * Hosts the community web page in a WebView and links it to native features. A JsBridge exposed to
 * the page as "send" calls the JSCallback methods here, and they answer by running
 * window.responseCallback with a JSON object holding data, code 1 and the page's callbackId. File
 * uploads go from onShowFileChooser through a picker, the camera or a photo popup into
 * onActivityResult, which answers the stored uploadFiles callback and clears it. Google sign-in
 * also returns through onActivityResult, and a Firebase ID token is sent back to the page.
 * ViewModel LiveData drives game downloads, user info and translation replies, while EventBus
 * events keep cookies and download status in step.
 */
package com.pelreno.lemuroid.chick.function.community

import com.pelreno.lemuroid.chick.common.H5Constants
import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow

import androidx.core.content.FileProvider

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.gyf.immersionbar.ktx.statusBarHeight
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.event.DownloadCompleteEvent
import com.pelreno.lemuroid.chick.event.LoginStatusEvent
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.game.GameManagerActivity
import com.pelreno.lemuroid.chick.function.home.activity.VideoListActivity
import com.pelreno.lemuroid.chick.function.main.MainPadActivity
import com.pelreno.lemuroid.chick.utils.CookieUtils
import com.pelreno.lemuroid.chick.utils.DialogUtils
import com.pelreno.lemuroid.chick.utils.JsBridge
import com.pelreno.lemuroid.chick.utils.PermissionCallback
import com.pelreno.lemuroid.chick.utils.SPUtils
import com.pelreno.lemuroid.chick.utils.SystemUtil
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.chick.utils.openOutsideSite
import com.pelreno.lemuroid.chick.utils.pickedUris
import com.pelreno.lemuroid.chick.utils.versionAtLeast
import com.pelreno.lemuroid.databinding.FragmentCommunityBinding

import java.io.File
import java.text.DecimalFormat
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CommunityPadFragment : AppFragment<MainPadActivity, FragmentCommunityBinding, CommunityViewModel>(),
    JsBridge.JSCallback {
    private var webview: WebView? = null
    /**
     * Request codes that onActivityResult uses to tell the generic chooser, the camera capture and
     * the media picker apart.
     */
    private val CHOOSER_REQUEST = 1001
    private val CHOOSER_PHOTO = 1002
    private val CHOOSER_SELECT = 1003
    /**
     * Accept types of the latest file input; only the first entry is used to choose the picker.
     */
    private lateinit var mimeTypes: Array<String>
    private var popupWindow: PopupWindow? = null
    /**
     * Pending file-input callback from the page, answered with a result or null and then cleared,
     * so that a later popup dismiss cannot answer it a second time.
     */
    private var uploadFiles //上传文件列表
            : ValueCallback<Array<Uri>>? = null
    /**
     * Fixed path that the camera writes to through openPhoto and that the CHOOSER_PHOTO result
     * reads back, so each capture overwrites the last one.
     */
    private val communityFileName: String =
        LemuroidApplication.context?.getExternalFilesDir(null)?.getAbsolutePath()+File.separator+"community.jpg"
    private val permissions: ArrayList<String?> =
        arrayListOf(Manifest.permission.CAMERA)
    private lateinit var  googleSignInClient: GoogleSignInClient
    /**
     * Set in thirdLogin before Google sign-in starts and read later in firebaseAuthWithGoogle; it
     * must be assigned before that reply is built.
     */
    private lateinit var thirdCallbackId: String
    /**
     * Assigned only in the "google" branch of thirdLogin, which is the only path that reaches
     * firebaseAuthWithGoogle.
     */
    private lateinit var auth: FirebaseAuth
    private val RC_SIGN_IN = 201
    /**
     * Only one translation can be pending: a new googleTranslate request overwrites this id, and
     * the translateData observer replies under the latest one.
     */
    private var translateCallbackId = ""
    /**
     * Cleared just before this fragment posts its own LoginStatusEvent, so loginStatusChange skips
     * one cookie sync and reload for a change the page already made, then sets it back to true.
     */
    private var reload=true


    override fun initView() {
        // Once the version check has reported at least 1.9.2, the flag is saved and webCommunity
        // stays hidden on every later launch without asking again.
        val show = SPUtils.decodeBoolean("community_show")

        if(!show){
            mViewBinding?.webCommunity?.visibility=View.VISIBLE
            mViewModel.mCommunityLiveData.observe(this,{
                if(it.community_version.versionAtLeast("1.9.2")){
                    mViewBinding?.webCommunity?.visibility=View.GONE
                    SPUtils.encode("community_show",true)

                }
            })
            mViewModel.checkCommunity()
        }else{
            mViewBinding?.webCommunity?.visibility=View.GONE
        }
        // The WebView must be assigned before initWebView, whose webview?.run does nothing when
        // the binding gives null.
        webview = mViewBinding?.webview
        initWebView()
        EventBus.getDefault().register(this)
    }


    override fun initData() {
        // Chooses an action by downloadStatus: 1 opens battle mode, 2 resumes the download, and
        // null, 0 or 7 starts a new download, opens the game manager and reports it. Any other
        // value does nothing.
        mViewModel.gameDetail.observe(this,{
            if (it == null) return@observe
            val info = it.game_info
            when(info.downloadStatus){
                1 -> BattleModeActivity.toThis(requireActivity(), info.game_uid)

                2 ->{
                    ToastUtils.show(R.string.download_state_downloading)
                    DownloadHelper.resumeDownload(info.game_uid)
                }

                null, 0, 7 ->{
                    ToastUtils.show(R.string.download_state_add)
                    DownloadHelper.startDownload(info.game_uid,
                        info.game_name,info.category_name,
                        info.emulator_name, info.url, info.icon_image,info.file_size)
                    startActivity(GameManagerActivity::class.java)
                    mViewModel.gameLibApi(info.game_uid,SystemUtil.getDevice())
                }
            }
        })


        // User data from getGameUser completes the login started in userLoginStatusChanged; reload
        // is cleared so the event posted here does not reload the page that caused it.
        mViewModel.mLiveData.observe(this,
                {
                    if (it == null) return@observe
                    UserInfoUtils.login = true
                    UserInfoUtils.email = it.email
                    UserInfoUtils.avatar = it.avatar
                    UserInfoUtils.userName = it.nickname
                    UserInfoUtils.userId = it.id
                    reload=false
                    EventBus.getDefault().post(LoginStatusEvent(true))
                })

        // Sends the translation to the page under translateCallbackId, which googleTranslate set
        // when the request was made.
        mViewModel.translateData.observe(this,{
           val json1= JSONObject()
            json1.put("data",it)
            json1.put("code",1)
            json1.put("callbackId",
                translateCallbackId)
            webview?.loadUrl("javascript:window.responseCallback($json1)")

        })

    }


    /**
     * The WebView is removed from its parent before destroy so the view tree no longer holds it;
     * the cast expects the WebView to still be attached.
     */
    override fun onDestroy() {
        if (webview!=null){
            val parent = webview!!.parent as ViewGroup
            parent.removeView(webview)

            webview!!.removeAllViews()
            webview!!.destroy()
        }
        super.onDestroy()

    }

    private fun initWebView() {
        webview?.run {
            val settings = this.settings
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.useWideViewPort = true
            settings.layoutAlgorithm =
                WebSettings.LayoutAlgorithm.NORMAL
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.allowFileAccess = true
            settings.loadWithOverviewMode = true
            settings.mediaPlaybackRequiresUserGesture = false
            // Removing "; wv" makes the user agent look like the normal browser instead of an
            // embedded WebView.
            val userAgent: String = settings.getUserAgentString()
            settings.setUserAgentString(userAgent.replace("; wv", ""))
            val client = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // Links marked target=explorer never load in the WebView: banner links open
                    // the native video list and all others go to an outside app through
                    // ACTION_VIEW. Links that openOutsideSite accepts are handled the same way,
                    // and the rest fall through to the default, which loads them here.
                    if (url?.contains("target=explorer") == true){
                        if (url.contains("banner")){
                            startActivity(VideoListActivity::class.java)
                            return true
                        }else {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            startActivity(intent)
                            return true
                        }
                    }
                    if (requireActivity().openOutsideSite(url)) return true

                    return super.shouldOverrideUrlLoading(view, url)
                }

                // After each page load the list of finished downloads is pushed into the page's
                // GetRomDownloadedStatus. The bottom bar is forced visible on the two root pages;
                // on other pages webViewCanGoBack decides from the back history.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    val downloadList = DownloadHelper.getAllCompleteDownloadList()
                    webview!!.loadUrl("javascript:GetRomDownloadedStatus($downloadList)")
                    // The bottom bar stays visible on the community root pages
                    if (url != H5Constants.url("https://wap.community.example/app/#/") &&
                        url != H5Constants.url("https://wap.community.example/app/#/home")) {
                        webViewCanGoBack()
                    } else {
                        (activity as MainPadActivity).changeBottomViewState(true)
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
            this.webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    uploadFiles = filePathCallback
                    mimeTypes = fileChooserParams.acceptTypes
                    if (mimeTypes.isNotEmpty()) {
                        if (mimeTypes[0].isEmpty()) {
                            val i = Intent(Intent.ACTION_GET_CONTENT)
                            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                            i.type = "*/*"
                            i.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("*/*"))
                            i.addCategory(Intent.CATEGORY_OPENABLE)
                            startActivityForResult(
                                Intent.createChooser(i, "Image Chooser"),
                                CHOOSER_REQUEST
                            )
                        } else {
                            if (mimeTypes[0].contains("video")) {
                                val intent = Intent(Intent.ACTION_PICK)
                                intent.type = mimeTypes[0]
                                startActivityForResult(intent, CHOOSER_SELECT)
                            } else {
                                showPhoto()
                            }
                        }
                    }
                    return true
                }
            }

            this.webViewClient = client
            // The bridge receives this fragment as its JSCallback, so calls the page makes on
            // "send" come back to the override methods below.
            val bridge = JsBridge(this@CommunityPadFragment, requireContext())
            bridge.setDownloadGifSuccessListener(object : JsBridge.DownloadGifSuccessListener{
                override fun downloadGifSuccess(path: String?) {
                    ToastUtils.show(
                        this@CommunityPadFragment.resources.getString(
                            R.string.download_state_complete
                        )
                    )
                }

            })
           // ROM links take the game id from the first query parameter: ".../rom/x?game_id=42&v=1"
           // gives "game_id=42&v=1", then "game_id=42", then "42". The gameDetail observer then
           // starts or resumes the download. Other downloads ask for confirmation and show their
           // size.
           this.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                if (url.contains("/rom/")){
                    val gameId = url.split("?")[1].split("&")[0].replace("game_id=", "")
                    mViewModel.gameDetail(gameId)
                }else{
                    DialogUtils.showDialog(
                        context,
                        requireContext().getString(
                            R.string.attachments_download_allow,
                            formatAppSize(contentLength.toDouble())
                        ),
                        requireContext().getString(R.string.OK),
                        requireContext().getString(R.string.Cancel),
                        object : DialogUtils.OnClickDialogListener{
                            override fun clickOK(mBindDialog: Dialog) {
                                // Blob URLs exist only inside this WebView and cannot be handed to
                                // another app, so for them the dialog only closes.
                                if (!url.startsWith("blob")){
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_VIEW
                                    intent.data = Uri.parse(url)
                                    startActivity(intent)
                                }
                                mBindDialog.dismiss()
                            }

                            override fun clickCancel(mBindDialog: Dialog) {
                                mBindDialog.dismiss()
                            }

                        }
                    )
                }

            }
            // The token cookie is synced before the first load so that the first request already
            // carries the login.
            CookieUtils.syncToken(H5Constants.url("https://wap.community.example/app/"),UserInfoUtils.token)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
            MobileAds.registerWebView(webview!!)
            // The page reaches the bridge as window.send; this must happen before loadUrl so the
            // first page can call it.
            this.addJavascriptInterface(
                bridge,
                "send"
            )


            // Adding the current time in milliseconds gives each launch a distinct URL.
            this.loadUrl(H5Constants.url("https://wap.community.example/app/#/home?t=") + Calendar.getInstance().timeInMillis)
        }
    }


    /**
     * Sign-in results are handled first and always return. A failed or cancelled sign-in, or one
     * without an ID token, sends nothing to the page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK&&requestCode==RC_SIGN_IN){
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)!!
                val idToken = account.idToken
                if (idToken != null) {
                    firebaseAuthWithGoogle(idToken)
                }

            } catch (e: ApiException) {
            }
            return
        }

        // With no pending callback or a cancelled activity, the page gets null so its file input
        // is released. The callback is cleared before dismiss so the dismiss listener does not
        // answer it again.
        if (uploadFiles == null || resultCode != RESULT_OK) {
            uploadFiles?.onReceiveValue(null)
            uploadFiles = null
            popupWindow?.dismiss()
            return
        }
        // Picker results come from pickedUris. A camera result is the FileProvider URI of the
        // fixed capture file, because the camera writes there and does not return the image in
        // data. Any other request code leaves results null.
        when (requestCode) {
            CHOOSER_REQUEST, CHOOSER_SELECT -> {
                results = data.pickedUris
            }

            CHOOSER_PHOTO -> {
                results = arrayOf(getFileUri(communityFileName)!!)
            }
        }
        uploadFiles?.onReceiveValue(results)
        uploadFiles = null
        popupWindow?.dismiss()
    }

    /**
     * The bottom bar is hidden while the page has back history and shown once it has none.
     */
    fun webViewCanGoBack() {
        if (webview?.canGoBack() == true) (activity as MainPadActivity).changeBottomViewState(
            false
        ) else {
            (activity as MainPadActivity).changeBottomViewState(true)
        }
    }

    /**
     * Returns true when the back press went to web history. False means the WebView has nothing to
     * go back to.
     */
    fun onBackPress():Boolean {
        if (webview!!.canGoBack()) {
            webview!!.goBack()
            return true
        }
        return false
    }

    /**
     * Builds the photo popup. Taking a photo needs the CAMERA permission first and opens the
     * camera only when every requested permission is granted. Picking an image uses
     * CHOOSER_SELECT.
     */
    private fun showPhoto() {
        val contentView: View = initPopu(R.layout.popupwindow_photo)
        contentView.findViewById<View>(R.id.takephoto)!!.setOnClickListener {
            if (XXPermissions.isGranted(requireContext(), permissions)) {
                openPhoto()
            } else {
                XXPermissions.with(requireContext())
                    .permission(permissions)
                    .request(object : PermissionCallback() {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            if (all) {
                                openPhoto()
                            } else {
                                ToastUtils.show(R.string.common_permission_tips)
                            }
                        }
                    })
            }
        }
       contentView.findViewById<View>(R.id.pick)!!.setOnClickListener {
           val intent = Intent(Intent.ACTION_PICK)
           intent.type = "image/*"
           requireActivity().startActivityForResult(intent, CHOOSER_SELECT)

        }
    }

     /**
      * FLAG_GRANT_WRITE_URI_PERMISSION lets the camera app write the capture to the FileProvider
      * URI given in EXTRA_OUTPUT.
      */
     fun openPhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(communityFileName))
        requireActivity().startActivityForResult(intent, CHOOSER_PHOTO)
    }


    /**
     * A new content view is inflated on each call, but a full-screen popup is created and shown
     * only when none is showing. Its dismiss listener answers any pending upload callback with
     * null, so closing the popup without choosing cancels the upload.
     */
    private fun initPopu(layoutId: Int): View {
        val contentView = View.inflate(context, layoutId, null)
        if (popupWindow == null || !popupWindow!!.isShowing) {
            popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            popupWindow?.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
            popupWindow?.setAnimationStyle(R.style.popwin_anim_style)
            popupWindow?.showAtLocation(webview, Gravity.BOTTOM, 0, 0)
            popupWindow?.setFocusable(true)
            popupWindow?.isOutsideTouchable = true
            popupWindow?.setOnDismissListener {
                if (uploadFiles != null) {
                    uploadFiles?.onReceiveValue(null)
                    uploadFiles = null
                }
            }
            popupWindow?.update()
        }
        contentView.findViewById<View>(R.id.cancel)!!.setOnClickListener {
            popupWindow?.dismiss()
        }
        contentView.findViewById<View>(R.id.popup_layout)!!.setOnClickListener {
            popupWindow?.dismiss()
        }
        return contentView
    }

    /**
     * Keeps at most one decimal place: 1536 bytes gives "1.5K", and 2,097,152 bytes gives "2M".
     */
    private fun formatAppSize(size: Double): String {
        val df = DecimalFormat("#.#")
        return if (size < 1024 * 1024) {
            df.format(size / 1024) + "K"
        } else {
            df.format(size / 1024 / 1024) + "M"
        }
    }

    /**
     * The authority is the package name plus ".fileprovider"; it has to match the provider
     * declared for the app, or getUriForFile throws.
     */
    private fun getFileUri(filePath: String): Uri? {
        return FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName.toString() + ".fileprovider",
            File(filePath)
        ) //通过文件路径获取uri
    }


    /**
     * getString throws JSONException when "token" is missing. An empty token is ignored and the
     * stored one is kept.
     */
    override fun getUserToken(data: JSONObject) {
        val token = data.getString("token")
        if (token.length > 0) {
            UserInfoUtils.token = token
        }
    }

    /**
     * An empty token means logout: user info is cleared and the event is posted with reload off,
     * because the page made the change itself. A non-empty token is stored and getGameUser fetches
     * the profile, and the mLiveData observer finishes the login.
     */
    override fun userLoginStatusChanged(data: JSONObject) {
        val token = data.getString("token")
        if (token.isEmpty()) {
            UserInfoUtils.clearUserInfo()
            reload=false
            EventBus.getDefault().post(LoginStatusEvent(false))

        } else {
            UserInfoUtils.token = token
            mViewModel.getGameUser(UserInfoUtils.token)

        }
    }

    /**
     * The callback id is stored first so the later Firebase reply can be routed. Only "google"
     * starts a flow; other types get no reply.
     */
    override fun thirdLogin(jsonData: JSONObject) {
        thirdCallbackId = jsonData.getString("callbackId")
        val type = jsonData.getJSONObject("data").getString("type")
        when (type) {
            "facebook" -> {
            }

            "apple" -> {

            }

            "google" -> {
                // The ID token request uses default_web_client_id, which lets
                // firebaseAuthWithGoogle exchange the Google token for a Firebase credential.
                auth=Firebase.auth
                // Configure sign-in to request the user's ID, email address, and basic
                // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()

                googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, RC_SIGN_IN)
            }

            else -> {

            }
        }

    }

    /**
     * Bridge calls arrive off the UI thread, so the reply is posted to the WebView. The theme is
     * reported as "dark" only when UserInfoUtils.theme equals "Dark"; every other value reports
     * "light".
     */
    override fun applicationInfo(data: JSONObject) {
        val callbackId = data.getString("callbackId")
        webview?.post {
            val json1 = JSONObject()
            val data = JSONObject()
            data.put("version", "1.9.2")
            if (UserInfoUtils.theme == "Dark"){
                data.put("theme", "dark")
            }else{
                data.put("theme", "light")
            }

            json1.put("data", data)
            json1.put("code", 1)
            json1.put("callbackId", callbackId)
            webview?.loadUrl("javascript:window.responseCallback($json1)")
        }

    }

    override fun SetStatusBarColor(data: JSONObject) {

    }


    /**
     * The reply is not sent here; the translateData observer sends it when googleTranslate in the
     * ViewModel delivers a result.
     */
    override fun googleTranslate(data: JSONObject) {
        translateCallbackId = data.getString("callbackId")
        val text = data.getJSONObject("data").getString("params")
        mViewModel.googleTranslate(text)
    }

    /**
     * Exchanges the Google ID token for a Firebase sign-in, then fetches a fresh Firebase ID token
     * (forceRefresh true) and sends it to the page under thirdCallbackId. A failure at any step
     * sends nothing.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
       val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    val firebaseUser = auth.currentUser
                    if (firebaseUser!=null){
                        firebaseUser.getIdToken(true)?.addOnCompleteListener {
                            if (it.isSuccessful){
                                val result = it.getResult()
                                val token = result.token
                                val json1 = JSONObject()
                                val data = JSONObject()
                                data.put("platform", "android")
                                data.put("idToken", token)
                                json1.put("data", data)
                                json1.put("code", 1)
                                json1.put("callbackId", thirdCallbackId)
                                webview?.loadUrl("javascript:window.responseCallback($json1)")
                            }
                        }
                    }
                }
            }
    }

    /**
     * isAdded is checked because resources and the status bar height need an attached fragment.
     * The top value is pixels divided by density plus 0.5, so 72 px at density 3 gives 24.5. The
     * bottom value is always 0.
     */
    override fun getSystemInfo(data: JSONObject) {
        if (isAdded){
            val callbackId = data.getString("callbackId")
            webview?.post {
                val json1 = JSONObject()
                val data = JSONObject()
                data.put("top", statusBarHeight.toFloat()/ resources.displayMetrics.density + 0.5f)
                data.put("bottom", 0)
                json1.put("data", data)
                json1.put("code", 1)
                json1.put("callbackId", callbackId)
                webview?.loadUrl("javascript:window.responseCallback($json1)")
            }
        }

    }

    /**
     * Unregistering here pairs with the registration in initView, so events stop once the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun getRomDownloadedStatus(data: JSONObject) {

    }

    /**
     * When reload is on, a logout or null event clears the token cookie and a login syncs it, and
     * then the page reloads with the new cookie state. Either way reload is turned back on for the
     * next event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChange(event: LoginStatusEvent?) {
        if (reload){
            if (event==null||!event.status){
                CookieUtils.cleanToken()
                webview?.reload()
            }else{
                CookieUtils.syncToken(H5Constants.url("https://wap.community.example/app/"),UserInfoUtils.token)
                webview?.reload()
            }
        }
        reload=true

    }

    /**
     * Pushes the updated list of finished downloads to the page each time a download completes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadComplete(event: DownloadCompleteEvent) {
        val downloadList = DownloadHelper.getAllCompleteDownloadList()
        webview!!.loadUrl("javascript:GetRomDownloadedStatus($downloadList)")
    }

}
