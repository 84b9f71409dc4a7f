/*
 * Hosts the community web page in a WebView and serves as the native side of its JavaScript
 * bridge. initView decides whether the web_community view is shown, configures the WebView, loads
 * the page with the user token and registers for EventBus. initData then wires view-model LiveData
 * back into the page and into downloads. Page requests arrive through the JSCallback overrides,
 * and replies go back as window.responseCallback JSON carrying the request's callbackId and code
 * 1. File uploads run from onShowFileChooser through a picker, the camera or the photo popup to
 * onActivityResult, which answers the stored uploadFiles callback. Login state is shared through
 * UserInfoUtils, cookies and LoginStatusEvent, which this fragment both posts and receives.
 */
package com.pelreno.lemuroid.chick.function.community

import com.pelreno.lemuroid.chick.common.H5Constants
import android.Manifest
import android.annotation.SuppressLint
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
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.event.DownloadCompleteEvent
import com.pelreno.lemuroid.chick.event.LoginStatusEvent
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.game.GameManagerActivity
import com.pelreno.lemuroid.chick.function.home.activity.VideoListActivity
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
 * Implements JsBridge.JSCallback so that the bridge built in initWebView, which is given this
 * fragment, can reach the override methods below.
 */
class BitFragment : AppFragment<AppActivity<*, *>, FragmentCommunityBinding, CommunityViewModel>(),
    JsBridge.JSCallback {

    /**
     * Taken from the binding in initView. onDestroy destroys it, so nothing may use it after that.
     */
    private var webview: WebView? = null
    /**
     * Set when a login event loads the page. The next onFragmentResume reloads once and clears it.
     */
    var needReload = false
    /**
     * Request codes that onActivityResult uses to tell results apart: chooser 1001, camera 1002,
     * pick 1003. Any other code, including a cancelled RC_SIGN_IN, is answered with null.
     */
    private val CHOOSER_REQUEST = 1001
    private val CHOOSER_PHOTO = 1002
    private val CHOOSER_SELECT = 1003
    /**
     * Fixed path in the app's external files dir. openPhoto hands its FileProvider Uri to the
     * camera, and onActivityResult returns that same Uri, so each new photo overwrites the last
     * one.
     */
    private val communityFileName =
        LemuroidApplication.context?.getExternalFilesDir(null)?.absolutePath + File.separator + "community.jpg"
    /**
     * Pending WebView file-chooser callback. It is answered and then set to null, either in
     * onActivityResult or by the popup's dismiss listener, so the page's chooser is released and
     * not answered a second time.
     */
    private var uploadFiles: ValueCallback<Array<Uri>>? = null

    /**
     * Accept types of the current chooser request; only the first entry is consulted.
     */
    private lateinit var mimeTypes: Array<String>
    private var popupWindow: PopupWindow? = null
    /**
     * Camera permission that showPhoto checks before openPhoto can run.
     */
    private val permissions = arrayListOf(Manifest.permission.CAMERA)
    /**
     * Holds only the callbackId of the latest googleTranslate call, because the translation result
     * arrives later through translateData without an id of its own.
     */
    private var translateCallbackId: String = ""

    override fun initView() {
        // Once the flag is set, later launches skip the version check and keep web_community
        // hidden.
        val show = SPUtils.decodeBoolean("community_show")
        if (!show) {
            mViewBinding?.webCommunity?.visibility = View.VISIBLE
            mViewModel.mCommunityLiveData.observe(this) {
                // A community_version for which versionAtLeast("1.9.2") holds hides the view and
                // persists the flag.
                if (it.community_version.versionAtLeast("1.9.2")) {
                    mViewBinding?.webCommunity?.visibility = View.GONE
                    SPUtils.encode("community_show", true)
                }
            }
            // Starts the fetch whose result reaches the observer above.
            mViewModel.checkCommunity()
        } else {
            mViewBinding?.webCommunity?.visibility = View.GONE
        }
        webview = mViewBinding?.webview
        initWebView()
        // Paired with unregister in onDestroyView. Registration is what delivers loginStatusChange
        // and downloadComplete.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // Fed through the download listener's /rom/ branch, which calls mViewModel.gameDetail with
        // the id parsed from the link.
        mViewModel.gameDetail.observe(this) { gameDetail ->
            if (gameDetail == null) return@observe
            val data = gameDetail.game_info
            // Chooses by downloadStatus: 1 opens BattleModeActivity, 2 resumes the download, and
            // null, 0 and 7 start a new one. Any other value does nothing.
            when (data.downloadStatus) {
                1 -> {
                    BattleModeActivity.toThis(requireActivity(), data.game_uid)
                }

                2 -> {
                    ToastUtils.show(R.string.download_state_downloading)
                    DownloadHelper.resumeDownload(data.game_uid)
                }

                null, 0, 7 -> {
                    ToastUtils.show(R.string.download_state_add)
                    DownloadHelper.startDownload(
                        data.game_uid,
                        data.game_name,
                        data.category_name,
                        data.emulator_name,
                        data.url,
                        data.icon_image,
                        data.file_size
                    )
                    startActivity(GameManagerActivity::class.java)
                    // Runs after the download is queued and the manager screen is opened, passing
                    // the device reported by SystemUtil.
                    mViewModel.gameLibApi(data.game_uid, SystemUtil.getDevice())
                }
            }
        }

        // Copies the login result into UserInfoUtils, then posts LoginStatusEvent(true), which
        // loginStatusChange in this fragment also receives.
        mViewModel.mLiveData.observe(this) { authLogin ->
            if (authLogin == null) return@observe
            UserInfoUtils.login = true
            UserInfoUtils.email = authLogin.email
            UserInfoUtils.avatar = authLogin.avatar
            UserInfoUtils.userName = authLogin.nickname
            UserInfoUtils.userId = authLogin.id
            EventBus.getDefault().post(LoginStatusEvent(true))
        }

        // Wraps the translation in the bridge reply format, tagged with the stored
        // translateCallbackId. For example, a result "hi" goes out as data "hi", code 1 and the
        // saved id.
        mViewModel.translateData.observe(this) { data ->
            val json = JSONObject()
            json.put("data", data)
            json.put("code", 1)
            json.put("callbackId", translateCallbackId)
            webview?.loadUrl("javascript:window.responseCallback($json)")
        }
    }

    override fun onDestroy() {
        // Detaches the WebView from its parent before destroy, so the view tree no longer holds
        // it.
        webview?.let { webView ->
            val parent: ViewGroup = webView.parent as ViewGroup
            parent.removeView(webView)
            webView.removeAllViews()
            webView.destroy()
        }
        super.onDestroy()
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        if (webview == null) return
        val webSettings = webview!!.settings

        // JavaScript must be on for the bridge and for the javascript: URLs this fragment loads.
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.allowFileAccess = true
        webSettings.loadWithOverviewMode = true
        webSettings.mediaPlaybackRequiresUserGesture = false

        val ua = webSettings.userAgentString
        // Drops the "; wv" marker that Android WebView puts in its user agent, so the page sees a
        // browser-style agent.
        webSettings.userAgentString = ua.replace("; wv", "")
        val webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Links carrying target=explorer leave the WebView. Those also containing banner
                // open VideoListActivity, and the rest go to an ACTION_VIEW intent. Returning true
                // stops the WebView from loading them itself.
                if (url != null && url.contains("target=explorer")) {
                    if (url.contains("banner")) {
                        startActivity(VideoListActivity::class.java)
                        return true
                    }
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    val contentUrl = Uri.parse(url)
                    intent.data = contentUrl
                    startActivity(intent)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                val allCompleteDownloadList = DownloadHelper.getAllCompleteDownloadList()
                // Tells the page which ROMs are complete on every page load. downloadComplete
                // sends the same call when a download finishes.
                webview!!.loadUrl("javascript:GetRomDownloadedStatus($allCompleteDownloadList)")
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // The positive button proceeds with the load and the negative one cancels it; the
                // handler waits until the user chooses.
                val builder = AlertDialog.Builder(view.context)
                builder.setMessage("SSL认证失败，是否继续访问？")
                builder.setPositiveButton(
                    "确定"
                ) { _, _ -> handler.proceed() }
                builder.setNegativeButton("取消") { _, _ -> handler.cancel() }
                builder.create().show()
            }
        }
        webview!!.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Kept until onActivityResult or the popup's dismiss listener answers it.
                uploadFiles = filePathCallback
                mimeTypes = fileChooserParams.acceptTypes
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
                    } else if (mimeTypes[0].contains("video")) {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = mimeTypes[0]
                        startActivityForResult(intent, CHOOSER_SELECT)
                    } else {
                        showPhoto()
                    }
                }
                // Returning true tells the WebView that this fragment will answer
                // filePathCallback.
                return true
            }
        }
        webview!!.webViewClient = webViewClient

        // The bridge is exposed to page script below under the name send.
        val jsBridge = JsBridge(this, requireContext())
        jsBridge.setDownloadGifSuccessListener(object : JsBridge.DownloadGifSuccessListener {
            override fun downloadGifSuccess(path: String?) {
                ToastUtils.show(resources.getString(R.string.download_state_complete))
            }
        })
        // Downloads split two ways. /rom/ links go through the game-detail flow in initData; all
        // others first ask the user, showing the size from formatAppSize.
        webview!!.setDownloadListener { url, _, _, _, contentLength ->
            if (url.contains("/rom/")) {
                // ROM links carry the game id as the first query parameter
                val params = url.split("?")
                // For example, a link ending in /rom/x?game_id=42&lang=en gives the id "42".
                val id = params[1].split("&")
                val gameId = id[0].replace("game_id=", "")
                mViewModel.gameDetail(gameId)
            } else {
                DialogUtils.showDialog(
                    context,
                    requireContext().getString(
                        R.string.attachments_download_allow,
                        formatAppSize(contentLength.toDouble())
                    ),
                    requireContext().getString(R.string.OK),
                    requireContext().getString(R.string.Cancel),
                    object : DialogUtils.OnClickDialogListener {
                        override fun clickOK(mBindDialog: Dialog) {
                            // blob: URLs are not handed to another app; for them the dialog only
                            // closes.
                            if (!url.startsWith("blob")) {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                val contentUrl = Uri.parse(url)
                                intent.data = contentUrl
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
        // The token is put into a cookie for the site before the first load, and third-party
        // cookies are allowed for this WebView.
        CookieUtils.syncToken(H5Constants.url("https://wap.community.example/app/"), UserInfoUtils.token)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
        MobileAds.registerWebView(webview!!)
        // Page script reaches the JsBridge object as window.send.
        webview!!.addJavascriptInterface(jsBridge, "send")
        // The token also travels in the page URL. loginStatusChange loads this same address after
        // a login.
        webview!!.loadUrl(H5Constants.url("https://wap.community.example/app/mining/#/mining?token=${UserInfoUtils.token}"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful RC_SIGN_IN result continues Google sign-in. An ApiException ends that
        // flow with no reply to the page.
        if (resultCode == RESULT_OK && requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                val idToken = account.idToken
                if (idToken != null) {
                    // auth was set in thirdLogin, which started this sign-in.
                    firebaseAuthWithGoogle(idToken)
                }
            } catch (e: ApiException) {
            }
        } else {
            // Every other result answers the pending chooser: the picked Uris for 1001 and 1003,
            // the camera file's Uri for 1002, and null for a cancel or an unknown code.
            val results: Array<Uri>? =
                if (resultCode == RESULT_OK) {
                    if (requestCode == CHOOSER_REQUEST || requestCode == CHOOSER_SELECT) {
                        data.pickedUris
                    } else if (requestCode == CHOOSER_PHOTO) {
                        val uri = getFileUri(communityFileName)
                        arrayOf(uri)
                    } else {
                        null
                    }
                } else {
                    null
                }
            uploadFiles?.onReceiveValue(results)
            // Cleared before the popup is dismissed, so the dismiss listener finds nothing and
            // does not send a second, null answer.
            uploadFiles = null
            popupWindow?.dismiss()
        }
    }

    /**
     * Returns true when the WebView handled back by going back in its history; false lets the
     * caller handle it.
     */
    fun onBackPress(): Boolean {
        webview!!.apply {
            if (canGoBack()) {
                goBack()
                return true
            }
        }
        return false
    }

    private fun showPhoto() {
        // The popup offers the camera or the gallery, and both end in onActivityResult.
        val view = initPopu(R.layout.popupwindow_photo)
        view.findViewById<View>(R.id.takephoto)!!.setOnClickListener {
            // Camera capture needs CAMERA. If the permission is missing it is requested, and
            // openPhoto runs only when every requested permission is granted.
            if (XXPermissions.isGranted(requireContext(), permissions)) {
                openPhoto()
            } else {
                XXPermissions.with(requireContext())
                    .permission(permissions)
                    .request(object : PermissionCallback() {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) openPhoto() else ToastUtils.show(R.string.common_permission_tips)
                        }
                    })
            }
        }
        view.findViewById<View>(R.id.pick)!!
            .setOnClickListener {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                // Launched through the host activity, with the CHOOSER_SELECT code that video
                // picking also uses.
                requireActivity().startActivityForResult(intent, CHOOSER_SELECT)
            }
    }

    internal fun openPhoto() {
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Lets the camera app write to the FileProvider Uri passed as EXTRA_OUTPUT.
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(communityFileName))
        requireActivity().startActivityForResult(takePhotoIntent, CHOOSER_PHOTO)
    }

    private fun initPopu(layoutId: Int): View {
        val view: View = View.inflate(context, layoutId, null)
        // A new popup is built only when none is currently showing.
        if (popupWindow == null || !popupWindow!!.isShowing) {
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .apply { setBackgroundDrawable(resources.getDrawable(R.drawable.transparent)) }
            popupWindow!!.animationStyle = R.style.popwin_anim_style
            popupWindow!!.showAtLocation(webview, Gravity.BOTTOM, 0, 0)
            popupWindow!!.isFocusable = true
            popupWindow!!.isOutsideTouchable = true
            // A dismiss that comes without a result answers the pending chooser with null, so the
            // page can open the chooser again.
            popupWindow!!.setOnDismissListener {
                uploadFiles?.let {
                    it.onReceiveValue(null)
                    uploadFiles = null
                }
            }
            popupWindow!!.update()
        }
        // Both the cancel button and the full-screen background dismiss the popup.
        view.findViewById<View>(R.id.cancel)!!
            .setOnClickListener { popupWindow?.dismiss() }
        view.findViewById<View>(R.id.popup_layout)!!
            .setOnClickListener { popupWindow?.dismiss() }
        return view
    }

    override fun SetStatusBarColor(data: JSONObject) {
    }

    override fun getRomDownloadedStatus(data: JSONObject) {
    }

    /**
     * Byte counts under 1048576 show as K and larger ones as M, with at most one decimal: 512000
     * gives "500K", 1572864 gives "1.5M" and 3145728 gives "3M".
     */
    private fun formatAppSize(size: Double): String {
        var fileSizeString = ""
        val df = DecimalFormat("#.#")
        fileSizeString = if (size < 1024 * 1024) {
            df.format(size / 1024) + "K"
        } else {
            df.format((size / 1024) / 1024) + "M"
        }
        return fileSizeString
    }

    /**
     * The authority is the package name plus .fileprovider, which must match the provider declared
     * for this app.
     */
    private fun getFileUri(filePath: String): Uri {
        return FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName + ".fileprovider",
            File(filePath)
        )
    }

    override fun getUserToken(data: JSONObject) {
        // An empty token is ignored and the stored one is kept. A missing token key makes
        // getString throw.
        val token = data.getString("token")
        if (token.length > 0) {
            UserInfoUtils.token = token
        }
    }

    override fun userLoginStatusChanged(data: JSONObject) {
        val token = data.getString("token")
        // An empty token means logged out. User info is cleared and LoginStatusEvent(false) is
        // posted, which loginStatusChange here turns into a cookie cleanup and a reload.
        if (token.isEmpty()) {
            UserInfoUtils.clearUserInfo()
            EventBus.getDefault().post(LoginStatusEvent(false))
        } else {
            UserInfoUtils.token = token
            // A non-empty token is stored and used to fetch the game user.
            mViewModel.getGameUser(UserInfoUtils.token)
        }
    }

    /**
     * Set by thirdLogin and read when the Firebase token comes back, so the reply matches the
     * page's request.
     */
    private lateinit var thirdCallbackId: String
    override fun thirdLogin(jsonData: JSONObject) {
        thirdCallbackId = jsonData.getString("callbackId")
        val dataObj = jsonData.getJSONObject("data")
        val type = dataObj.getString("type")
        // Only the type google is handled; any other type gets no reply.
        when (type) {
            "google" -> {
                // auth and googleSignInClient are created here, so the RC_SIGN_IN result path
                // depends on this call having run first.
                auth = Firebase.auth
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()
                googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, RC_SIGN_IN)
            }
        }

    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        // Signs into Firebase with the Google id token, then sends the refreshed Firebase id token
        // to the page with platform android, under thirdCallbackId.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    val user = auth.currentUser
                    if (user != null) {
                        // getIdToken(true) forces a fresh token instead of returning a cached one.
                        user.getIdToken(true)?.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val token = task.result.token
                                val json = JSONObject()
                                val info = JSONObject()
                                info.put("platform", "android")
                                info.put("idToken", token)
                                json.put("data", info)
                                json.put("code", 1)
                                json.put("callbackId", thirdCallbackId)
                                webview?.loadUrl("javascript:window.responseCallback($json)")
                            }
                        }
                    }
                }
            }
    }

    private lateinit var auth: FirebaseAuth
    private lateinit var googleSignInClient: GoogleSignInClient
    private val RC_SIGN_IN = 201

    override fun applicationInfo(data: JSONObject) {
        val callbackId = data.getString("callbackId")
        // Bridge methods run off the UI thread, so the reply is posted to the WebView's thread
        // before loadUrl.
        webview?.post {
            val json = JSONObject()
            val data = JSONObject()
            data.put("version", "1.9.2")
            // The theme is dark only when UserInfoUtils.theme equals "Dark" exactly. Anything
            // else, null included, reports light.
            if (UserInfoUtils.theme == "Dark") {
                data.put("theme", "dark")
            } else {
                data.put("theme", "light")
            }
            json.put("data", data)
            json.put("code", 1)
            json.put("callbackId", callbackId)
            webview?.loadUrl("javascript:window.responseCallback($json)")
        }
    }

    override fun googleTranslate(data: JSONObject) {
        val callbackId = data.getString("callbackId")
        // Only this id is kept; the translateData observer in initData sends the reply.
        translateCallbackId = callbackId
        val params = data.getJSONObject("data")
        val apiParams = params.getString("params")
        mViewModel.googleTranslate(apiParams)
    }

    override fun getSystemInfo(data: JSONObject) {
        val callbackId = data.getString("callbackId")
        webview?.post {
            val json = JSONObject()
            val data = JSONObject()
            // Status bar height in px divided by density, plus 0.5. For example, 72 px at density
            // 3.0 gives 24.5. bottom is always 0.
            data.put("top", statusBarHeight / resources.displayMetrics.density + 0.5f)
            data.put("bottom", 0)
            json.put("data", data)
            json.put("code", 1)
            json.put("callbackId", callbackId)
            webview?.loadUrl("javascript:window.responseCallback($json)")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChange(event: LoginStatusEvent?) {
        // A null event or a false status clears the cookie token and reloads. A true status syncs
        // the new token, loads the page with it and flags one more reload for the next resume.
        if (event == null || !event.status) {
            CookieUtils.cleanToken()
            webview?.reload()
        } else {
            CookieUtils.syncToken(H5Constants.url("https://wap.community.example/app/"), UserInfoUtils.token)
            needReload = true
            webview?.loadUrl(H5Constants.url("https://wap.community.example/app/mining/#/mining?token=${UserInfoUtils.token}"))
        }
    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        // Reloads at most once for each time the flag is set.
        if (needReload) {
            webview?.reload()
            needReload = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadComplete(event: DownloadCompleteEvent) {
        // Same call as in onPageFinished, so the page updates without a reload.
        val allCompleteDownloadList = DownloadHelper.getAllCompleteDownloadList()
        webview!!.loadUrl("javascript:GetRomDownloadedStatus($allCompleteDownloadList)")
    }
}
