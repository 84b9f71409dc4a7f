/*
 * Builds Material alert dialogs for the IM screens: a confirm prompt, two single-field text
 * prompts and a one-item avatar-source picker. Each reports the user's choice only through the
 * callback it is given; the text prompts cap input with a LengthFilter and trim the text before
 * passing it on.
 */
package com.pelreno.lemuroid.chick.function.im.util

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.widget.EditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.pelreno.lemuroid.R

/** The IM screens' confirm and text-input dialogs. */
object ImUiDialogs {

    /** An empty [cancelText] leaves only the confirm button. */
    fun showConfirm(
        activity: Activity,
        message: String,
        title: String? = null,
        okText: String? = null,
        cancelText: String? = null,
        onConfirm: () -> Unit,
        onCancel: (() -> Unit)? = null,
    ) {
        // onCancel runs on the cancel button and also when back or an outside tap cancels the
        // dialog, so the caller gets one callback either way.
        val b = MaterialAlertDialogBuilder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okText ?: activity.getString(R.string.OK)) { _, _ -> onConfirm() }
            .setOnCancelListener { onCancel?.invoke() }
        // Null gives the system Cancel label; non-empty text becomes the label.
        if (cancelText == null || cancelText.isNotEmpty()) {
            b.setNegativeButton(cancelText ?: activity.getString(android.R.string.cancel)) { _, _ -> onCancel?.invoke() }
        }
        b.show()
    }

    fun showInputText(
        activity: Activity,
        title: String,
        defaultText: String?,
        hint: String?,
        maxLength: Int,
        counterMax: Int,
        singleLine: Boolean = true,
        okText: String? = null,
        onConfirm: (String) -> Unit,
    ) {
        val layout = TextInputLayout(activity).apply {
            // A counterMax of zero or less turns the counter off; the counter only displays, while
            // maxLength is what the filter enforces.
            isCounterEnabled = counterMax > 0
            counterMaxLength = counterMax
            this.hint = hint
        }
        val et = EditText(activity).apply {
            isSingleLine = singleLine
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
            setText(defaultText.orEmpty())
        }
        layout.addView(et)
        val pad = (20 * activity.resources.displayMetrics.density).toInt()
        // 20 dp on the sides, half that on top, none at the bottom.
        layout.setPadding(pad, pad / 2, pad, 0)
        MaterialAlertDialogBuilder(activity)
            .setTitle(title)
            .setView(layout)
            .setPositiveButton(okText ?: activity.getString(R.string.OK)) { _, _ -> onConfirm(et.text.toString().trim()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Puts the field straight into the dialog with no counter, hint or padding, and needs only a
     * Context.
     */
    fun showTextForm(
        context: Context,
        title: String,
        defText: String?,
        maxLength: Int,
        multi: Boolean,
        confirmText: String? = null,
        onSure: (String) -> Unit,
    ) {
        val et = EditText(context).apply {
            isSingleLine = !multi
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
            setText(defText.orEmpty())
        }
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setView(et)
            .setPositiveButton(confirmText ?: context.getString(R.string.OK)) { _, _ -> onSure(et.text.toString().trim()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** One choice: pick the group avatar from the album. */
    fun showPickGroupAvatar(activity: Activity, onPick: () -> Unit) {
        // Tapping the single item calls onPick; a list selection closes the dialog by itself.
        MaterialAlertDialogBuilder(activity)
            .setItems(arrayOf(activity.getString(R.string.im_pick_from_album))) { _, _ -> onPick() }
            .show()
    }
}
