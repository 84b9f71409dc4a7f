// Stand-in for XXPermissions (com.hjq.permissions), not served by the registry: written from the app's callers.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Android runtime permissions: already granted ones are reported at once; others are asked
 * through the activity (ActivityCompat.requestPermissions via its result registry) and reported.
 */
public final class XXPermissions {
    private static final AtomicInteger KEYS = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions permission(List<String> list) {
        permissions.addAll(list);
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) if (!isGranted(context, p)) return false;
        return true;
    }

    /** Opens the app's system settings page, where the denied permissions can be granted. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // The list is ignored and the app details page always opens, while XXPermissions picks the
        // settings page that fits the given permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(context, p)) missing.add(p);
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Activity activity = findActivity(context);
        if (activity instanceof ComponentActivity) {
            ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
            ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
            holder[0] = registry.register("XXPermissions#" + KEYS.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        holder[0].unregister();
                        report(activity, callback);
                    });
            // Special permissions such as SYSTEM_ALERT_WINDOW or WRITE_SETTINGS go through the
            // runtime dialog here too, whereas XXPermissions opens their own settings pages.
            holder[0].launch(missing.toArray(new String[0]));
        } else {
            // no activity whose result registry can ask: reported as denied
            callback.onDenied(missing, false);
        }
    }

    /** Reports the current state: granted ones to onGranted, denied ones to onDenied. */
    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) (isGranted(activity, p) ? granted : denied).add(p);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = true;
            // never is true only when every denied permission lacks a rationale; XXPermissions
            // reports it when any one is denied for good.
            for (String p : denied) never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            callback.onDenied(denied, never);
        }
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
