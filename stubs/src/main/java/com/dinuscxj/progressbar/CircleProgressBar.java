// Stand-in for CircleProgressBar (com.dinuscxj.progressbar), not served by the registry: written from the app's callers.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring: a faint full circle and an arc of progress/max degrees starting at the top. */
public class CircleProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    /**
     * Max stays 100 in this stub, since it has no setMax, unlike the library's bar, whose maximum
     * can be changed.
     */
    private int max = 100;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Stroke width and colors are fixed in code here, and the library's own XML styling attributes
     * are not read.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(0x33FFFFFF);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = arc.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(bounds, track);
        canvas.drawArc(bounds, -90, 360f * progress / max, false, arc);
    }
}
