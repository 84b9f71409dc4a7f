/*
 * Checks that a photo and a video confirmed in ImChatCameraActivity reach ChatActivity and are
 * sent as image and video messages to the peer. The IM SDK is initialised and two accounts log in
 * one after the other, which leaves emu_a as the current user chatting with emu_b. The local
 * capture function runs one round: it taps the camera button, builds the camera screen from the
 * started intent, puts a written file into its confirm overlay, presses send, and returns the
 * result to the chat. showConfirm is called directly with that file instead of a capture.
 */
package com.pelreno.lemuroid.chick.function.im

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.function.im.chat.ChatActivity
import com.pelreno.lemuroid.chick.function.im.chat.ImChatCameraActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import java.io.File
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat's camera button: the camera screen's confirmed photo or video is sent to the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ImChatCameraTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Six random characters make the account ids differ between test instances.
     */
    private val run = UUID.randomUUID().toString().take(6)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun capturedPhotoAndVideoAreSentAsImageAndVideoMessages() {
        V2TIMManager.getInstance().initSDK(app, 0, V2TIMSDKConfig())
        V2TIMManager.getInstance().login("emu_b$run", "sig", null)
        // The last login decides the current user. emu_b has logged in once, so it exists as a
        // chat target.
        V2TIMManager.getInstance().login("emu_a$run", "sig", null)
        // With the permission the camera is bound, which fails here: there is no camera device.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val chat = Robolectric.buildActivity(ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtra("type", 1).putExtra("target", "emu_b$run")).setup().get()
        idle()

        fun capture(name: String, video: Boolean, retakeFirst: Boolean = false) {
            chat.findViewById<View>(R.id.btn_attach_camera).performClick()
            // nextStartedActivityForResult keeps the request with its intent, and receiveResult
            // below needs that intent to deliver the answer.
            val started = shadowOf(chat).nextStartedActivityForResult.intent
            assertEquals(ImChatCameraActivity::class.java.name, started.component!!.className)
            val cam = Robolectric.buildActivity(ImChatCameraActivity::class.java, started).setup().get()
            val b = cam.mViewBinding
            // The confirm overlay stays hidden until there is a file to confirm.
            assertFalse(b.confirmOverlay.isVisible)
            val f = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
            if (retakeFirst) {
                val old = File(app.cacheDir, "old_$name").apply { writeBytes(byteArrayOf(1)) }
                // The retake path: a first file is shown, then discarded.
                cam.showConfirm(old, video)
                assertTrue(b.confirmOverlay.isVisible)
                b.btnConfirmRetake.performClick()
                assertFalse(b.confirmOverlay.isVisible)
                // Retake hides the overlay and deletes the discarded file, so only the second file
                // can be sent.
                assertFalse(old.exists())
            }
            cam.showConfirm(f, video)
            // The video preview is visible only when the confirmed file is a video.
            assertEquals(video, b.vvConfirmPreview.isVisible)
            b.btnConfirmSend.performClick()
            assertTrue(cam.isFinishing)
            val result = shadowOf(cam).resultIntent
            assertEquals(f.absolutePath, result.getStringExtra(ImChatCameraActivity.EXTRA_PATH))
            // Hands the camera's result code and intent back to the chat as the answer to the
            // request it started.
            shadowOf(chat).receiveResult(started, shadowOf(cam).resultCode, result)
            idle()
        }

        capture("p.jpg", video = false, retakeFirst = true)
        capture("v.mp4", video = true)
        // The last two messages are the two sends, photo first, matching the order of capture.
        val sent = chat.mViewModel.messages.value!!.takeLast(2)
        assertEquals(listOf(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO), sent.map { it.elemType })
        assertTrue(sent.all { it.userID == "emu_b$run" && it.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC })
    }
}
