/*
 * Hosts the in-app community web page in a WebView and links it to native features: file and
 * camera uploads, game ROM downloads, Google sign-in through Firebase, translation and login-state
 * sync. The page calls native code through the JsBridge registered as "send", which reaches the
 * JSCallback overrides here. Answers go back by calling window.responseCallback with a JSON object
 * holding data, code 1 and the caller's callbackId. Asynchronous answers reuse a callbackId saved
 * in a field until a LiveData observer or a Firebase listener fires. EventBus events (login
 * changes, finished downloads) reload the page or push the list of completed downloads into it.
 */
package com.pelreno.lemuroid.chick.function.community

import com.pelreno.lemuroid.chick.common.H5Constants
import android.Manifest
import android.app.Activity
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
import com.pelreno.lemuroid.chick.function.main.MainActivity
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

import kotlin.collections.arrayListOf

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CommunityFragment :
    AppFragment<MainActivity, FragmentCommunityBinding, CommunityViewModel>(),
    JsBridge.JSCallback {

    private var webview: WebView? = null
    /**
     * Request codes that onActivityResult uses to tell the generic file chooser, the camera
     * capture and the gallery or video pick apart.
     */
    private val CHOOSER_REQUEST = 1001
    private val CHOOSER_PHOTO = 1002
    private val CHOOSER_SELECT = 1003
    /**
     * The WebView's pending upload callback; it is set by onShowFileChooser and must be answered
     * once, either with the chosen Uris or with null, and then cleared.
     */
    private var uploadFiles: ValueCallback<Array<Uri>>? = null
    private lateinit var mimeTypes: Array<String>
    /**
     * Photo-source popup; it stays in this field so onActivityResult and the popup's own buttons
     * can dismiss it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Camera output path; each capture writes to this one file, so a new photo replaces the last
     * one.
     */
    private val communityFileName =
        LemuroidApplication.context?.getExternalFilesDir(null)?.absolutePath + File.separator + "community.jpg"
    /**
     * Permissions checked before the camera opens; only the camera permission is listed.
     */
    private val permissions = arrayListOf(
        Manifest.permission.CAMERA,
    )

    /**
     * Shows webCommunity only while the stored "community_show" flag is false. Once the view model
     * reports a community version of at least 1.9.2, the view is hidden and the flag is saved, so
     * later launches hide it straight away without asking the server.
     */
    override fun initView() {
        val communityShow = SPUtils.decodeBoolean("community_show")
        if (!communityShow) {
            mViewBinding?.webCommunity?.visibility = View.VISIBLE
            // The observer is registered before checkCommunity so the result cannot arrive before
            // anything is listening.
            mViewModel.mCommunityLiveData.observe(this) {
                if (it.community_version.versionAtLeast("1.9.2")) {
                    mViewBinding?.webCommunity?.visibility = View.GONE
                    SPUtils.encode("community_show", true)
                }
            }
            mViewModel.checkCommunity()
        } else {
            mViewBinding?.webCommunity?.visibility = View.GONE
        }
        webview = mViewBinding?.webview
        initWebView()
        // Registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this@CommunityFragment)
    }

    /**
     * Wires the view model's LiveData to actions. Game detail decides the download action, user
     * info completes a login the page started, and translations are returned to the page.
     */
    override fun initData() {
        mViewModel.gameDetail.observe(this@CommunityFragment) { gameInfo ->
            if (gameInfo == null) return@observe

            val gameDetailEntity = gameInfo.game_info

            // Only the status values listed below lead to an action; any other status is ignored.
            when (gameDetailEntity.downloadStatus) {
                // 表示正在下载中
                2 -> {
                    ToastUtils.show(R.string.download_state_downloading)
                    DownloadHelper.resumeDownload(gameDetailEntity.game_uid)
                }
                // 表示已经下载完成
                1 -> {
                    BattleModeActivity.toThis(
                        requireActivity(),
                        gameDetailEntity.game_uid
                    )
                }

                // 表示未开始下载
                null, 0, 7 -> {
                    // A missing status, 0 and 7 are all treated as not yet downloaded. The
                    // download is queued, the game manager screen opens, and gameLibApi is called
                    // with the game uid and the device string.
                    ToastUtils.show(R.string.download_state_add)
                    DownloadHelper.startDownload(
                        gameUid = gameDetailEntity.game_uid,
                        gameName = gameDetailEntity.game_name,
                        categoryName = gameDetailEntity.category_name,
                        emulatorName = gameDetailEntity.emulator_name,
                        downloadUrl = gameDetailEntity.url,
                        imageUrl = gameDetailEntity.icon_image,
                        fileSize = gameDetailEntity.file_size,
                    )
                    startActivity(GameManagerActivity::class.java)
                    mViewModel.gameLibApi(gameDetailEntity.game_uid, SystemUtil.getDevice())
                }
            }
        }
        // This arrives after userLoginStatusChanged has called getGameUser with a non-empty token;
        // it fills UserInfoUtils from the returned profile.
        mViewModel.mLiveData.observe(this@CommunityFragment) {
            if (it == null) return@observe
            UserInfoUtils.login = true
            UserInfoUtils.email = it.email
            UserInfoUtils.avatar = it.avatar
            UserInfoUtils.userName = it.nickname
            UserInfoUtils.userId = it.id
            // Clearing reload before the post makes loginStatusChange skip its cookie sync and
            // reload once, because the page started this login itself.
            reload = false
            EventBus.getDefault().post(LoginStatusEvent(true))
        }
        // Sends the translated text back under the callbackId saved by googleTranslate; only one
        // translation request can be pending at a time.
        mViewModel.translateData.observe(this@CommunityFragment) {
            val resultJson = JSONObject()
            resultJson.put("data", it)
            resultJson.put("code", 1)
            resultJson.put("callbackId", translateCallbackId)
            webview?.loadUrl("javascript:window.responseCallback($resultJson)")
        }
    }

    override fun onDestroy() {
        webview?.let { wv ->
            val parent = wv.parent as ViewGroup
            // The WebView is detached from its parent before destroy, so destroy runs on a view
            // outside the layout.
            parent.removeView(webview)
            wv.removeAllViews()
            wv.destroy()
        }
        super.onDestroy()
    }

    /**
     * auth is first assigned in thirdLogin, so firebaseAuthWithGoogle depends on that call having
     * run first.
     */
    private lateinit var auth: FirebaseAuth
    private lateinit var googleSignInClient: GoogleSignInClient
    private val RC_SIGN_IN = 201
    /**
     * Configures the WebView and its clients, installs the download listener and JS bridge, syncs
     * the login cookie, and only then loads the home page. Because the token cookie is set before
     * loadUrl, the first request already carries it.
     */
    private fun initWebView() {
        if (webview == null) {
            return
        }
        val webSettings = webview?.settings!!
        webSettings.javaScriptEnabled = true//允许使用js
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL//正常布局
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.allowFileAccess = true
        webSettings.loadWithOverviewMode = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        // Removes the "; wv" marker from the default user agent, so the string the page receives
        // lacks that WebView marker.
        var userAgent = webSettings.userAgentString
        userAgent = userAgent.replace("; wv", "")
        webSettings.userAgentString = userAgent

        webview?.webChromeClient = object : WebChromeClient() {
            /**
             * app选择图片后，文件数组回调
             */
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                uploadFiles = filePathCallback
                mimeTypes = fileChooserParams.acceptTypes
                // With an empty acceptTypes array nothing is launched, and uploadFiles stays set
                // until a later chooser call replaces it.
                if (mimeTypes.isNotEmpty()) {
                    if (mimeTypes[0].isEmpty()) {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        intent.type = "*/*"
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("*/*"))
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        startActivityForResult(
                            Intent.createChooser(intent, "Image Chooser"),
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
                // Returning true tells the WebView that this code now owns filePathCallback and
                // will answer it.
                return true
            }
        }
        webview?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    // Links marked target=explorer never load in the WebView. Those that also
                    // contain "banner" open the video list, and the rest open with ACTION_VIEW in
                    // another app.
                    if (url.contains("target=explorer")) {
                        if (url.contains("banner")) {
                            startActivity(VideoListActivity::class.java)
                        } else {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            val contentUrl: Uri = Uri.parse(url)
                            intent.data = contentUrl
                            startActivity(intent)
                        }
                        return true
                    }
                }
                // If openOutsideSite returns true, the load counts as handled here; otherwise the
                // WebView's default handling applies.
                if (requireActivity().openOutsideSite(url)) return true
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 获取所有已经下载完成的数据
                val gameList = DownloadHelper.getAllCompleteDownloadList()
                // After each page load, the page is told which ROMs have finished downloading, so
                // its buttons match local state.
                webview!!.loadUrl("javascript:GetRomDownloadedStatus($gameList)")
                // The bottom bar is always shown on the two community home addresses. On any other
                // page it follows webViewCanGoBack.
                if (url != H5Constants.url("https://wap.community.example/app/#/") &&
                    url != H5Constants.url("https://wap.community.example/app/#/home")
                ) {
                    webViewCanGoBack()
                } else {
                    (activity as MainActivity).changeBottomViewState(true)
                }
            }

            // Keeps the default WebViewClient handling, which cancels the load on an SSL error.
            override fun onReceivedSslError(
                webView: WebView,
                sslErrorHandler: SslErrorHandler,
                sslError: SslError
            ) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError)
            }
        }

        // The bridge is given this fragment as its JSCallback, so the page's calls reach the
        // override methods below.
        val jsBridge = JsBridge(this, requireContext())
        jsBridge.setDownloadGifSuccessListener(object :
            JsBridge.DownloadGifSuccessListener {
            override fun downloadGifSuccess(filePath: String?) {
                ToastUtils.show(resources.getString(R.string.download_state_complete))
            }
        })
        // ROM links are not downloaded by the WebView. Their game id goes to gameDetail, and the
        // gameDetail observer in initData then chooses what to do.
        webview?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (url.contains("/rom/")) {
                // Expects the query string to start with game_id. For example,
                // "...?game_id=123&x=1" gives "123".
                val msg = url.split("?")[1].split("&")[0].replace("game_id=", "")
                mViewModel.gameDetail(msg)
            } else {
                // Any other download asks first, showing the size from formatAppSize, such as
                // "500K" for 512000 bytes.
                DialogUtils.showDialog(context, requireContext().getString(R.string.attachments_download_allow, formatAppSize(contentLength.toDouble())), requireContext().getString(R.string.OK),
                    requireContext().getString(R.string.Cancel),
                    object : DialogUtils.OnClickDialogListener {
                        override fun clickOK(mBindDialog: Dialog) {
                            // Blob URLs are not passed on with ACTION_VIEW; the dialog is still
                            // dismissed.
                            if (!url.startsWith("blob")) {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                val contentUrl: Uri = Uri.parse(url)
                                intent.data = contentUrl
                                startActivity(intent)
                            }
                            mBindDialog.dismiss()
                        }

                        override fun clickCancel(mBindDialog: Dialog) {
                            mBindDialog.dismiss()
                        }
                    })
            }
        }

        CookieUtils.syncToken(H5Constants.url("https://wap.community.example/app/"), UserInfoUtils.token)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)

        // Registers the WebView with the Mobile Ads SDK before the page loads.
        MobileAds.registerWebView(webview!!)
        webview?.addJavascriptInterface(jsBridge, "send")
        // The appended millisecond timestamp gives each load a different URL.
        webview?.loadUrl(H5Constants.url("https://wap.community.example/app/#/home") + "?t=" + Calendar.getInstance().timeInMillis)
    }

    // 刷新界面
    private var reload = true

    /**
     * Reacts to login changes posted from anywhere in the app. When reload is true, it clears the
     * token cookie on logout or re-syncs it on login, then reloads the page. A null event counts
     * as a logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChange(status: LoginStatusEvent?) {
        if (reload) {
            if (status == null || !status.status) {
                CookieUtils.cleanToken()
                webview?.reload()
            } else {
                CookieUtils.syncToken(H5Constants.url("https://wap.community.example/app/"), UserInfoUtils.token)
                webview?.reload()
            }
        }
        // reload is always reset to true, so only the one event posted right after a page-started
        // change is skipped.
        reload = true
    }

    /**
     * Sends the refreshed completed-download list to the page whenever any download finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadComplete(completeEvent: DownloadCompleteEvent) {
        // 获取所有已经下载完成的数据
        val gameList = DownloadHelper.getAllCompleteDownloadList()
        webview!!.loadUrl("javascript:GetRomDownloadedStatus($gameList)")
    }

    /**
     * A successful Google sign-in result continues into Firebase. Every other result, including a
     * sign-in that did not return RESULT_OK, goes to the file-upload branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == RC_SIGN_IN) {
            val task =
                GoogleSignIn.getSignedInAccountFromIntent(intent)
            try {
                val account = task.getResult(ApiException::class.java)
                val id = account!!.idToken
                if (id != null) {
                    firebaseAuthWithGoogle(id)
                }
            } catch (ae: ApiException) {
            }
        } else {
            // results stays null unless RESULT_OK came with a known request code; null tells the
            // page nothing was chosen.
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    CHOOSER_REQUEST, CHOOSER_SELECT -> {
                        results = intent.pickedUris
                    }

                    CHOOSER_PHOTO -> {
                        // Camera captures do not return Uris, so the Uri of the fixed output file
                        // is built again through FileProvider.
                        results = arrayOf(getFileUri(communityFileName)!!)
                    }
                }
            }
            uploadFiles?.onReceiveValue(results)
            // uploadFiles is cleared before the popup is dismissed. The popup's dismiss listener
            // then finds it null and does not answer the callback a second time.
            uploadFiles = null
            popupWindow?.dismiss()
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase sign-in. It then fetches the Firebase user's ID
     * token with a forced refresh and sends it, tagged with platform "android", to the page under
     * the callbackId saved by thirdLogin.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)

        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    val user = auth.currentUser
                    if (user != null) {
                        val future = user.getIdToken(true)
                        future?.addOnCompleteListener {
                            if (it.isSuccessful) {
                                // 凭证
                                val credential = it.result.token
                                val resultJson = JSONObject()
                                val result = JSONObject()
                                result.put("platform", "android")
                                result.put("idToken", credential)
                                resultJson.put("data", result)
                                resultJson.put("code", 1)
                                resultJson.put("callbackId", thirdCallbackId)
                                webview?.loadUrl("javascript:window.responseCallback($resultJson)")
                            }
                        }
                    }
                }
            }
    }

    /**
     * Hides the bottom bar while the WebView has back history and shows it when there is none.
     */
    fun webViewCanGoBack() {
        if (webview?.canGoBack() == true) {
            (activity as MainActivity).changeBottomViewState(false)
        } else {
            (activity as MainActivity).changeBottomViewState(true)
        }
    }

    /**
     * Returns true only when it used the WebView's own back history; false lets the caller handle
     * back normally.
     */
    fun onBackPress(): Boolean {
        if (webview!!.canGoBack()) {
            webview!!.goBack()
            return true
        }
        return false
    }

    /**
     * Shows the photo-source popup. "Take photo" opens the camera only when every listed
     * permission is granted, either already or after a request; a partial grant shows a hint
     * instead.
     */
    private fun showPhoto() {
        val view = initPopu(R.layout.popupwindow_photo)
        view.findViewById<View>(R.id.takephoto)!!.setOnClickListener {
            // 检查相机权限
            if (XXPermissions.isGranted(requireContext(), permissions)) {
                openPhoto()
            } else {
                XXPermissions
                    .with(requireContext())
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
        // The gallery pick reuses CHOOSER_SELECT, so onActivityResult reads its result the same
        // way as a video pick.
        view.findViewById<View>(R.id.pick)!!.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            requireActivity().startActivityForResult(intent, CHOOSER_SELECT)
        }
    }

    fun openPhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(2)
        // The camera writes straight to communityFileName through the FileProvider Uri, which is
        // why CHOOSER_PHOTO reads that file afterwards.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(communityFileName))
        requireActivity().startActivityForResult(intent, CHOOSER_PHOTO)
    }

    /**
     * Inflates the layout and builds a new full-screen popup only when none is showing. The cancel
     * control and the outside layout area are wired to dismiss the popup in either case.
     */
    private fun initPopu(layout: Int): View {
        val view = View.inflate(context, layout, null)
        if (popupWindow == null || !popupWindow!!.isShowing) {
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
            }
            popupWindow?.animationStyle = R.style.popwin_anim_style
            popupWindow?.showAtLocation(webview, Gravity.BOTTOM, 0, 0)
            // 设置弹出窗体可点击
            popupWindow?.isFocusable = true
            popupWindow?.isOutsideTouchable = true
            // Dismissing the popup without a result sends null to the pending callback, so the
            // page does not wait for ever.
            popupWindow?.setOnDismissListener {
                if (uploadFiles != null) {
                    uploadFiles!!.onReceiveValue(null)
                    uploadFiles = null
                }
            }
            popupWindow?.update()
        }
        view.findViewById<View>(R.id.cancel)!!
            .setOnClickListener { popupWindow?.dismiss() }
        view.findViewById<View>(R.id.popup_layout)!!.setOnClickListener { popupWindow?.dismiss() }
        return view
    }

    /**
     * Converts a byte count to a one-decimal string. Under 1 MiB it shows KiB, for example 512000
     * gives "500K"; otherwise it shows MiB, for example 1536000 gives "1.5M".
     */
    private fun formatAppSize(size: Double): String {
        val df = DecimalFormat("#.#")
        if (size < 1024 * 1024) return df.format(size / 1024.toDouble()).toString() + "K"
        return df.format(size / 1024.toDouble() / 1024.toDouble()).toString() + "M"
    }

    /**
     * 通过FileProvider 这种方式获取File的Uri
     *
     * @param filePath 文件路径
     */
    private fun getFileUri(filePath: String): Uri {
        // The authority, package name plus ".fileprovider", has to match a FileProvider the app
        // declares, or the call fails.
        return FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext
                .packageName + ".fileprovider",
            File(filePath)
        )
    }

    /**
     * An empty token from the page logs the user out locally and tells the rest of the app. A
     * non-empty token is stored, and the profile is fetched; the mLiveData observer finishes the
     * login.
     */
    override fun userLoginStatusChanged(jsonData: JSONObject) {
        val token = jsonData.getString("token")
        if (token.isEmpty()) {
            UserInfoUtils.clearUserInfo()
            // reload is cleared so loginStatusChange does not reload the page that reported the
            // logout.
            reload = false
            EventBus.getDefault().post(LoginStatusEvent(false))
        } else {
            UserInfoUtils.token = token
            mViewModel.getGameUser(UserInfoUtils.token)
        }
    }

    /**
     * 在APP层调用第三方外部登录，返回对应的第三方凭证
     */
    private lateinit var thirdCallbackId: String
    /**
     * Saves the callbackId for the asynchronous answer. For "google" it builds a sign-in client
     * that requests an ID token and email, then starts the sign-in screen under RC_SIGN_IN.
     */
    override fun thirdLogin(jsonData: JSONObject) {
        thirdCallbackId = jsonData.getString("callbackId")
        val type = jsonData.getJSONObject("data").getString("type")
        when (type) {
            "google" -> {
                auth = Firebase.auth
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()
                googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, RC_SIGN_IN)
            }
            "facebook" -> {
            }
            "apple" -> {
            }
        }
    }

    /**
     * Stores a non-empty token from the page; an empty one leaves the current token unchanged.
     */
    override fun getUserToken(jsonData: JSONObject) {
        val token = jsonData.getString("token")
        if (token.isNotEmpty()) {
            UserInfoUtils.token = token
        }
    }

    /**
     * Replies with the fixed version "1.9.2" and "dark" or "light" according to the stored theme.
     */
    override fun applicationInfo(jsonData: JSONObject) {
        val callbackId = jsonData.getString("callbackId")
        // The reply is posted to the WebView's own thread, where loadUrl has to be called.
        webview?.post {
            val resultJson = JSONObject()
            val result = JSONObject()
            result.put("version", "1.9.2") // 版本
            if (UserInfoUtils.theme == "Dark") { // 主题
                result.put("theme", "dark")
            } else {
                result.put("theme", "light")
            }
            resultJson.put("data", result)
            resultJson.put("code", 1)
            resultJson.put("callbackId", callbackId)
            webview?.loadUrl("javascript:window.responseCallback($resultJson)")
        }
    }

    override fun getRomDownloadedStatus(jsonData: JSONObject) {
    }

    /**
     * Replies with the status-bar height in density-independent units plus 0.5, for example 72 px
     * at density 3.0 gives 24.5. Nothing is sent back when the fragment is not added.
     */
    override fun getSystemInfo(jsonData: JSONObject) {
        if (isAdded) {
            val callbackId = jsonData.getString("callbackId")
            webview?.post {
                val resultJson = JSONObject()
                val result = JSONObject()
                if (context != null) {
                    val top: Float =
                        (statusBarHeight / resources.displayMetrics.density + 0.5F)
                    result.put("top", top)
                } else {
                    result.put("top", statusBarHeight + 0.5F)
                }
                result.put("bottom", 0)
                resultJson.put("data", result)
                resultJson.put("code", 1)
                resultJson.put("callbackId", callbackId)
                webview?.loadUrl("javascript:window.responseCallback($resultJson)")
            }
        }
    }

    override fun SetStatusBarColor(jsonData: JSONObject) {
    }

    /**
     * Holds the callbackId of the newest translation request until translateData fires.
     */
    private var translateCallbackId: String = ""
    override fun googleTranslate(jsonData: JSONObject) {
        translateCallbackId = jsonData.getString("callbackId")
        val text = jsonData.getJSONObject("data").getString("params")
        mViewModel.googleTranslate(text)
    }

    /**
     * Undoes the EventBus registration from initView, so events no longer reach a fragment without
     * a view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
