/*
 * Drives app start-up in Robolectric against a StubServer, following each activity's started
 * intent until a phone or pad main screen appears. Each test gets a fresh server, and its base URL
 * goes into the H5Constants.API_BASE_PROPERTY system property before any activity starts; the
 * property is cleared afterwards. The show helper builds and resumes one activity, then advances
 * the main looper's clock so timed hand-offs fire, and can save a PNG of the screen. Other tests
 * check the detour through a stored advert, and check that the update dialog appears only for a
 * higher version.
 */
package com.pelreno.lemuroid.chick.function.launcher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.common.H5Constants
import com.pelreno.lemuroid.chick.entity.AdvertiseEntity
import com.pelreno.lemuroid.chick.entity.CheckUpdateResponseEntity
import com.pelreno.lemuroid.chick.function.main.MainActivity
import com.pelreno.lemuroid.chick.function.main.MainPadActivity
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * Program start from the launcher activity against the stand-in server. With -Dstart.png.dir=DIR
 * each screen reached is saved there as a PNG (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = LemuroidApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private lateinit var server: StubServer
    private lateinit var launcher: Activity

    @Before
    fun startServer() {
        // The server is built first because the property set next takes its base() URL.
        server = StubServer(0, Files.createTempDirectory("stub"), null)
        System.setProperty(H5Constants.API_BASE_PROPERTY, server.base())
    }

    @After
    fun stopServer() {
        // The property is cleared as well as the server stopped, so a later test can't pick up the
        // URL of a stopped server.
        System.clearProperty(H5Constants.API_BASE_PROPERTY)
        server.stop()
    }

    /** Shows [cls] (started by the previous screen), then waits [seconds]; returns the next screen's class. */
    private fun <T : Activity> show(cls: Class<T>, intent: android.content.Intent?, seconds: Long): Activity {
        // setup() takes the activity through create, start and resume, so it is laid out and
        // drawable before the clock advances.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // idleFor moves the paused main looper's virtual clock forward by the given seconds and
        // runs delayed posts that fall due. The launcher gets 2 s and later screens get 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        savePng(activity)
        return activity
    }

    /** Follows the started intents from the launcher to the first main screen. */
    private fun start(): Activity {
        launcher = show(LauncherActivity::class.java, null, 2)
        var activity = launcher
        // Each round reads the intent the current screen started and shows that class with that
        // intent. If a screen starts nothing, nextStartedActivity is null and the next line
        // throws, which fails the test instead of looping.
        while (activity !is MainActivity && activity !is MainPadActivity) {
            val next = shadowOf(activity).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            activity = show(cls, next, 5)
        }
        return activity
    }

    private fun savePng(activity: Activity) {
        // Nothing is saved unless the start.png.dir system property is set.
        val dir = System.getProperty("start.png.dir") ?: return
        val view = activity.window.decorView
        // maxOf(..., 1) keeps the bitmap at least 1×1, because createBitmap rejects a zero width
        // or height.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(dir).mkdirs()
        // A smallestScreenWidthDp of 600 or more adds a -pad suffix, so the phone and tablet runs
        // write different files for the same activity class.
        val pad = activity.resources.configuration.smallestScreenWidthDp >= 600
        File(dir, activity.javaClass.simpleName + (if (pad) "-pad" else "") + ".png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun startReachesPhoneMainScreen() {
        // The w411dp phone qualifier must lead to MainActivity, and the launcher must have
        // finished itself on the way.
        assertEquals(MainActivity::class.java, start().javaClass)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun storedAdvertIsShownBeforeMainScreen() {
        // An advert entity stored in UserInfoUtils makes the launcher start AdvertiseActivity,
        // which must then start MainActivity within its 5 s.
        UserInfoUtils.advertiseInfo =
            JSON.toJSONString(AdvertiseEntity(1, "Ad", 1, "", "", 1, "android", 0, 0, ""))
        val launcher = show(LauncherActivity::class.java, null, 2)
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(AdvertiseActivity::class.java.name, next.component!!.className)
        val advert = show(AdvertiseActivity::class.java, next, 5)
        assertEquals(MainActivity::class.java.name, shadowOf(advert).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    fun tabletReachesPadMainScreen() {
        // The xlarge-land configuration must lead to MainPadActivity.
        assertEquals(MainPadActivity::class.java, start().javaClass)
    }

    @Test
    fun updateDialogOnlyForNewerVersion() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Writes a CheckUpdateResponseEntity straight into the view model's update LiveData, with
        // the given version as its last field and no network call.
        val update = { version: String ->
            main.getMViewModel().mUpdateLiveData.value =
                CheckUpdateResponseEntity("official", "Fixes", 0, "android", "", version)
        }
        // 1.9.2 must not raise a dialog and 1.10.0 must. Plain string order can't produce that,
        // since "1.10.0" sorts before "1.9.2" as text, so versions must be compared part by part
        // as numbers.
        update("1.9.2")
        assertNull(ShadowDialog.getLatestDialog())
        update("1.10.0")
        assertNotNull(ShadowDialog.getLatestDialog())
    }
}
