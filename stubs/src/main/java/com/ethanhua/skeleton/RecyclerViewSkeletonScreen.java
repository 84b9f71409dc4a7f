// Stand-in for Skeleton (com.ethanhua.skeleton), not served by the registry: written from the app's callers.
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder rows: show() puts count copies of the placeholder layout in the list (pulsing when
 * shimmer is on), hide() puts the real adapter back.
 */
public class RecyclerViewSkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final PlaceholderAdapter placeholder;
    private final boolean frozen;
    /** While frozen, touches (scrolls, clicks) on the placeholder rows are swallowed. */
    private final RecyclerView.OnItemTouchListener touchBlocker = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, android.view.MotionEvent e) {
            return true;
        }
    };

    private RecyclerViewSkeletonScreen(Builder b) {
        recyclerView = b.recyclerView;
        actualAdapter = b.adapter;
        frozen = b.frozen;
        placeholder = new PlaceholderAdapter(b.layout, b.count, b.shimmer, b.duration);
    }

    public void show() {
        // A null list makes show and hide do nothing here, where the library uses the list without
        // a check.
        if (recyclerView == null) return;
        recyclerView.setAdapter(placeholder);
        recyclerView.removeOnItemTouchListener(touchBlocker);
        // Freezing here swallows touches with an intercepting listener, while the library freezes
        // the list's layout instead.
        if (frozen) recyclerView.addOnItemTouchListener(touchBlocker);
    }

    public void hide() {
        if (recyclerView == null) return;
        recyclerView.removeOnItemTouchListener(touchBlocker);
        // The real adapter comes back only while the placeholder is still set, whereas the library
        // restores it unconditionally.
        if (recyclerView.getAdapter() == placeholder) recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> adapter;
        private int count = 10;
        private int layout;
        private boolean shimmer = true;
        private boolean frozen = true;
        private int duration = 1000;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The real adapter, put back by hide(). */
        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /** The placeholder row layout. */
        public Builder load(int layoutRes) {
            this.layout = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** The shimmer's slant; the pulse used here has none, so it is not used. */
        public Builder angle(int angle) {
            return this;
        }

        /** Frozen: the list takes no touches while the skeleton shows. */
        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        /** One shimmer pass, in ms. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layout;
        private final int count;
        private final boolean shimmer;
        private final int duration;

        PlaceholderAdapter(int layout, int count, boolean shimmer, int duration) {
            this.layout = layout;
            this.count = count;
            this.shimmer = shimmer;
            this.duration = duration;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            if (shimmer) {
                // Rows fade between alpha 1 and 0.4 rather than showing the library's sweeping
                // shimmer highlight.
                ObjectAnimator pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f);
                pulse.setDuration(duration);
                pulse.setRepeatCount(ValueAnimator.INFINITE);
                pulse.setRepeatMode(ValueAnimator.REVERSE);
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        pulse.start();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        pulse.cancel();
                        v.setAlpha(1f);
                    }
                });
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
