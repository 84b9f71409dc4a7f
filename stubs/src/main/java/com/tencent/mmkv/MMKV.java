// Stand-in for MMKV (com.tencent.mmkv), whose real library is native: a SharedPreferences file per id.
package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/** Key-value store "mmkv_<id>" in the app's shared preferences. */
public final class MMKV {
    private static Context sContext;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Optional: the store otherwise uses the running application. Returns the storage root. */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String id) {
        return new MMKV(context().getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /** Stages the value; commit() (or apply()) on the result writes it. */
    public SharedPreferences.Editor putString(String key, String value) {
        return prefs.edit().putString(key, value);
    }

    private static Context context() {
        if (sContext == null) {
            try {
                sContext = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("MMKV.initialize(Context) was not called", e);
            }
            if (sContext == null) throw new IllegalStateException("MMKV.initialize(Context) was not called");
        }
        return sContext;
    }
}
