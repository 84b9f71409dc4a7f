/*
 * Builds a dialog showing a QR code for a user or a group, whose payload is "user:" or "group:"
 * followed by the ID. show stacks, top to bottom, an optional 48 dp avatar, the name, a 220 dp
 * square code and a hint, with a single close button. encode renders the payload with ZXing's
 * BarcodeEncoder at equal width and height.
 */
package com.pelreno.lemuroid.chick.function.im.qr

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.pelreno.lemuroid.R

/** Shows the QR code that ScanQrActivity reads: "user:<id>" or "group:<id>". */
object MyQrCodeDialog {

    fun showForUser(activity: Activity, imUserId: String, name: String, avatar: String) =
        show(activity, "user:$imUserId", name, avatar, R.string.im_qr_hint_user)

    /**
     * Passes no avatar, so group codes never show one.
     */
    fun showForGroup(activity: Activity, gid: String, name: String) =
        show(activity, "group:$gid", name, null, R.string.im_qr_hint_group)

    internal fun encode(payload: String, size: Int): Bitmap =
        BarcodeEncoder().encodeBitmap(payload, BarcodeFormat.QR_CODE, size, size)

    private fun show(activity: Activity, payload: String, name: String, avatar: String?, hint: Int) {
        val dp = activity.resources.displayMetrics.density
        val box = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val p = (16 * dp).toInt()
            setPadding(p, p, p, p)
        }
        if (!avatar.isNullOrEmpty()) {
            val iv = ImageView(activity)
            box.addView(iv, LinearLayout.LayoutParams((48 * dp).toInt(), (48 * dp).toInt()))
            Glide.with(iv).load(avatar).placeholder(R.drawable.ic_im_default_avatar).into(iv)
        }
        box.addView(TextView(activity).apply { text = name; gravity = Gravity.CENTER })
        val size = (220 * dp).toInt()
        // The bitmap is rendered at the pixel size it is shown at, e.g. 660 px at density 3, so
        // the code is not rescaled.
        box.addView(ImageView(activity).apply { setImageBitmap(encode(payload, size)) }, LinearLayout.LayoutParams(size, size))
        box.addView(TextView(activity).apply { setText(hint); gravity = Gravity.CENTER })
        MaterialAlertDialogBuilder(activity)
            .setView(box)
            .setPositiveButton(R.string.im_qr_close, null)
            .show()
    }
}
