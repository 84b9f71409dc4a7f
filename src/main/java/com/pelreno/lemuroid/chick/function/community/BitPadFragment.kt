/*
 * Hosts a web community page in a WebView and connects it to native features: file and camera
 * uploads, Google sign-in through Firebase, translation, app and system info, and ROM downloads.
 * The page calls in through the JsBridge.JSCallback overrides. Answers go back by evaluating
 * window.responseCallback with a JSON object holding data, code 1 and the caller's callbackId.
 * Pending work is kept in fields between a request and its asynchronous result: uploadFiles until
 * a picker returns or the popup closes, and thirdCallbackId or translateCallbackId until sign-in
 * or translation finishes. initView must set webview before initWebView runs, and it registers the
 * EventBus subscriber that onDestroyView unregisters.
 */
package com.pelreno.lemuroid.chick.function.community

import com.pelreno.lemuroid.chick.common.H5Constants
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Parcelable
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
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
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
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
import com.pelreno.lemuroid.chick.utils.pickedUris
import com.pelreno.lemuroid.chick.utils.versionAtLeast
import com.pelreno.lemuroid.databinding.FragmentCommunityBinding

import java.io.File
import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implementing JsBridge.JSCallback routes page requests to the overrides near the end, which
 * either answer at once or start a view-model or activity call whose result is answered later.
 */
