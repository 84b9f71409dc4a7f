// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served by the registry: written from the app's callers.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A plain ConstraintLayout; callers use only the inherited members. */
public class RConstraintLayout extends ConstraintLayout {
    public RConstraintLayout(Context context) {
        super(context);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
