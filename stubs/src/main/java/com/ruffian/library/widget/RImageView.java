// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served by the registry: written from the app's callers.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/** A plain AppCompatImageView; callers use only the inherited members. */
public class RImageView extends AppCompatImageView {
    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
