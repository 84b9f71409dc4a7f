/*
 * Shows a group's avatar in an ImageView, trying in order a URL cached by group id, a URL the
 * caller passes in, the group's faceUrl from Tencent IM group info, and finally a grid image built
 * from up to nine member face URLs. Load sets the view's tag to the group id, and every
 * asynchronous step checks that tag before touching the view, so a view rebound to another group
 * ignores late results. Fetched and prefetched URLs go into the cache, and invalidate removes an
 * entry so the next load asks the server again. The mosaic is drawn on a background thread because
 * its cell images are fetched with blocking calls, and the result is posted back to the main
 * thread.
 */
package com.pelreno.lemuroid.chick.function.im.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelreno.lemuroid.R
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.math.ceil

/**
 * Resolves group avatars using Tencent IM group info, falling back to a composited mosaic of
 * member face URLs. Face URLs are cached by group id.
 */
object GroupAvatarLoader {

  /**
   * A single worker, so mosaics are built one at a time in the order they are requested.
   */
  private val io = Executors.newSingleThreadExecutor()
  private val main = Handler(Looper.getMainLooper())
  /**
   * Read and written both from IM callbacks and from callers, hence a concurrent map.
   */
  private val customFaceCache = ConcurrentHashMap<String, String>()

  fun invalidate(groupId: String) {
    if (groupId.isNotEmpty()) {
      customFaceCache.remove(groupId)
    }
  }

  /** Caches a custom avatar URL for the group. */
  fun setCustomFaceUrl(groupId: String, url: String) {
    // Blank URLs are ignored, so this cannot erase a cached entry; invalidate does that.
    val u = url.trim()
    if (groupId.isNotEmpty() && u.isNotEmpty()) {
      customFaceCache[groupId] = u
    }
  }

  fun peekFaceUrl(groupId: String): String? {
    if (groupId.isEmpty()) return null
    return customFaceCache[groupId]?.takeIf { it.isNotEmpty() }
  }

