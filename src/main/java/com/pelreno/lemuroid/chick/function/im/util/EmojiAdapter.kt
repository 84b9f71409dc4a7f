/*
 * Shows each string of `emojis` as a centred text cell in a grid and passes the tapped string to
 * onPick.
 */
package com.pelreno.lemuroid.chick.function.im.util

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelreno.lemuroid.R

/** Simple emoji grid adapter. */
class EmojiAdapter(
  private val emojis: List<String>,
  private val onPick: (String) -> Unit,
) : RecyclerView.Adapter<EmojiAdapter.VH>() {

  class VH(val tv: TextView) : RecyclerView.ViewHolder(tv)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
    val tv = TextView(parent.context).apply {
      textSize = 22f
      gravity = android.view.Gravity.CENTER
      // Padding here is in raw pixels, not dp.
      setPadding(8, 8, 8, 8)
      setTextColor(ContextCompat.getColor(parent.context, R.color.im_emoji_grid_text))
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
      )
    }
    return VH(tv)
  }

  override fun getItemCount() = emojis.size

  override fun onBindViewHolder(holder: VH, position: Int) {
    holder.tv.text = emojis[position]
    holder.tv.setOnClickListener {
      // Reads the item by the position captured at bind time; the adapter itself never changes
      // `emojis`.
      onPick(emojis[position])
    }
  }
}
