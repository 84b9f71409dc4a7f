// Stand-in for BannerViewPager (com.zhpan.bannerview), not served by the registry: written from the app's callers.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import java.util.List;

/**
 * A FrameLayout holding a ViewPager2 and a slider indicator at the bottom. After create() it turns
 * to the next page every 3 s while the given lifecycle is resumed; refreshData sets the pages.
 */
public class BannerViewPager<T> extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager2 viewPager;
    private final Indicator indicator;
    private BaseBannerAdapter<T> adapter;
    private boolean resumed = true;
    /**
     * Touch does not pause turning in this stub, unlike the library, which stops the loop while
     * the banner is pressed.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = adapter != null ? adapter.getItemCount() : 0;
            // Going from the last page to the first scrolls back across every page, while the
            // library loops by default and keeps scrolling forward.
            if (count > 1 && resumed) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (12 * getResources().getDisplayMetrics().density));
        lp.gravity = Gravity.BOTTOM;
        lp.bottomMargin = lp.height;
        addView(indicator, lp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.invalidate();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Indicator widths in px: normal and checked. */
    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicator.normalWidth = normalWidth;
        indicator.checkedWidth = checkedWidth;
        indicator.invalidate();
        return this;
    }

    /** Auto-turning pauses while the lifecycle is not resumed and stops when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                resumed = true;
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                resumed = false;
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                removeCallbacks(turn);
            }
        });
        resumed = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        return this;
    }

    public void create() {
        viewPager.setAdapter(adapter);
        removeCallbacks(turn);
        postDelayed(turn, INTERVAL);
    }

    public void refreshData(List<? extends T> list) {
        if (adapter == null) return;
        adapter.setData(list);
        indicator.requestLayout();
        indicator.invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager.getAdapter() != null) {
            removeCallbacks(turn);
            postDelayed(turn, INTERVAL);
        }
    }

    /** Rounded bars, one per page, the current one checkedWidth wide. */
    private final class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        int normalWidth;
        int checkedWidth;

        Indicator(Context context) {
            super(context);
            float d = getResources().getDisplayMetrics().density;
            normalWidth = (int) (8 * d);
            checkedWidth = (int) (8 * d);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = adapter != null ? adapter.getItemCount() : 0;
            if (count < 2) return;
            float h = 4 * getResources().getDisplayMetrics().density;
            float gap = h * 2;
            int current = viewPager.getCurrentItem();
            float total = normalWidth * (count - 1) + checkedWidth + gap * (count - 1);
            float x = (getWidth() - total) / 2f;
            float top = (getHeight() - h) / 2f;
            for (int i = 0; i < count; i++) {
                float w = i == current ? checkedWidth : normalWidth;
                paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
                rect.set(x, top, x + w, top + h);
                canvas.drawRoundRect(rect, h / 2, h / 2, paint);
                x += w + gap;
            }
        }
    }
}
