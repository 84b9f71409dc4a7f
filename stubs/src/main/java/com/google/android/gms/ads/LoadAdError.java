// Stand-in for Google Mobile Ads (com.google.android.gms.ads), a service not usable here: no ad is ever filled.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

}
