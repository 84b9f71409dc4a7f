/*
 * Scans QR codes from the live camera or from a picked gallery image and acts on the decoded text.
 * Both sources feed handleResult, which sets the resultHandled latch, pauses the camera and drops
 * the same text seen again within 2500 ms. "user:" payloads open a profile card. "group:" payloads
 * go through a group lookup, a join confirm dialog, the join call, a membership check and an
 * optional join broadcast before the group chat opens. Cancelled dialogs and most failures call
 * resumeScanAfterDismiss, which clears the latch after 600 ms and restarts the camera if
 * permission is still granted.
 */
package com.pelreno.lemuroid.chick.function.im.qr

import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.ResultPoint
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.camera.CameraSettings
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.event.ImConversationRefreshEvent
import com.pelreno.lemuroid.chick.event.ImGroupInfoUpdatedEvent
import com.pelreno.lemuroid.chick.function.im.ImSdkManager
import com.pelreno.lemuroid.chick.function.im.chat.ChatActivity
import com.pelreno.lemuroid.chick.function.im.contacts.UserProfileCardActivity
import com.pelreno.lemuroid.chick.function.im.util.GroupAvatarLoader
import com.pelreno.lemuroid.chick.function.im.util.ImUiDialogs
import com.pelreno.lemuroid.chick.utils.PermissionCallback
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.databinding.ActivityScanQrBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus

class ScanQrActivity : AppActivity<ActivityScanQrBinding, BaseViewModel>() {

    /**
     * Latch set when a payload is accepted. While it is true, camera callbacks and handleResult
     * ignore input and onResume does not restart the preview. Only resumeScanAfterDismiss clears
     * it.
     */
    private var resultHandled = false
    /**
     * Mirrors the state reported by the torch listener, not button taps; toggleTorch and
     * flipCamera read it to decide what to send.
     */
    private var torchOn = false
    /**
     * Selects camera id 1 when true and 0 when false in flipCamera; while true, torch requests are
     * refused with a toast.
     */
    private var useFrontCamera = false
    /**
     * Keeps decodeContinuous from being registered twice, since both the permission path and
     * onResume call bindCameraDecoder.
     */
    private var cameraDecoderBound = false
    /**
     * Text and time of the last accepted payload, used to drop a repeat of the same code within
     * 2500 ms.
     */
    private var lastPayload: String? = null
    private var lastPayloadAt = 0L

