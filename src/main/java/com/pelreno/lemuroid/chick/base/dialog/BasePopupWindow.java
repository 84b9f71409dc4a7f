/*
 * Builds a BasePopupWindow from settings collected on a Builder, whose subclass inflates the
 * content view and wires its views. create makes a full-width, wrap-height popup that takes focus,
 * accepts outside touches and has a transparent background. showAsDropDown creates the popup on
 * first use, shows it under the anchor and then calls the show listeners. Dismiss listeners
 * receive the popup itself.
 */
package com.pelreno.lemuroid.chick.base.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import com.pelreno.lemuroid.chick.base.action.AnimAction;
import com.pelreno.lemuroid.chick.base.action.ClickAction;
import com.pelreno.lemuroid.chick.base.action.HandlerAction;
import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down window built by a Builder subclass that inflates its layout and wires its views.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }

    public interface OnShowListener {
        void onShow(BasePopupWindow popupWindow);
    }

    public interface OnDismissListener {
        void onDismiss(BasePopupWindow popupWindow);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ClickAction, HandlerAction {

        private final Context mContext;
        private BasePopupWindow mPopupWindow;
        /**
         * Null until setContentView runs, and findViewById needs it set.
         */
        private View mContentView;
        private int mAnimStyle = AnimAction.ANIM_DEFAULT;
        private final List<OnShowListener> mOnShowListeners = new ArrayList<>();
        private final List<OnDismissListener> mOnDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(int id) {
            // The throwaway FrameLayout parent lets the root's layout parameters be resolved,
            // while attachToRoot false keeps the view unattached.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setAnimStyle(int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            mOnShowListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mOnDismissListeners.add(listener);
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        public Context getContext() {
            return mContext;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(int id) {
            return mContext.getString(id);
        }

        @Override
        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        /**
         * Each call makes a new popup and replaces mPopupWindow, and a later showAsDropDown uses
         * the newest one.
         */
        public BasePopupWindow create() {
            mPopupWindow = new BasePopupWindow(mContext);
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // ColorDrawable(0) is fully transparent, so the content view supplies any visible
            // background.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            // ANIM_DEFAULT (-1) keeps the popup's default animation; any other value is passed to
            // setAnimationStyle.
            if (mAnimStyle != AnimAction.ANIM_DEFAULT) {
                mPopupWindow.setAnimationStyle(mAnimStyle);
            }
            // The listener list is read at dismiss time, so listeners added after create still
            // run.
            mPopupWindow.setOnDismissListener(() -> {
                for (OnDismissListener listener : mOnDismissListeners) {
                    listener.onDismiss(mPopupWindow);
                }
            });
            return mPopupWindow;
        }

        public boolean isShowing() {
            return mPopupWindow != null && mPopupWindow.isShowing();
        }

        public BasePopupWindow showAsDropDown(View anchor) {
            if (mPopupWindow == null) {
                create();
            }
            mPopupWindow.showAsDropDown(anchor);
            // Show listeners run in the order added after every showAsDropDown, not only the
            // first.
            for (OnShowListener listener : mOnShowListeners) {
                listener.onShow(mPopupWindow);
            }
            return mPopupWindow;
        }

        public void dismiss() {
            // Does nothing before create.
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        }
    }
}
