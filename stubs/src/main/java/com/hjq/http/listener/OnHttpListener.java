// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.listener;

/**
 * Result callback, called on the main thread. The parse type is this listener's type argument.
 * onSucceed/onFail are the older names; the new ones forward to them unless overridden.
 */
public interface OnHttpListener<T> {
    default void onHttpSuccess(T result) {
        onSucceed(result);
    }

    default void onHttpFail(Throwable throwable) {
        onFail(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
    }

    default void onSucceed(T result) {
    }

    default void onFail(Exception e) {
    }
}
