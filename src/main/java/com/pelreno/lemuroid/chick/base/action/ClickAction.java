/*
 * Routes clicks from several views to the implementer's onClick and skips null views; onClick
 * defaults to a no-op, so implementers override it only when needed.
 */
package com.pelreno.lemuroid.chick.base.action;

import android.view.View;

/**
 * Click handling: views given to setOnClickListener report to onClick.
 */
public interface ClickAction extends View.OnClickListener {

    <V extends View> V findViewById(int id);

    default void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    default void onClick(View view) {
    }
}
