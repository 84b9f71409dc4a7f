// Stand-in for Toaster's ToastLogInterceptor (com.hjq.toast), not served by the registry: written from the app's callers.
package com.hjq.toast;

import android.util.Log;

/** Sees every toast before it is shown: logs it, and may stop it by returning true. */
public class ToastLogInterceptor {

    /** True stops the toast. By default logs the text (when logging is on) and lets it through. */
    public boolean intercept(CharSequence text) {
        if (isLogEnable()) printToast(text);
        return false;
    }

    protected void printToast(CharSequence text) {
        Log.i("ToastUtils", String.valueOf(text));
    }

    protected boolean isLogEnable() {
        return false;
    }
}
