// Stand-in for Google Mobile Ads (com.google.android.gms.ads), a service not usable here: no ad is ever filled.
package com.google.android.gms.ads.initialization;

/** Status passed to the initialization listener; no adapters exist. */
public final class InitializationStatus {
}
