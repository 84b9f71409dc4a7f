// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http;

import android.util.Log;
import com.hjq.http.request.HttpRequest;
import org.json.JSONArray;
import org.json.JSONObject;

/** Request logging to logcat, when EasyConfig's log switch is on. */
public final class EasyLog {
    private static final String TAG = "EasyHttp";

    private EasyLog() {
    }

    public static void printLog(HttpRequest<?> request, String log) {
        if (EasyConfig.getInstance().isLogEnabled() && log != null) Log.d(TAG, log);
    }

    /** Logs the text, indented when it is a JSON object or array. */
    public static void printJson(HttpRequest<?> request, String json) {
        if (!EasyConfig.getInstance().isLogEnabled() || json == null) return;
        String text = json;
        try {
            String t = json.trim();
            if (t.startsWith("{")) text = new JSONObject(t).toString(2);
            else if (t.startsWith("[")) text = new JSONArray(t).toString(2);
        } catch (Exception ignored) {
            // not JSON: logged as is
        }
        Log.d(TAG, text);
    }
}
