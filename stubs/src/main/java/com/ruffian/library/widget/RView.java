// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served by the registry: written from the app's callers.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain View; callers use only the inherited members. */
public class RView extends View {
    public RView(Context context) {
        super(context);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
