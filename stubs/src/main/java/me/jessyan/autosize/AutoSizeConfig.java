// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by the registry: written from the app's callers.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The device screen size in px (from the system metrics, which adaptation never changes). */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** The density and scaled density the system uses, before any adaptation. */
    DisplayMetrics systemMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
