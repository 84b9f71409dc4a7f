// Stand-in for Google Mobile Ads (com.google.android.gms.ads), a service not usable here: no ad is ever filled.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
