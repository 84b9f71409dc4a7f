// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by the registry: written from the app's callers.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Rescales a Resources' density so that the screen is designSize dp wide (or high). */
public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /** isBaseOnWidth: the design size is the screen width, else the screen height. */
    public static void autoConvertDensity(Resources resources, float designSize, boolean isBaseOnWidth) {
        if (resources == null || designSize <= 0) return;
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics system = config.systemMetrics();
        float screen = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float density = screen / designSize;
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