class BitPadFragment :
    AppFragment<MainPadActivity, FragmentCommunityBinding, CommunityViewModel>(),
    JsBridge.JSCallback {

    /**
     * Photo-source popup; closing it answers any pending upload with null.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * The three request codes tell onActivityResult how to read the result: generic content pick,
     * camera capture into communityFileName, or gallery or video pick.
     */
    private val CHOOSER_REQUEST = 1001
    private val CHOOSER_PHOTO = 1002
    private val CHOOSER_SELECT = 1003
    /**
     * The WebView's file-chooser callback; it is set to null once answered, so a later result or
     * popup dismissal cannot answer it a second time.
     */
    private var uploadFiles: ValueCallback<Array<Uri>>? = null
    private var webview: WebView? = null
    /**
     * The same path is used as the camera's output target and read back in onActivityResult, so
     * each capture overwrites the previous one.
     */
    private val communityFileName =
        LemuroidApplication.context?.getExternalFilesDir(null)?.absolutePath + File.separator + "community.jpg"
    private val permissions = arrayListOf("android.permission.CAMERA")
    private lateinit var mimeTypes: Array<String>
    /**
     * Set when a login event loads the page; the next non-first resume reloads once and clears it.
     */
    var needReload: Boolean = false
    private lateinit var auth: FirebaseAuth
    /**
     * Kept distinct from the chooser codes so onActivityResult can tell a sign-in result apart
     * from an upload.
     */
    private val RC_SIGN_IN = 201
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Set by thirdLogin before sign-in starts and read when the Firebase token arrives.
     */
    private lateinit var thirdCallbackId: String
    /**
     * Only the latest translate request is remembered, so a second request before the first result
     * makes both replies carry the newer id.
     */
    private var translateCallbackId = ""

    /**
     * Registers observers whose data is requested elsewhere: gameDetail by the download listener,
     * mLiveData by userLoginStatusChanged, and translateData by googleTranslate.
     */
    override fun initData() {
        mViewModel.gameDetail.observe(this) {
            if (it == null) return@observe
            // Status 7, null or 0 starts a new download, 1 opens battle mode and 2 resumes; any
            // other value does nothing.
            when (it.game_info.downloadStatus) {
                7, null, 0 -> {
                    ToastUtils.show(R.string.download_state_add)
                    DownloadHelper.startDownload(
                        it.game_info.game_uid,
                        it.game_info.game_name,
                        it.game_info.category_name,
                        it.game_info.emulator_name,
                        it.game_info.url,
                        it.game_info.icon_image,
                        it.game_info.file_size
                    )
                    startActivity(GameManagerActivity::class.java)
                    // After queueing the download, the manager screen opens and the game is
                    // reported with the device id.
                    mViewModel.gameLibApi(it.game_info.game_uid, SystemUtil.getDevice())
                }

                1 -> {
                    BattleModeActivity.toThis(requireActivity(), it.game_info.game_uid)
                }

                2 -> {
                    ToastUtils.show(R.string.download_state_downloading)
                    DownloadHelper.resumeDownload(it.game_info.game_uid)
                }
            }

        }

        mViewModel.mLiveData.observe(this) {
            if (it == null) return@observe
            // Stores the fetched profile and then posts a login event, which this fragment also
            // receives in loginStatusChange, so the token cookie is synced and the page reloads.
            UserInfoUtils.login = true
            UserInfoUtils.email = it.email
            UserInfoUtils.avatar = it.avatar
            UserInfoUtils.userName = it.nickname
            UserInfoUtils.userId = it.id
            EventBus.getDefault().post(LoginStatusEvent(true))
        }
        mViewModel.translateData.observe(this) {
            val result = JSONObject().apply {
                put("data", it)
                put("code", 1)
                put("callbackId", translateCallbackId)
            }
            // The JSONObject's text is inlined as a JavaScript object literal, so the page
            // receives an object and not a string.
            webview?.loadUrl("javascript:window.responseCallback($result)")
        }
    }

    /**
     * Returns true when the WebView used the back press on its own history; false leaves it to the
     * host. This relies on initView having set webview.
     */
    fun onBackPress(): Boolean {
        val webview = webview!!
        if (webview.canGoBack()) {
            webview.goBack()
            return true
        }
        return false
    }

    /**
     * The bottom bar is hidden while the page has history to go back to and shown at the root.
     */
    fun webViewCanGoBack() {
        if (webview?.canGoBack() == true) {
            (activity as MainPadActivity).changeBottomViewState(false)
        } else {
            (activity as MainPadActivity).changeBottomViewState(true)
        }
    }

    override fun initView() {
        // Once the flag is stored as true it stays true, so later launches hide the notice without
        // asking the server.
        val isShowBanner = SPUtils.decodeBoolean("community_show")
        if (!isShowBanner) {
            mViewBinding?.webCommunity?.visibility = View.VISIBLE
            mViewModel.mCommunityLiveData.observe(this) {

                // Hide the notice once the server's community version reaches this app's version
                if (it.community_version.versionAtLeast("1.9.2")) {
                    mViewBinding?.webCommunity?.visibility = View.GONE
                    SPUtils.encode("community_show", true)

                }
            }
            // Triggers mCommunityLiveData, whose observer is registered just above.
            mViewModel.checkCommunity()
        } else {
            mViewBinding?.webCommunity?.visibility = View.GONE

        }
        // webview must be assigned before initWebView, because initWebView does nothing when it is
        // null.
        webview = mViewBinding?.webview
        initWebView()
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChange(event: LoginStatusEvent?) {
        // A null or false status means logout: the token cookie is cleared and the current page
        // reloads. Otherwise the cookie is synced and the tokenized page loads.
        if (event == null || !event.status) {
            CookieUtils.cleanToken()
            webview?.reload()
        } else {
            CookieUtils.syncToken(H5Constants.url("https://wap.portal.example/app/"), UserInfoUtils.token)
            // Makes the next resume reload once more, so the page picks up the login state again.
            needReload = true
            webview?.loadUrl(H5Constants.url("https://wap.portal.example/app/mining/#/mining?token=") + UserInfoUtils.token)

        }
    }

    open override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        // The first resume is skipped because initWebView has already loaded the page.
        if (!first && needReload) {
            webview?.reload()
            needReload = false
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadComplete(event: DownloadCompleteEvent) {
        // Pushes the completed-download list to the page; its string form is inlined into the
        // JavaScript call.
        val allCompleteDownloadList = DownloadHelper.getAllCompleteDownloadList()
        webview!!.loadUrl("javascript:GetRomDownloadedStatus($allCompleteDownloadList)")

    }

    override fun onDestroy() {
        // destroy native webView
        if (webview != null) {
            // The WebView is taken out of its parent before destroy so no view still holds it.
            val parent = webview!!.parent as ViewGroup
            parent.removeView(webview)
            webview!!.removeAllViews()
            webview!!.destroy()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        if (webview != null) {

            val webSettings = webview!!.settings
            webSettings.javaScriptEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.useWideViewPort = true
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true
            webSettings.allowFileAccess = true
            webSettings.loadWithOverviewMode = true
            webSettings.mediaPlaybackRequiresUserGesture = false

            val userAgent = webSettings.userAgentString
            // Removes the WebView marker from the user agent, so "Android 13; wv)" becomes
            // "Android 13)".
            webSettings.userAgentString = userAgent.replace("; wv", "")

            webview!!.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url != null) {
                        // Links marked target=explorer leave the WebView: banner links open
                        // VideoListActivity and others go to an external VIEW intent. Returning
                        // true stops the WebView loading them.
                        if (url.contains("target=explorer")) {
                            if (url.contains("banner")) {
                                startActivity(VideoListActivity::class.java)
                            } else {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                intent.data = Uri.parse(url)
                                startActivity(intent)
                            }
                            return true
                        }
                    }

                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The download list is pushed again after every page load, because a new page
                    // starts without it.
                    val allCompleteDownloadList = DownloadHelper.getAllCompleteDownloadList()
                    webview!!.loadUrl("javascript:GetRomDownloadedStatus($allCompleteDownloadList)")
                    // The two home URLs always show the bottom bar; other pages decide by back
                    // history.
                    if (((H5Constants.url("https://wap.portal.example/app/#/") == url) || (H5Constants.url("https://wap.portal.example/app/#/home") == url))) {
                        (activity as MainPadActivity).changeBottomViewState(true)
                    } else {
                        webViewCanGoBack()
                    }
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // Leave certificate errors to the platform's default handling
                    super.onReceivedSslError(view, handler, error)
                }
            }
            webview!!.setWebChromeClient(object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    uploadFiles = filePathCallback
                    // Branches on the first accept type: an empty string opens a multi-select
                    // picker for any type, a video type opens a pick of that type, and anything
                    // else shows the photo popup. An empty array launches nothing.
                    mimeTypes = fileChooserParams.acceptTypes
                    if (mimeTypes.isNotEmpty()) {
                        if (mimeTypes[0].isEmpty()) {
                            val i = Intent(Intent.ACTION_GET_CONTENT)
                            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                            i.setType("*/*")
                            i.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("*/*"))
                            i.addCategory(Intent.CATEGORY_OPENABLE)
                            this@BitPadFragment.startActivityForResult(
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
                    // Returning true tells the WebView the result will come through
                    // filePathCallback.
                    return true
                }
            })
            val bridge = JsBridge(this, requireContext())

            bridge.setDownloadGifSuccessListener(object : JsBridge.DownloadGifSuccessListener {
                override fun downloadGifSuccess(path: String?) {
                    ToastUtils.show(
                        resources.getString(R.string.download_state_complete)
                    )
                }
            })
            // For ROM links the game id is the first query parameter: "x/rom/a?game_id=42&v=1"
            // splits on "?" to "game_id=42&v=1", then on "&" to "game_id=42", giving "42".
            // gameDetail then drives the initData observer.
            webview!!.setDownloadListener(DownloadListener { url, _, _, _, l ->
                if (url.contains("/rom/")) {
                    val urlInfo = url.split("?")[1]
                    val gameId = urlInfo.split("&")[0].replace("game_id=", "")
                    mViewModel.gameDetail(gameId)
                } else {
                    // Other downloads first ask the user, showing the content length formatted by
                    // formatAppSize.
                    DialogUtils.showDialog(
                        context,
                        requireContext().getString(
                            R.string.attachments_download_allow,
                            formatAppSize(l.toDouble())
                        ),
                        requireContext().getString(R.string.OK),
                        requireContext().getString(R.string.Cancel),
                        object : DialogUtils.OnClickDialogListener {
                            override fun clickOK(mBindDialog: Dialog) {
                                // Blob URLs are not handed to an external viewer; the dialog is
                                // dismissed either way.
                                if (!url.startsWith("blob")) {
                                    val intent = Intent()
                                    intent.action = "android.intent.action.VIEW"
                                    val uri = Uri.parse(url)
                                    intent.data = uri
                                    startActivity(intent)
                                }
                                mBindDialog.dismiss()
                            }

                            override fun clickCancel(mBindDialog: Dialog) {
                                mBindDialog.dismiss()
                            }

                        })
                }

            })
            // The cookie is synced before the first load so the page sees the login.
            CookieUtils.syncToken(H5Constants.url("https://wap.portal.example/app/"), UserInfoUtils.token)
            CookieManager.getInstance().setAcceptThirdPartyCookies(
                webview,
                true
            )
            // Links the WebView with the Google Mobile Ads SDK so ads in the page can use it.
            MobileAds.registerWebView(webview!!)
            // The bridge is exposed to page scripts as window.send.
            webview!!.addJavascriptInterface(bridge, "send")
            webview?.loadUrl(H5Constants.url("https://wap.portal.example/app/mining/#/mining?token=") + UserInfoUtils.token)
        }
    }

    /**
     * A sign-in result is handled only when it is OK. A cancelled sign-in falls to the upload
     * branch, which answers any pending upload with null and closes the popup.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)!!
                if (account.idToken != null) {
                    firebaseAuthWithGoogle(account.idToken!!)
                }

            } catch (e: ApiException) {
                // Google Sign In failed
            }
        } else {
            // results stays null on cancel or an unknown code, and null tells the WebView that no
            // file was chosen.
            var results: Array<Uri>? = null
            if (resultCode == RESULT_OK) {
                if (requestCode == CHOOSER_REQUEST || requestCode == CHOOSER_SELECT) {
                    results = data.pickedUris
                } else if (requestCode == CHOOSER_PHOTO) {
                    // The camera writes to the fixed file rather than returning data, so the URI
                    // is rebuilt from the path.
                    results = arrayOf(getFileUri(communityFileName)!!)

                }
            }
            uploadFiles?.onReceiveValue(results)
            // Cleared before dismiss so the popup's dismiss listener does not answer the callback
            // a second time.
            uploadFiles = null
            popupWindow?.dismiss()
        }
    }

    /**
     * Camera capture needs the CAMERA permission: it is requested when missing, and capture starts
     * only when all are granted.
     */
    private fun showPhoto() {
        val view = initPopu(R.layout.popupwindow_photo)
        view!!.findViewById<View?>(R.id.takephoto)!!.setOnClickListener { v: View? ->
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
        // Picks an image through the host activity with the CHOOSER_SELECT code.
        view.findViewById<View?>(R.id.pick)!!.setOnClickListener { v: View? ->
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.type = "image/*"
            requireActivity().startActivityForResult(
                intent,
                CHOOSER_SELECT
            )
        }
    }

    fun openPhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The capture app gets write access to the FileProvider URI and saves the photo there.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(communityFileName) as Parcelable)
        requireActivity().startActivityForResult(intent, CHOOSER_PHOTO)
    }

    /**
     * A full-screen popup (-1 is MATCH_PARENT) anchored at the bottom of the WebView is created
     * only when none is showing. Its dismiss listener answers a pending upload with null so the
     * page is not left waiting.
     */
    private fun initPopu(layout: Int): View {
        val popupView = View.inflate(context, layout, null)
        if (popupWindow == null || !popupWindow!!.isShowing) {
            popupWindow = PopupWindow(popupView, -1, -1)
            popupWindow!!.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
            popupWindow!!.animationStyle = R.style.popwin_anim_style
            popupWindow!!.showAtLocation(this.webview, Gravity.BOTTOM, 0, 0)
            popupWindow!!.isFocusable = true
            popupWindow!!.isOutsideTouchable = true
            popupWindow!!.setOnDismissListener {
                if (uploadFiles != null) {
                    uploadFiles!!.onReceiveValue(null)
                    uploadFiles = null
                }
            }
            popupWindow!!.update()
        }

        // Both the cancel button and the background close the popup.
        popupView.findViewById<View?>(R.id.cancel)!!.setOnClickListener { popupWindow?.dismiss() }
        popupView.findViewById<View?>(R.id.popup_layout)!!.setOnClickListener { popupWindow?.dismiss() }
        return popupView
    }

    /**
     * Sizes under 1 MiB are shown in K, others in M, with at most one decimal: 1536 gives "1.5K"
     * and 3145728 gives "3M".
     */
    private fun formatAppSize(size: Double): String {
        val df = DecimalFormat("#.#")
        return if (size < 1024 * 1024) df.format(size / 1024) + "K" else df.format(
            size / 1024 / 1024
        ) + "M"
    }

    private fun getFileUri(filePath: String?): Uri? {
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared for the app.
        return FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName + ".fileprovider",
            File(filePath)
        )
    }


    override fun getUserToken(data: JSONObject) {
        var token = data.getString("token")
        // An empty token leaves the stored token unchanged.
        if (token.isNotEmpty()) {
            UserInfoUtils.token = token
        }
    }

    override fun SetStatusBarColor(data: JSONObject) {

    }

    /**
     * Replies with the app's version string and theme. post runs the script on the WebView's UI
     * thread, whichever thread the bridge call arrives on.
     */
    override fun applicationInfo(data: JSONObject) {
        val callbackId = data.getString("callbackId")
        webview?.post {
            val result = JSONObject().apply {
                put("data", JSONObject().apply {
                    put("version", "1.9.2")
                    // Only exactly "Dark" maps to dark; any other value, null included, gives
                    // light.
                    if (UserInfoUtils.theme == "Dark") {
                        put("theme", "dark")
                    } else {
                        put("theme", "light")

                    }
                })
                put("code", 1)
                put("callbackId", callbackId)
            }
            webview?.loadUrl("javascript:window.responseCallback($result)")
        }
    }

    override fun userLoginStatusChanged(data: JSONObject) {
        var token = data.getString("token")

        // An empty token clears the user and posts a logout event. Otherwise the token is stored
        // and the profile is fetched, and the mLiveData observer completes the login.
        if (token.isNullOrEmpty()) {
            UserInfoUtils.clearUserInfo()
            EventBus.getDefault().post(LoginStatusEvent(false))

        } else {
            UserInfoUtils.token = token
            mViewModel.getGameUser(UserInfoUtils.token)

        }
    }

    override fun thirdLogin(jsonData: JSONObject) {
        // The callback id is saved before sign-in, because the answer is sent later from
        // firebaseAuthWithGoogle.
        val callbackId = jsonData.getString("callbackId")
        thirdCallbackId = callbackId
        val data = jsonData.getJSONObject("data")
        val type = data.getString("type")
        // Only "google" starts a sign-in; "facebook", "apple" and unknown types do nothing and
        // send no reply.
        when (type) {
            "google" -> {
                // Initialize Firebase Auth
                auth = Firebase.auth
                // Configure Google Sign In
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()
                googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
                val signInIntent = googleSignInClient.signInIntent
                // The result returns to onActivityResult under RC_SIGN_IN.
                startActivityForResult(signInIntent, RC_SIGN_IN)

            }

            "facebook" -> {}

            "apple" -> {}
        }
    }


    override fun getSystemInfo(data: JSONObject) {
        val callbackId = data.getString("callbackId")
        webview?.post {
            val result = JSONObject().apply {
                put("data", JSONObject().apply {
                    // Converts the status bar height from pixels to dp plus 0.5: 72 px at density
                    // 3.0 gives 24.5.
                    put("top", statusBarHeight / resources.displayMetrics.density + 0.5f)
                    put("bottom", 0)
                })
                put("code", 1)
                put("callbackId", callbackId)
            }
            webview?.loadUrl("javascript:window.responseCallback($result)")
        }
    }

    override fun googleTranslate(data: JSONObject) {
        val callbackId = data.getString("callbackId")
        translateCallbackId = callbackId
        // The reply is sent by the translateData observer in initData, using translateCallbackId.
        val params = data.getJSONObject("data").getString("params")
        mViewModel.googleTranslate(params)

    }

    override fun getRomDownloadedStatus(data: JSONObject) {
    }

    /**
     * Exchanges the Google ID token for a Firebase credential. On success it fetches a freshly
     * refreshed Firebase ID token and sends it to the page with thirdCallbackId. Any failed step
     * sends nothing back.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // Sign in success, pass the user's Firebase ID token back to the page
                    val user = auth.currentUser
                    if (user != null) {
                        user.getIdToken(true)?.addOnCompleteListener {
                            if (it.isSuccessful) {
                                val token = it.result.token
                                val result = JSONObject().apply {
                                    put("data", JSONObject().apply {
                                        put("platform", "android")
                                        put("idToken", token)
                                    })
                                    put("code", 1)
                                    put("callbackId", thirdCallbackId)
                                }
                                webview?.loadUrl("javascript:window.responseCallback($result)")
                            }
                        }
                    }
                }
            }
    }
}
