/*
 * Loads URLs, bitmaps, resources or files into an ImageView through Glide, tied to the view's
 * lifecycle, with center-crop plus circle or rounded-corner transforms.
 */
package com.pelreno.lemuroid.chick.utils

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelreno.lemuroid.chick.app.ActivityManager

import java.io.File

/**
 * imageView.load变形拓展
 */

fun ImageView.load(url: String) {
  Glide.with(this).load(url).centerCrop().into(this)
}

fun ImageView.load(bitmap: Bitmap) {
  Glide.with(this).load(bitmap).centerCrop().into(this)
}

/**
 * 圆形加载,路径url
 */
fun ImageView.loadCircle(url: String?) {
  Glide.with(this).load(url).centerCrop().circleCrop().into(this)
}

/**
 * 圆形加载,资源图片R.drawable.r
 */
fun ImageView.loadCircle(imageResource: Int) {
  Glide.with(this).load(imageResource).centerCrop().circleCrop().into(this)
}


/**
 *     圆角加载，url网络图片，bitmap位图,file文件图片，conner圆角大小(dp)，errorImage失败占位图资源图片
 */
fun ImageView.loadRoundRectangle(url: String?, conner: Int, errorImage: Int? = null) {
  // The corner size is converted from dp to pixels with the display density and rounded; for
  // example, 8 dp at density 2.75 gives 8 * 2.75 + 0.5 = 22.5, truncated to 22 px.
  var options = RequestOptions().transform(
    CenterCrop(),
    RoundedCorners((conner * ActivityManager.getInstance().application.resources.displayMetrics.density + 0.5f).toInt())
  )
  // With no errorImage, neither a placeholder nor an error image is set; otherwise the same
  // resource serves as both.
  errorImage?.let {
    options = options.error(it).placeholder(it)
  }
  Glide.with(this).load(url).apply(options).into(this)
}


fun ImageView.loadRoundRectangle(bitmap: Bitmap, conner: Int, errorImage: Int? = null) {
  var options = RequestOptions().transform(
    CenterCrop(),
    RoundedCorners((conner * ActivityManager.getInstance().application.resources.displayMetrics.density + 0.5f).toInt())
  )
  errorImage?.let {
    options = options.error(it).placeholder(it)
  }
  Glide.with(this).load(bitmap).apply(options).into(this)
}

fun ImageView.loadRoundRectangle(bitmap: File, conner: Int, errorImage: Int? = null) {
  var options = RequestOptions().transform(
    CenterCrop(),
    RoundedCorners((conner * ActivityManager.getInstance().application.resources.displayMetrics.density + 0.5f).toInt())
  )
  errorImage?.let {
    options = options.error(it).placeholder(it)
  }
  Glide.with(this).load(bitmap).apply(options).into(this)
}

/**
 * Plain-function form of the url overload that takes the view as a parameter and requires an error
 * image.
 */
fun loadRoundRectangle(view: ImageView, url: String?, conner: Int, errorImage: Int) =
  view.loadRoundRectangle(url, conner, errorImage)
