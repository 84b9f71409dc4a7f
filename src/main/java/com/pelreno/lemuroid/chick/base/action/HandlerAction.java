package com.pelreno.lemuroid.chick.base.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Posts to the main thread, tagged with this object so removeCallbacks() drops only its own.
 */
public interface HandlerAction {

    Handler HANDLER = new Handler(Looper.getMainLooper());

    default Handler getHandler() {
        return HANDLER;
    }

    default boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    default boolean postDelayed(Runnable runnable, long delayMillis) {
        return HANDLER.postAtTime(runnable, this, SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
    }

    default void removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this);
    }
}
