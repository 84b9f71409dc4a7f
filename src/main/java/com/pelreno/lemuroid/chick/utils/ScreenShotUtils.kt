/*
 * Captures a View as a Bitmap and saves a Bitmap as a time-stamped JPEG in the device gallery.
 * takeScreenShotOfView measures and lays out the view again at its current size, then copies its
 * drawing cache. saveScreenShotBitmap builds the file name from the current time. On Android 10
 * and later it goes through saveSignImage and MediaStore; on older versions it writes straight
 * into a DCIM folder and then broadcasts a media scan. Both save routes report success as a
 * Boolean, and they catch and print exceptions instead of passing them on.
 */
package com.pelreno.lemuroid.chick.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.View.MeasureSpec
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 截屏
 */
fun takeScreenShotOfView(view: View): Bitmap {
    // The cache must be enabled and built before drawingCache can be read below.
    view.isDrawingCacheEnabled = true
    view.buildDrawingCache()
    // EXACTLY specs at the current width and height keep the measured size equal to what is on
    // screen, so the later crop covers the whole view.
    val widthSpec = MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY)
    val heightSpec = MeasureSpec.makeMeasureSpec(view.height, MeasureSpec.EXACTLY)
    view.measure(widthSpec, heightSpec)
    view.layout(
        view.x.toInt(),
        view.y.toInt(),
        view.x.toInt() + view.measuredWidth,
        view.y.toInt() + view.measuredHeight
    )
    // createBitmap copies the cache region, so the bitmap stays valid after the cache is destroyed
    // below.
    val bitmap = Bitmap.createBitmap(
        view.drawingCache, 0, 0, view.measuredWidth,
        view.measuredHeight
    )
    view.isDrawingCacheEnabled = false
    view.destroyDrawingCache()
    return bitmap
}

fun saveScreenShotBitmap(context: Context, bitmap: Bitmap): Boolean {

    // The name has one-second resolution. Two saves within the same second get the same name.
    val format = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
    val fileName = String.format("Image%s.jpg", format.format(Date(System.currentTimeMillis())))

    var saved = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            // saved turns true only when saveSignImage returns without throwing.
            saveSignImage(context, fileName, bitmap)
            saved = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        val brand = Build.BRAND

        // The brand match is case-sensitive. The listed Huawei spellings and "xiaomi" go to
        // DCIM/Camera, and every other brand goes to the DCIM root.
        var path: String = when (brand) {
            "HuaWei", "Huawei", "huawei" -> {
                Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + fileName
            }

            "xiaomi" -> {
                Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + fileName
            }

            else -> {
                Environment.getExternalStorageDirectory().path + "/DCIM/" + fileName
            }
        }

        val file = File(path)
        // 如果图片存在，则删除
        if (file.exists()) {
            file.delete()
        }
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            // compress reports false when it could not encode, and that value becomes the result.
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            //保存图片后发送广播通知更新数据库
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // If FileOutputStream threw, outputStream is still null, so flush and close are
            // skipped.
            outputStream?.flush()
            outputStream?.close()
        }
        // The scan broadcast is sent whether or not the write succeeded.
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://$path")
            )
        )
    }

    // Returns whether the image was saved.
    return saved
}

/**
 * Creates a MediaStore row, then writes the JPEG into it. Any exception is passed to the caller.
 */
private fun saveSignImage(context: Context, mFileName: String, bm: Bitmap) {
    //新建文件存储
    try {
        val mImageUri: Uri?
        val mContentValues = ContentValues().apply {
            put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                mFileName
            )
            // 适配Android 10
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //文件的相对目录
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    "DCIM/"
                )
            } else {
                val storePath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
                put(MediaStore.Images.Media.DATA, storePath)
            }
            put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG")

        }
        //创建文件
        mImageUri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            mContentValues
        )
        //IO输出数据到创建的文件中
        mImageUri?.let {
            // If openOutputStream returns null, the row exists but no image data is written.
            context.contentResolver.openOutputStream(mImageUri)?.apply {
                bm.compress(Bitmap.CompressFormat.JPEG, 90, this)
                flush()
                close()
            }
        }
    } catch (e: Exception) {
        throw e
    }

}
