// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served by the registry: written from the app's callers.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/** A plain AppCompatEditText; callers use only the inherited members. */
public class REditText extends AppCompatEditText {
    public REditText(Context context) {
        super(context);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