    /**
     * Registered as a property initializer so the launcher exists before the activity starts; a
     * null uri (picker closed without a choice) does nothing.
     */
    private val pickImage: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) recognizeFromGallery(uri)
    }

    override fun createStatusBarConfig(): ImmersionBar =
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false)

    override fun initView() {
        // The status bar is transparent, so its height is added to the top bar's existing top
        // padding to keep the bar below it; e.g. 8 px plus a 72 px status bar gives 80 px.
        mViewBinding.clTopBar.setPadding(
            mViewBinding.clTopBar.paddingLeft,
            mViewBinding.clTopBar.paddingTop + statusBarHeight,
            mViewBinding.clTopBar.paddingRight,
            mViewBinding.clTopBar.paddingBottom
        )
        // Hides the scanner library's own viewfinder and status text.
        mViewBinding.scannerView.viewFinder.visibility = android.view.View.GONE
        mViewBinding.scannerView.statusView.visibility = android.view.View.GONE
        mViewBinding.ivClose.setOnClickListener { finish() }
        mViewBinding.btnAlbum.setOnClickListener { pickImage.launch("image/*") }
        mViewBinding.btnTorch.setOnClickListener { toggleTorch() }
        mViewBinding.btnFlip.setOnClickListener { flipCamera() }
        mViewBinding.btnMyQr.setOnClickListener { showMyQr() }
        // The torch icon changes only in these callbacks, so it follows the real torch state,
        // including the setTorchOff issued by flipCamera.
        mViewBinding.scannerView.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() {
                torchOn = true
                mViewBinding.ivTorch.setImageResource(R.drawable.ic_im_torch_on)
                mViewBinding.ivTorch.isSelected = true
            }

            override fun onTorchOff() {
                torchOn = false
                mViewBinding.ivTorch.setImageResource(R.drawable.ic_im_torch_off)
                mViewBinding.ivTorch.isSelected = false
            }
        })
        // Without a front camera the flip button is hidden, so flipCamera cannot select camera id
        // 1.
        if (!hasFrontCamera()) {
            mViewBinding.btnFlip.isVisible = false
        }
    }

    override fun initData() {
        ensureCameraThenScan()
    }

    /**
     * With permission already granted, binds the decoder and starts the preview at once; otherwise
     * it requests CAMERA and starts only if every requested permission was granted.
     */
    private fun ensureCameraThenScan() {
        if (XXPermissions.isGranted(this, Permission.CAMERA)) {
            bindCameraDecoder()
            mViewBinding.scannerView.resume()
        } else {
            XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(object : PermissionCallback() {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            bindCameraDecoder()
                            mViewBinding.scannerView.resume()
                        }
                    }
                })
        }
    }

    private fun bindCameraDecoder() {
        if (cameraDecoderBound) return
        cameraDecoderBound = true
        mViewBinding.scannerView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // Frames decoded after a payload was accepted are dropped here before reaching
                // handleResult.
                if (resultHandled) return
                handleResult(result.text)
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Restarts the preview on return, e.g. from the gallery picker, unless a result is still
        // being handled; binding here covers permission granted outside the request callback.
        if (XXPermissions.isGranted(this, Permission.CAMERA)) {
            bindCameraDecoder()
            if (!resultHandled) {
                mViewBinding.scannerView.resume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.scannerView.pause()
    }

    private fun toggleTorch() {
        // Torch changes are refused while the front camera is selected.
        if (useFrontCamera) {
            toast(R.string.im_scan_torch)
            return
        }
        if (torchOn) {
            mViewBinding.scannerView.setTorchOff()
        } else {
            mViewBinding.scannerView.setTorchOn()
        }
    }

    private fun flipCamera() {
        // Turns the torch off, pauses, swaps the settings and resumes so the new camera id is
        // used. The settings object is new, so any earlier settings go back to defaults. E.g. the
        // first tap gives id 1, the second gives id 0.
        useFrontCamera = !useFrontCamera
        if (torchOn) {
            mViewBinding.scannerView.setTorchOff()
        }
        mViewBinding.scannerView.pause()
        mViewBinding.scannerView.barcodeView.cameraSettings = CameraSettings().apply {
            requestedCameraId = if (useFrontCamera) 1 else 0
        }
        mViewBinding.scannerView.resume()
    }

    private fun hasFrontCamera(): Boolean {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
    }

    private fun showMyQr() {
        // Falls back to the user name when there is no IM id; an empty name becomes null through
        // takeIf, so the else branch shows a failure toast.
        val imUserId = ImSdkManager.getImUserId()
            ?: UserInfoUtils.getUserName().takeIf { it.isNotEmpty() }
        if (!imUserId.isNullOrEmpty()) {
            MyQrCodeDialog.showForUser(
                this,
                imUserId,
                UserInfoUtils.getUserName(),
                UserInfoUtils.getAvatar()
            )
        } else {
            toast(R.string.im_op_failed)
        }
    }

    private fun recognizeFromGallery(uri: Uri) {
        runCatching {
            // The bare return exits recognizeFromGallery, since runCatching is inline: a stream or
            // bitmap that comes back null ends silently with no toast, and exceptions thrown while
            // opening or decoding are swallowed.
            val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: return
            // Rotation 0: the bitmap is scanned as decoded.
            val image = InputImage.fromBitmap(bitmap, 0)
            val scanner = BarcodeScanning.getClient()
            scanner.process(image)
                .addOnSuccessListener { barcodes ->
                    barcodes.firstOrNull()?.rawValue?.let { handleResult(it) }
                        ?: toast(R.string.im_qr_not_found)
                }
                .addOnFailureListener { toast(R.string.im_qr_not_found) }
                .addOnCompleteListener { scanner.close() }
        }
    }

    private fun handleResult(payload: String) {
        if (resultHandled) return
        val now = System.currentTimeMillis()
        // Mainly matters after resumeScanAfterDismiss clears the latch. E.g. a code accepted at
        // t=10000 and seen again at t=12000 (gap 2000 < 2500) is ignored; at t=13000 it is
        // accepted.
        if (payload == lastPayload && now - lastPayloadAt < 2500L) {
            return
        }
        lastPayload = payload
        lastPayloadAt = now
        resultHandled = true
        // Paused before any dialog or navigation so no new frames arrive meanwhile.
        mViewBinding.scannerView.pause()
        when {
            payload.startsWith("user:") -> {
                // The text after "user:" is passed as the user id, and the scanner closes without
                // resuming.
                UserProfileCardActivity.start(this, payload.removePrefix("user:"))
                finish()
            }
            payload.startsWith("group:") -> showJoinGroupConfirm(payload.removePrefix("group:"))
            else -> {
                // Any other text is shown as is: OK closes the scanner, while back or an outside
                // tap cancels and resumes scanning.
                MaterialAlertDialogBuilder(this)
                    .setMessage(payload)
                    .setPositiveButton(R.string.OK) { _, _ -> finish() }
                    .setOnCancelListener { resumeScanAfterDismiss() }
                    .show()
            }
        }
    }

    private fun showJoinGroupConfirm(gid: String) {
        // The result is used only when its per-group resultCode is 0. The name is trimmed and
        // falls back to gid. E.g. "  Team " becomes "Team"; a member count of 0 or unknown selects
        // the message without a count. A failed lookup still shows the dialog with the generic
        // message.
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(gid), object : V2TIMValueCallback<MutableList<V2TIMGroupInfoResult>> {
            override fun onSuccess(results: MutableList<V2TIMGroupInfoResult>?) {
                val info = results?.firstOrNull()
                    ?.takeIf { it.resultCode == 0 }
                    ?.groupInfo
                val groupName = info?.groupName?.trim().orEmpty().ifEmpty { gid }
                val memberCount = info?.memberCount ?: 0
                val message = if (memberCount > 0) {
                    getString(R.string.im_join_group_confirm_named_count, groupName, memberCount)
                } else {
                    getString(R.string.im_join_group_confirm_named, groupName)
                }
                presentJoinDialog(gid, message)
            }

            override fun onError(code: Int, desc: String?) {
                presentJoinDialog(gid, getString(R.string.im_join_group_confirm))
            }
        })
    }

    private fun presentJoinDialog(gid: String, message: String) {
        // Confirm starts the join; cancel resumes scanning.
        ImUiDialogs.showConfirm(
            this,
            message,
            title = getString(R.string.im_join_group_dialog_title),
            okText = getString(R.string.im_join_group_action),
            onConfirm = { joinGroupAndOpenChat(gid) },
            onCancel = { resumeScanAfterDismiss() }
        )
    }

    private fun resumeScanAfterDismiss() {
        // The latch is cleared 600 ms later even if permission is gone, so gallery picks still
        // work; the preview restarts only while CAMERA is granted.
        mViewBinding.scannerView.postDelayed({
            resultHandled = false
            if (XXPermissions.isGranted(this, Permission.CAMERA)) {
                mViewBinding.scannerView.resume()
            }
        }, 600L)
    }

    private fun joinGroupAndOpenChat(gid: String) {
        // "scan" is the message sent with the join request.
        V2TIMManager.getInstance().joinGroup(gid, "scan", object : V2TIMCallback {
            override fun onSuccess() {
                // After a successful join, sets the group to receive messages; no callback is
                // given, so its outcome is ignored.
                V2TIMManager.getMessageManager()
                    .setGroupReceiveMessageOpt(gid, V2TIMMessage.V2TIM_RECEIVE_MESSAGE, null)
                verifyMembershipAndOpenChat(gid, joinedJustNow = true)
            }

            override fun onError(code: Int, desc: String?) {
                when (code) {
                    // already a member of the group
                    10013 -> {
                        // Already a member: the chat opens without the join broadcast, and the
                        // return skips the resume below.
                        verifyMembershipAndOpenChat(gid, joinedJustNow = false)
                        return
                    }
                    else -> {
                        toast(desc ?: getString(R.string.im_op_failed))
                    }
                }
                // Every other error shows the SDK description or a generic failure, then scanning
                // resumes.
                resumeScanAfterDismiss()
            }
        })
    }

    private fun verifyMembershipAndOpenChat(gid: String, joinedJustNow: Boolean) {
        // Without an IM id the membership check is skipped and the chat opens directly.
        val selfId = ImSdkManager.getImUserId()
        if (selfId.isNullOrEmpty()) {
            openGroupChat(gid)
            return
        }
        V2TIMManager.getGroupManager().getGroupMembersInfo(
            gid,
            listOf(selfId),
            object : V2TIMValueCallback<MutableList<V2TIMGroupMemberFullInfo>> {
                override fun onSuccess(members: MutableList<V2TIMGroupMemberFullInfo>?) {
                    // The first returned entry must match the own id. If it doesn't, a pending
                    // toast is shown and scanning resumes.
                    val self = members?.firstOrNull()?.takeIf { it.userID == selfId }
                    if (self != null) {
                        if (joinedJustNow) {
                            broadcastMemberJoinedAndOpen(gid, self)
                        } else {
                            openGroupChat(gid)
                        }
                    } else {
                        toast(R.string.im_join_group_pending)
                        resumeScanAfterDismiss()
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    // If the lookup fails right after a join, the chat still opens; on the
                    // already-member path the error is reported and scanning resumes.
                    if (joinedJustNow) {
                        openGroupChat(gid)
                    } else {
                        toast(desc ?: getString(R.string.im_op_failed))
                        resumeScanAfterDismiss()
                    }
                }
            }
        )
    }

    private fun broadcastMemberJoinedAndOpen(gid: String, self: V2TIMGroupMemberFullInfo) {
        // Display name: the nickname, then the name card, then the user id, skipping blank values.
        val name = self.nickName?.takeIf { it.isNotBlank() }
            ?: self.nameCard?.takeIf { it.isNotBlank() }
            ?: self.userID.orEmpty()
        // Backslashes are escaped before quotes so the backslashes added for quotes are not
        // doubled; e.g. a"b becomes a\"b inside the JSON string.
        val safeName = name.replace("\\", "\\\\").replace("\"", "\\\"")
        val payload = """{"businessID":"im_member_joined","nickname":"$safeName","userID":"${self.userID.orEmpty()}"}"""
        val customMessage = V2TIMManager.getMessageManager().createCustomMessage(
            payload.toByteArray(Charsets.UTF_8),
            "im_member_joined",
            null
        )
        // If the message could not be created, the send is skipped but the refresh and chat still
        // happen.
        if (customMessage == null) {
            EventBus.getDefault().post(ImConversationRefreshEvent())
            openGroupChat(gid)
            return
        }
        // Sent to group gid with no single receiver, at normal priority, with no offline push
        // info. Success and failure both refresh conversations and open the chat, so a failed
        // broadcast never blocks entry.
        V2TIMManager.getMessageManager().sendMessage(
            customMessage,
            null,
            gid,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(msg: V2TIMMessage?) {
                    EventBus.getDefault().post(ImConversationRefreshEvent())
                    openGroupChat(gid)
                }

                override fun onError(code: Int, desc: String?) {
                    EventBus.getDefault().post(ImConversationRefreshEvent())
                    openGroupChat(gid)
                }

                override fun onProgress(progress: Int) {}
            }
        )
    }

    private fun openGroupChat(gid: String) {
        // Clears the cached avatar for this group before the lookup so a newly fetched face URL
        // can take effect.
        GroupAvatarLoader.invalidate(gid)
        V2TIMManager.getGroupManager().getGroupsInfo(
            listOf(gid),
            object : V2TIMValueCallback<MutableList<V2TIMGroupInfoResult>> {
                override fun onSuccess(results: MutableList<V2TIMGroupInfoResult>?) {
                    val info = results?.firstOrNull()
                        ?.takeIf { it.resultCode == 0 }
                        ?.groupInfo
                    val groupName = info?.groupName?.trim().orEmpty().ifEmpty { gid }
                    val faceUrl = info?.faceUrl?.trim().orEmpty()
                    // A non-empty face URL is stored for the avatar loader and included in the
                    // update event; otherwise the event carries null.
                    if (faceUrl.isNotEmpty()) {
                        GroupAvatarLoader.setCustomFaceUrl(gid, faceUrl)
                        EventBus.getDefault().post(ImGroupInfoUpdatedEvent(gid, groupName, faceUrl))
                    } else {
                        EventBus.getDefault().post(ImGroupInfoUpdatedEvent(gid, groupName, null))
                    }
                    // Passes gid and the resolved name; the error branch below uses gid for both.
                    ChatActivity.start(
                        this@ScanQrActivity,
                        false,
                        gid,
                        groupName
                    )
                    // Finishing removes the scanner so it is no longer in the back stack behind
                    // the chat.
                    finish()
                }

                override fun onError(code: Int, desc: String?) {
                    ChatActivity.start(
                        this@ScanQrActivity,
                        false,
                        gid,
                        gid
                    )
                    finish()
                }
            }
        )
    }
}
