/*
 * Runs a full-screen chat camera: a CameraX controller bound to the activity's lifecycle feeds the
 * preview, a tap on the shutter saves a JPEG and a long press records an MP4 until the finger
 * lifts, both into the cache directory. Either capture ends in showConfirm, which swaps the camera
 * bars for a preview of the file with retake and send actions. Retake deletes the file and returns
 * to the camera; send finishes with RESULT_OK, the absolute path under EXTRA_PATH and the video
 * flag under EXTRA_VIDEO. The camera is bound only once the permission callback finds the camera
 * permission granted.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.view.MotionEvent
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.video.AudioConfig
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.utils.PermissionCallback
import com.pelreno.lemuroid.databinding.ActivityImChatCameraBinding
import java.io.File

/** Chat camera: tap the shutter for a photo, hold it for a video; the confirmed file is the result. */
class ImChatCameraActivity : AppActivity<ActivityImChatCameraBinding, BaseViewModel>() {

    companion object {
        const val EXTRA_PATH = "path"
        const val EXTRA_VIDEO = "video"
    }

    /**
     * Null until bindCamera succeeds; while null, photo, video and flip do nothing, and the flash
     * button only changes its icon and flag.
     */
    private var controller: LifecycleCameraController? = null
    /**
     * Set by startVideo and cleared on the Finalize event, so releasing the shutter after that
     * stops nothing.
     */
    private var recording: Recording? = null
    private var flashOn = false
    /**
     * The file awaiting retake or send; set together with capturedVideo in showConfirm.
     */
    private var captured: File? = null
    private var capturedVideo = false

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        mViewBinding.apply {
            tvHint.text = getString(R.string.im_camera_hint)
            btnConfirmRetake.text = getString(R.string.im_camera_retake)
            btnConfirmSend.text = getString(R.string.im_send)
            btnFlash.setImageResource(R.drawable.ic_im_torch_off)
            recordRing.isVisible = false
            setConfirming(false)
            btnClose.setOnClickListener { finish() }
            btnFlash.setOnClickListener { toggleFlash() }
            btnFlip.setOnClickListener {
                controller?.let {
                    it.cameraSelector = if (it.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                        CameraSelector.DEFAULT_FRONT_CAMERA
                    } else {
                        CameraSelector.DEFAULT_BACK_CAMERA
                    }
                }
            }
            btnShutter.setOnClickListener { takePhoto() }
            // Returning true consumes the long press, so lifting the finger does not also fire the
            // tap and take a photo.
            btnShutter.setOnLongClickListener { startVideo(); true }
            // Releasing the held shutter ends the video.
            btnShutter.setOnTouchListener { _, e ->
                if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) recording?.stop()
                // Returns false so the button still handles the touch itself and its click and
                // long-click detection keep working.
                false
            }
            // Deletes the rejected capture so it does not stay in the cache, then brings the
            // camera bars back.
            btnConfirmRetake.setOnClickListener {
                captured?.delete()
                captured = null
                setConfirming(false)
            }
            btnConfirmSend.setOnClickListener {
                // Does nothing when no capture is pending.
                val f = captured ?: return@setOnClickListener
                setResult(RESULT_OK, Intent().putExtra(EXTRA_PATH, f.absolutePath).putExtra(EXTRA_VIDEO, capturedVideo))
                finish()
            }
        }
    }

    override fun initData() {
        // Both permissions are asked for together, but only the camera one is needed to bind; a
        // denied microphone only makes videos silent.
        XXPermissions.with(this)
            .permission(listOf(Permission.CAMERA, Permission.RECORD_AUDIO))
            .request(object : PermissionCallback() {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (XXPermissions.isGranted(this@ImChatCameraActivity, Permission.CAMERA)) bindCamera()
                }
            })
    }

    private fun bindCamera() {
        // Keeps a repeated grant callback from creating a second controller.
        if (controller != null) return
        // Without a camera or a CameraX implementation the screen just shows no preview.
        controller = runCatching {
            LifecycleCameraController(this).apply {
                setEnabledUseCases(CameraController.IMAGE_CAPTURE or CameraController.VIDEO_CAPTURE)
                bindToLifecycle(this@ImChatCameraActivity)
                mViewBinding.previewView.controller = this
            }
        }.getOrNull()
    }

    private fun toggleFlash() {
        flashOn = !flashOn
        controller?.imageCaptureFlashMode = if (flashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
        mViewBinding.btnFlash.setImageResource(if (flashOn) R.drawable.ic_im_torch_on else R.drawable.ic_im_torch_off)
    }

    /**
     * Files go in cacheDir, named from the current time in milliseconds plus the given extension.
     */
    private fun newFile(ext: String) = File(cacheDir, "im_camera_${System.currentTimeMillis()}$ext")

    private fun takePhoto() {
        val c = controller ?: return
        val f = newFile(".jpg")
        // The controller throws while the camera is not ready.
        runCatching {
            c.takePicture(
                ImageCapture.OutputFileOptions.Builder(f).build(),
                ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    // Callbacks run on the main executor, so showConfirm and toast can touch views
                    // directly.
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) = showConfirm(f, false)

                    override fun onError(exception: ImageCaptureException) = toast(R.string.im_op_failed)
                },
            )
        }.onFailure { toast(R.string.im_op_failed) }
    }

    @SuppressLint("MissingPermission")
    private fun startVideo() {
        val c = controller ?: return
        val f = newFile(".mp4")
        // Audio is on only when RECORD_AUDIO is granted, so a denied microphone still yields a
        // silent video.
        val audio = AudioConfig.create(XXPermissions.isGranted(this, Permission.RECORD_AUDIO))
        recording = runCatching {
            c.startRecording(FileOutputOptions.Builder(f).build(), audio, ContextCompat.getMainExecutor(this)) { e ->
                if (e !is VideoRecordEvent.Finalize) return@startRecording
                recording = null
                mViewBinding.recordRing.isVisible = false
                // A failed finalize deletes the partial file and stays on the camera.
                if (e.hasError()) {
                    f.delete()
                    toast(R.string.im_op_failed)
                } else {
                    showConfirm(f, true)
                }
            }
        }.onFailure { toast(R.string.im_op_failed) }.getOrNull()
        // The ring shows only if startRecording returned a Recording; a throw leaves recording
        // null and the ring hidden.
        mViewBinding.recordRing.isVisible = recording != null
    }

    /** Shows the captured photo or video with retake / send. */
    internal fun showConfirm(file: File, video: Boolean) {
        captured = file
        capturedVideo = video
        setConfirming(true)
        mViewBinding.apply {
            ivConfirmPreview.isVisible = !video
            vvConfirmPreview.isVisible = video
            if (video) {
                vvConfirmPreview.setVideoPath(file.absolutePath)
                // Looping is set once the clip is prepared, so the preview replays until retake or
                // send.
                vvConfirmPreview.setOnPreparedListener { it.isLooping = true }
                vvConfirmPreview.start()
            } else {
                Glide.with(this@ImChatCameraActivity).load(file).into(ivConfirmPreview)
            }
        }
    }

    /**
     * Hiding also stops video playback and hides both previews, so after a retake no clip keeps
     * playing under the camera.
     */
    private fun setConfirming(show: Boolean) {
        mViewBinding.apply {
            if (!show) {
                vvConfirmPreview.stopPlayback()
                ivConfirmPreview.isVisible = false
                vvConfirmPreview.isVisible = false
            }
            confirmOverlay.isVisible = show
            confirmActions.isVisible = show
            cameraTopBar.isVisible = !show
            cameraBottomBar.isVisible = !show
        }
    }

    override fun onDestroy() {
        // Stops a recording still in progress when the screen goes away.
        recording?.stop()
        super.onDestroy()
    }
}
