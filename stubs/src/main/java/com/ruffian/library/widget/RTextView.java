// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served by the registry: written from the app's callers.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/** A plain AppCompatTextView; callers use only the inherited members. */
public class RTextView extends AppCompatTextView {
    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
