// Stand-in for PhotoView (com.github.chrisbanes.photoview), not served by the registry: written from the app's callers.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView showing the image fitted to the view (no zoom gestures; callers only load into it). */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
