// Stand-in for Toaster's ToastUtils (com.hjq.toast), not served by the registry: written from the app's callers.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** Shows a short android.widget.Toast on the main thread, replacing the previous one. */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static ToastLogInterceptor sInterceptor;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setInterceptor(ToastLogInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static void show(int id) {
        Context context = context();
        if (context == null) return;
        try {
            show(context.getText(id));
        } catch (Exception e) {
            show(String.valueOf(id));
        }
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        if (sInterceptor != null && sInterceptor.intercept(text)) return;
        Context context = context();
        if (context == null) return;
        MAIN.post(() -> {
            if (sToast != null) sToast.cancel();
            sToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            sToast.show();
        });
    }

    /** The application given to init(), else the running one. */
    private static Context context() {
        if (sApplication == null) {
            try {
                sApplication = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
                // not available: no toast
            }
        }
        return sApplication;
    }
}
