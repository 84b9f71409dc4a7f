/*
 * Builds a dropdown menu from items added through the chainable item calls. It inflates one row
 * per item only when shown, then places the card below an anchor with its right edge aligned to
 * the anchor's. Items stay in the list after showing, so another showAsDropDown rebuilds the same
 * rows plus any added since. Tapping a row runs its action and then dismisses the popup kept in
 * popup.
 */
package com.pelreno.lemuroid.chick.function.im.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.pelreno.lemuroid.R

/**
 * 轻量 PopupWindow 菜单（图标 + 文字，可选红点、可选危险项染色）
 */
class ImPopupMenu(private val context: Context) {

    /**
     * An icon of 0 means no icon. The row then hides the icon frame and the badge, so showBadge
     * only has an effect with a nonzero icon.
     */
    data class Item(
        val icon: Int = 0,
        val label: String,
        val textColor: Int? = null,
        val showBadge: Boolean = false,
        val onClick: () -> Unit,
    )

    private val items = mutableListOf<Item>()
    private var popup: PopupWindow? = null

    fun item(
        icon: Int,
        title: String,
        textColor: Int? = null,
        showBadge: Boolean = false,
        onClick: () -> Unit,
    ): ImPopupMenu {
        items += Item(icon, title, textColor, showBadge, onClick)
        return this
    }

    /** 文字-only 菜单项：不显示图标占位、不显示红点、取消左边距 */
    fun item(label: String, textColor: Int? = null, onClick: () -> Unit): ImPopupMenu {
        items += Item(icon = 0, label = label, textColor = textColor, showBadge = false, onClick = onClick)
        return this
    }

    fun showAsDropDown(anchor: View, xOffsetDp: Int = 0, yOffsetDp: Int = 4) {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.popup_im_menu, null) as MaterialCardView
        val container = root.findViewById<LinearLayout>(R.id.ll_popup)

        for (it in items) {
            val v = inflater.inflate(R.layout.popup_im_menu_item, container, false)
            val flIconWrap = v.findViewById<FrameLayout>(R.id.fl_icon_wrap)
            val ivIcon = v.findViewById<ImageView>(R.id.iv_icon)
            val vBadge = v.findViewById<View>(R.id.v_item_badge)
            val tvLabel = v.findViewById<TextView>(R.id.tv_label)
            if (it.icon != 0) {
                flIconWrap.visibility = View.VISIBLE
                ivIcon.visibility = View.VISIBLE
                ivIcon.setImageResource(it.icon)
                vBadge.visibility = if (it.showBadge) View.VISIBLE else View.GONE
            } else {
                // Hiding the wrap frame also hides the icon inside it. The label's start margin is
                // zeroed only when its layout params are LinearLayout ones.
                flIconWrap.visibility = View.GONE
                vBadge.visibility = View.GONE
                (tvLabel.layoutParams as? LinearLayout.LayoutParams)?.marginStart = 0
            }
            tvLabel.text = it.label
            // With a null textColor, the label keeps the color from the item layout.
            it.textColor?.let { c -> tvLabel.setTextColor(c) }
            // The item's action runs first, then dismiss closes the popup and clears the
            // reference.
            v.setOnClickListener { _ -> it.onClick(); dismiss() }
            container.addView(v)
        }

        // Measuring before the window exists supplies the measuredWidth used for the horizontal
        // offset below.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val w = PopupWindow(root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        w.isOutsideTouchable = true
        w.isFocusable = true
        w.setBackgroundDrawable(ColorDrawable(0x00000000))
        w.elevation = 8f * context.resources.displayMetrics.density
        w.animationStyle = R.style.ImPopupAnim
        popup = w

        val d = context.resources.displayMetrics.density
        // 菜单右边缘与锚点右边缘对齐
        val xOff = -((root.measuredWidth - anchor.width).coerceAtLeast(0)) - (xOffsetDp * d).toInt()
        val yOff = (yOffsetDp * d).toInt()
        // Example: with a menu 200 px wide, an anchor 80 px wide, density 2, xOffsetDp 0 and
        // yOffsetDp 4, xOff is -120 and yOff is 8. A menu narrower than the anchor gets no shift,
        // and a positive xOffsetDp moves it further left.
        popup?.showAsDropDown(anchor, xOff, yOff, Gravity.TOP or Gravity.START)
    }

    /**
     * Calling this when nothing is shown does nothing.
     */
    fun dismiss() { popup?.dismiss(); popup = null }

    /**
     * Resolves a color int that can be passed as textColor for destructive items.
     */
    fun textColorDanger(): Int = ContextCompat.getColor(context, R.color.im_unread_red)
}
