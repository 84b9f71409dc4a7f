/*
 * Shows a modal message dialog built from R.layout.dialog_guest_bind and forwards its button taps
 * to a caller-supplied listener. showDialog creates the dialog with the mine_dialog style, shows
 * it, then fills in the texts and wires the buttons. A null cancel text removes the cancel button
 * and its divider, leaving a single-button dialog. Closing the dialog after a tap is left to the
 * listener.
 */
package com.pelreno.lemuroid.chick.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelreno.lemuroid.R;

public class DialogUtils {

    public interface OnClickDialogListener {
        void clickOK(Dialog dialog);

        void clickCancel(Dialog dialog);
    }

    /**
     * The listener must be non-null, because both button handlers call it without checking. Each
     * handler receives the same Dialog, so the listener can call dismiss on it.
     */
    public static void showDialog(Context context, String content, String okText, String cancelText, OnClickDialogListener onClickDialogListener) {

        Dialog dialog = new Dialog(context, R.style.mine_dialog);
        // A tap outside the dialog closes it without calling the listener, because no cancel
        // listener is registered here.
        dialog.setCanceledOnTouchOutside(true);
        // The layout is inflated with a null parent, so root layout attributes from the XML are
        // not applied. The dialog's window sizes the view instead.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_guest_bind, null);
        dialog.setContentView(rootView);
        // The dialog is shown before its texts and handlers are set. All of this runs
        // synchronously on the calling thread, so the dialog is filled in before it is drawn.
        dialog.show();
        ((Button)rootView.findViewById(R.id.ok)).setText(okText);
        ((TextView)rootView.findViewById(R.id.content_text)).setText(content);
        rootView.findViewById(R.id.ok).setOnClickListener(v -> {
            onClickDialogListener.clickOK(dialog);
        });
        // With null, the cancel button gets no text or handler and is removed from layout. This is
        // the only way to get a single-button dialog.
        if (cancelText == null) {
            rootView.findViewById(R.id.cancel).setVisibility(View.GONE);
            rootView.findViewById(R.id.hor_line).setVisibility(View.GONE);
        } else {
            ((Button)rootView.findViewById(R.id.cancel)).setText(cancelText);
            rootView.findViewById(R.id.cancel).setOnClickListener(v -> {
                onClickDialogListener.clickCancel(dialog);
            });
        }
    }
}