  fun load(
    imageView: ImageView,
    groupId: String,
    prefetchedFaceUrl: String? = null,
  ) {
    if (groupId.isEmpty()) return
    // Marks which group currently owns the view, for the stale checks below.
    imageView.tag = groupId
    // Cancels any Glide request still pending for this view, so an earlier load cannot overwrite
    // the new avatar; the default avatar shows while the new one resolves.
    Glide.with(imageView).clear(imageView)
    imageView.setImageResource(R.drawable.ic_im_default_avatar)

    val cachedCustom = customFaceCache[groupId]?.trim().orEmpty()
    // A cached URL wins over a prefetched one, and a prefetched URL is stored only when nothing is
    // cached yet.
    val customUrl = when {
      cachedCustom.isNotEmpty() -> cachedCustom
      !prefetchedFaceUrl.isNullOrBlank() -> {
        val u = prefetchedFaceUrl.trim()
        customFaceCache[groupId] = u
        u
      }
      else -> ""
    }
    if (customUrl.isNotEmpty()) {
      main.post {
        if (imageView.tag != groupId) return@post
        Glide.with(imageView)
          .load(customUrl)
          .placeholder(R.drawable.ic_im_default_avatar)
          .error(R.drawable.ic_im_default_avatar)
          .into(imageView)
      }
      return
    }

    V2TIMManager.getGroupManager().getGroupsInfo(
      listOf(groupId),
      object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
        override fun onSuccess(results: List<V2TIMGroupInfoResult>) {
          if (imageView.tag != groupId) return
          // Only the first result counts, and only when its resultCode is 0; otherwise the mosaic
          // path runs.
          val info = results.firstOrNull()?.takeIf { it.resultCode == 0 }?.groupInfo
          val faceUrl = info?.faceUrl?.trim().orEmpty()
          if (faceUrl.isNotEmpty()) {
            customFaceCache[groupId] = faceUrl
            main.post {
              if (imageView.tag != groupId) return@post
              Glide.with(imageView)
                .load(faceUrl)
                .placeholder(R.drawable.ic_im_default_avatar)
                .error(R.drawable.ic_im_default_avatar)
                .into(imageView)
            }
            return
          }
          fetchMembersAndCompose(imageView, groupId)
        }

        override fun onError(code: Int, desc: String?) {
          // Any failure to get group info falls back to the member mosaic.
          fetchMembersAndCompose(imageView, groupId)
        }
      },
    )
  }

  private fun fetchMembersAndCompose(imageView: ImageView, groupId: String) {
    // Reads the first page of members of every role (starting sequence 0).
    V2TIMManager.getGroupManager().getGroupMemberList(
      groupId,
      V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL,
      0L,
      object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
        override fun onSuccess(result: V2TIMGroupMemberInfoResult) {
          if (imageView.tag != groupId) return
          // At most nine faces are used; a member without a face becomes an empty string, which
          // draws a grey placeholder cell instead of being skipped.
          val urls = result.memberInfoList.orEmpty().take(9).map {
            it.faceUrl?.trim().orEmpty()
          }
          io.execute {
            // Uses the application context, so the blocking Glide loads on the worker thread are
            // not tied to the view.
            val bmp = composeMosaic(imageView.context.applicationContext, urls)
            main.post {
              if (imageView.tag != groupId) return@post
              if (bmp != null) {
                imageView.setImageBitmap(bmp)
              } else {
                imageView.setImageResource(R.drawable.ic_im_groups)
              }
            }
          }
        }

        override fun onError(code: Int, desc: String?) {
          // If the member list fails, the generic groups icon is shown.
          main.post {
            if (imageView.tag != groupId) return@post
            imageView.setImageResource(R.drawable.ic_im_groups)
          }
        }
      },
    )
  }

  /**
   * Draws a 144px square grid and must run off the main thread, because each cell blocks on a
   * Glide load; an empty list gives only the plain background. For five URLs: 3 columns and 2
   * rows, gap 5.76, cell (144 - 23.04) / 3 = 40.32, used height 97.92, startY 23.04.
   */
  fun composeMosaic(context: Context, urls: List<String>): Bitmap? {
    val canvasSize = 144
    if (urls.isEmpty()) return bitmapDefaultGroup(canvasSize)

    val count = urls.size
    val gapOuter = canvasSize * 0.04f
    var cols = colsForCount(count)
    val rows = ceil(count.toDouble() / cols).toInt()
    val cellInner = ((canvasSize - gapOuter * (cols + 1)) / cols)
    val usedH = rows * cellInner + gapOuter * (rows + 1)
    val startY = (canvasSize - usedH) / 2f
    val out = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    canvas.drawColor(android.graphics.Color.parseColor("#FF3A3A42"))

    // Rounds each cell's corners by 15% of its side.
    val cornerR = cellInner * 0.15f
    val pFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      isFilterBitmap = true
    }
    val paintPlaceholder = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = android.graphics.Color.parseColor("#FF555560")
    }

    for (i in 0 until count) {
      val rIdx = i / cols
      val cIdx = i % cols
      // The last row may be shorter; centre it horizontally.
      val rowLen = if (rIdx == rows - 1) (count - cols * rIdx) else cols
      val contentW = rowLen * cellInner + gapOuter * (rowLen + 1)
      val startX = (canvasSize - contentW) / 2f
      val left = startX + gapOuter + cIdx * (cellInner + gapOuter)
      val top = startY + gapOuter + rIdx * (cellInner + gapOuter)
      val right = left + cellInner
      val bottom = top + cellInner
      val url = urls[i]
      // The cell size is truncated, for example 40.32 becomes a 40px request.
      val bmp = loadCellBitmap(context, url, cellInner.toInt())
      val rect = RectF(left, top, right, bottom)
      val clip = Path().apply {
        addRoundRect(rect, cornerR, cornerR, Path.Direction.CW)
      }
      // Save and restore keep each rounded clip limited to its own cell.
      canvas.save()
      canvas.clipPath(clip)
      if (bmp != null) {
        // A null source rect scales the whole bitmap into the cell.
        canvas.drawBitmap(bmp, null, rect, pFill)
      } else {
        canvas.drawRect(rect, paintPlaceholder)
      }
      canvas.restore()
    }
    return out
  }

  private fun loadCellBitmap(context: Context, url: String, size: Int): Bitmap? {
    if (url.isEmpty()) return null
    return try {
      // get() blocks until the image arrives; any exception gives null and a placeholder cell.
      Glide.with(context)
        .asBitmap()
        .load(url)
        .submit(size, size)
        .get()
    } catch (_: Exception) {
      null
    }
  }

  private fun bitmapDefaultGroup(size: Int): Bitmap {
    val b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val c = Canvas(b)
    c.drawColor(android.graphics.Color.parseColor("#FF3A3A42"))
    return b
  }

  /**
   * One URL uses 1 column, two to four use 2, and more use 3; three URLs give 2 rows, with the
   * single cell of the second row centred.
   */
  private fun colsForCount(n: Int): Int = when {
    n <= 1 -> 1
    n <= 4 -> 2
    else -> 3
  }
}
