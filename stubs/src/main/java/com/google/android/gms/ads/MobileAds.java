// Stand-in for Google Mobile Ads (com.google.android.gms.ads), a service not usable here: no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /** Completes at once (on the main thread). */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }

    public static String getVersion() {
        return "0.0.0 (stand-in)";
    }

    public static void registerWebView(WebView webView) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // no ads are requested, so test device ids change nothing
    }
}
