/*
 * Shows toasts through ToastUtils, from either text or a string resource id.
 */
package com.pelreno.lemuroid.chick.base.action;

import androidx.annotation.StringRes;
import com.hjq.toast.ToastUtils;

public interface ToastAction {

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    default void toast(@StringRes int id) {
        ToastUtils.show(id);
    }
}
