/*
 * Shows a full-screen preview of either an image or a video, and lets the user save a displayed
 * image to the shared Pictures collection. The companion's start functions build the Intent.
 * initView reads the Intent and either loads the image with Glide or hands a Uri to the VideoView,
 * and it keeps the image source in fields for later saving. Saving starts at the button, passes a
 * permission check on older Android versions, then goes into runSave, which loads, downscales and
 * writes the bitmap on a worker thread and reports back on the UI thread.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.MediaController
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.utils.PermissionCallback
import com.pelreno.lemuroid.databinding.ActivityMediaPreviewBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MediaPreviewActivity : AppActivity<ActivityMediaPreviewBinding, BaseViewModel>() {

    override fun initView() {
        val imageUrlOrPath = intent.getStringExtra(EXTRA_URL).orEmpty()
        // A missing type extra falls back to TYPE_IMAGE, and any other value, not only TYPE_VIDEO,
        // takes the video branch.
        val mediaType = intent.getIntExtra(EXTRA_TYPE, TYPE_IMAGE)
        val isLocalFile = intent.getBooleanExtra(EXTRA_LOCAL_FILE, false)

        mViewBinding.ivClose.setOnClickListener {
            finish()
        }

        when (mediaType) {
            TYPE_IMAGE -> {
                // saveImageToGallery and loadImageBitmap read these fields later; for video they
                // keep their empty defaults.
                imageSource = imageUrlOrPath
                imageIsLocal = isLocalFile
                mViewBinding.photoView.visibility = View.VISIBLE
                mViewBinding.btnSaveImage.visibility = View.VISIBLE
                // Glide gets a File for local paths so the string is not treated as a URL.
                val model: Any = if (isLocalFile) File(imageUrlOrPath) else imageUrlOrPath
                Glide.with(this).load(model).into(mViewBinding.photoView)
                mViewBinding.btnSaveImage.setOnClickListener {
                    saveImageToGallery()
                }
            }
            else -> {
                mViewBinding.videoView.visibility = View.VISIBLE
                // A path starting with "/" goes through FileProvider even when the local flag is
                // false; anything else, such as an http address, is parsed straight into a Uri.
                val uri = when {
                    isLocalFile -> {
                        // 本地文件，使用FileProvider
                        val file = File(imageUrlOrPath)
                        // getUriForFile throws if this authority matches no FileProvider declared
                        // for the app.
                        FileProvider.getUriForFile(
                            this,
                            "${applicationContext.packageName}.fileprovider",
                            file
                        )
                    }
                    imageUrlOrPath.startsWith("/") -> {
                        // 本地文件路径
                        val file = File(imageUrlOrPath)
                        FileProvider.getUriForFile(
                            this,
                            "${applicationContext.packageName}.fileprovider",
                            file
                        )
                    }
                    else -> Uri.parse(imageUrlOrPath)
                }
                mViewBinding.videoView.setVideoURI(uri)
                val mediaController = MediaController(this)
                mediaController.setAnchorView(mViewBinding.videoView)
                mViewBinding.videoView.setMediaController(mediaController)
                mViewBinding.videoView.start()
            }
        }
    }

    override fun initData() {
    }

    /**
     * Source and locality of the image in view; an empty source makes saving fail at once with a
     * toast.
     */
    private var imageSource: String = ""
    private var imageIsLocal: Boolean = false

    private fun saveImageToGallery() {
        val src = imageSource
        if (src.isEmpty()) {
            toast(R.string.im_save_failed)
            return
        }
        // Before Android Q, writing to public Pictures needs WRITE_EXTERNAL_STORAGE; from Q on,
        // the MediaStore insert needs none, so saving starts directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                runSave(this)
                return
            }
            XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(object : PermissionCallback() {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // Saving runs only when every requested permission was granted; a denial
                        // shows no toast.
                        if (allGranted) runSave(this@MediaPreviewActivity)
                    }
                })
        } else {
            runSave(this)
        }
    }

    /** 控制写入时的最长边，超出时等比缩小 */
    private fun downscaleForSaveIfNeeded(bitmap: Bitmap, maxSide: Int = 4096): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        // Invalid sizes and bitmaps already within maxSide are returned as the same object, so the
        // caller must compare identity before recycling.
        if (w <= 0 || h <= 0) return bitmap
        val biggestSide = maxOf(w, h)
        if (biggestSide <= maxSide) return bitmap
        // The longest side becomes maxSide and the ratio is kept: 8192x2048 gives scale 0.5 and
        // 4096x1024; coerceAtLeast keeps a very thin side from reaching zero.
        val scale = maxSide.toFloat() / biggestSide
        val nw = (w * scale).toInt().coerceAtLeast(1)
        val nh = (h * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, nw, nh, true)
    }

    @Throws(IOException::class)
    private fun saveImageMediaStoreQ(bitmap: Bitmap, name: String, nowSec: Long) {
        // The row is inserted with IS_PENDING set to 1, which hides it from other apps until the
        // bytes are written; RELATIVE_PATH puts it in an app-named subfolder of Pictures.
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "HappyChick",
            )
            put(MediaStore.Images.Media.DATE_ADDED, nowSec)
            put(MediaStore.Images.Media.DATE_MODIFIED, nowSec)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        // A null insert becomes an exception so runSave reports failure.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IllegalStateException("insert null")
        try {
            contentResolver.openOutputStream(uri)?.use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out)) {
                    throw IllegalStateException("compress failed")
                }
                out.flush()
            } ?: throw IllegalStateException("no stream")
            // Clearing IS_PENDING publishes the finished image, with its modified time in seconds.
            ContentValues().apply {
                put(MediaStore.Images.Media.IS_PENDING, 0)
                put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
            }.also { contentResolver.update(uri, it, null, null) }
        } catch (e: Throwable) {
            // Any failure after the insert deletes the pending row so no empty entry remains, then
            // rethrows; a failing delete is ignored so the first error survives.
            runCatching { contentResolver.delete(uri, null, null) }
            throw e
        }
    }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    private fun saveImagePreQ(bitmap: Bitmap, name: String) {
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val dir = File(root, "HappyChick")
        // Writes straight into the same app-named subfolder of public Pictures, creating it when
        // absent.
        if (!dir.exists() && !dir.mkdirs()) throw IllegalStateException("mkdir failed")
        val dest = File(dir, name)
        FileOutputStream(dest).use { out ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out)) {
                throw IllegalStateException("compress failed")
            }
            out.flush()
        }
        // Scanning registers the file with the media database so galleries list it.
        MediaScannerConnection.scanFile(
            this,
            arrayOf(dest.absolutePath),
            arrayOf("image/jpeg"),
            null,
        )
    }

    /**
     * Must run off the UI thread, since submit().get() blocks until Glide finishes. copy returns a
     * new bitmap, so runSave can recycle it without touching the one Glide returned; a null config
     * falls back to ARGB_8888.
     */
    private fun loadImageBitmap(): Bitmap? {
        return if (imageIsLocal) {
            val f = File(imageSource)
            // A missing local file yields null, which runSave reports as a failed save.
            if (!f.exists()) return null
            try {
                Glide.with(applicationContext).asBitmap().load(f).submit().get()
                    .let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
            } catch (_: Throwable) {
                // When Glide fails on a local file, the path is decoded directly, which may also
                // return null; remote loads have no fallback.
                BitmapFactory.decodeFile(imageSource)
            }
        } else {
            try {
                Glide.with(applicationContext).asBitmap().load(imageSource).submit().get()
                    .let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
            } catch (_: Throwable) {
                null
            }
        }
    }

    companion object {
        /**
         * Extra keys and type codes shared by the start functions and initView.
         */
        private const val EXTRA_URL = "url"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_LOCAL_FILE = "local_file"
        private const val TYPE_IMAGE = 1
        private const val TYPE_VIDEO = 2

        /**
         * 在后台线程解码、缩放并写入系统相册，结果通过 toast 提示。
         */
        private fun runSave(activity: MediaPreviewActivity) {
            // Disabling the button stops a second tap from starting a parallel save; every exit
            // path re-enables it on the UI thread.
            activity.mViewBinding.btnSaveImage.isEnabled = false
            Thread {
                val bitmap: Bitmap = try {
                    activity.loadImageBitmap() ?: throw IllegalStateException("bitmap null")
                } catch (_: Throwable) {
                    activity.runOnUiThread {
                        activity.mViewBinding.btnSaveImage.isEnabled = true
                        activity.toast(R.string.im_save_failed)
                    }
                    return@Thread
                }
                val toSave = activity.downscaleForSaveIfNeeded(bitmap)
                try {
                    // The name comes from the current milliseconds, while nowSec is in seconds as
                    // the MediaStore date columns use.
                    val name = "im_${System.currentTimeMillis()}.jpg"
                    val nowSec = System.currentTimeMillis() / 1000
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activity.saveImageMediaStoreQ(toSave, name, nowSec)
                    } else {
                        activity.saveImagePreQ(toSave, name)
                    }
                    activity.runOnUiThread {
                        activity.mViewBinding.btnSaveImage.isEnabled = true
                        activity.toast(R.string.im_image_saved)
                    }
                } catch (_: Throwable) {
                    activity.runOnUiThread {
                        activity.mViewBinding.btnSaveImage.isEnabled = true
                        activity.toast(R.string.im_save_failed)
                    }
                } finally {
                    // The scaled bitmap is recycled only when it is a separate object, then the
                    // source, so neither is freed twice and both are released on success or
                    // failure.
                    if (toSave !== bitmap && !toSave.isRecycled) {
                        toSave.recycle()
                    }
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                }
            }.start()
        }

        fun startImage(
            ctx: Context,
            urlOrPath: String,
            isLocalFile: Boolean = false,
        ) {
            // isLocalFile decides whether initView loads the string as a File or as a URL.
            val intent = Intent(ctx, MediaPreviewActivity::class.java)
            intent.putExtra(EXTRA_URL, urlOrPath)
            intent.putExtra(EXTRA_TYPE, TYPE_IMAGE)
            intent.putExtra(EXTRA_LOCAL_FILE, isLocalFile)
            ctx.startActivity(intent)
        }

        fun startVideo(ctx: Context, pathOrUrl: String) {
            val isLocalFile = pathOrUrl.startsWith("/") || !pathOrUrl.startsWith("http")
            val intent = Intent(ctx, MediaPreviewActivity::class.java)
            intent.putExtra(EXTRA_URL, pathOrUrl)
            intent.putExtra(EXTRA_TYPE, TYPE_VIDEO)
            intent.putExtra(EXTRA_LOCAL_FILE, isLocalFile)
            ctx.startActivity(intent)
        }
    }
}
