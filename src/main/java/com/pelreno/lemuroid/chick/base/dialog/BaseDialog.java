/*
 * Builds a BaseDialog from settings collected on a Builder, whose subclass inflates the content
 * view and wires its views. Setters record values and return the subclass type for chaining.
 * create applies them to a new dialog with the mine_dialog theme and a full-width, wrap-height
 * window. show creates the dialog on first use and reuses it afterwards. Dismiss listeners receive
 * the BaseDialog itself.
 */
package com.pelreno.lemuroid.chick.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatDialog;
import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.chick.base.action.AnimAction;
import com.pelreno.lemuroid.chick.base.action.ClickAction;
import com.pelreno.lemuroid.chick.base.action.HandlerAction;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog built by a Builder subclass that inflates its layout and wires its views.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ClickAction, HandlerAction {

        private final Context mContext;
        private BaseDialog mDialog;
        /**
         * Null until setContentView runs, and findViewById needs it set.
         */
        private View mContentView;
        private int mAnimStyle = AnimAction.ANIM_DEFAULT;
        private int mGravity = android.view.Gravity.CENTER;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        /**
         * Listeners run in the order they were added.
         */
        private final List<OnDismissListener> mOnDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(int id) {
            // Inflating against a throwaway FrameLayout with attachToRoot false lets the root's
            // layout parameters be read without attaching the view anywhere.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setAnimStyle(int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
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

        public void startActivity(Intent intent) {
            // A non-activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            if (!(mContext instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }

        /**
         * Each call builds a new dialog and replaces mDialog, so settings changed after create
         * take effect only on a later create.
         */
        public BaseDialog create() {
            mDialog = new BaseDialog(mContext, R.style.mine_dialog);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            // The list is read when the dialog is dismissed, so listeners added after create are
            // still called.
            mDialog.setOnDismissListener(d -> {
                for (OnDismissListener listener : mOnDismissListeners) {
                    listener.onDismiss(mDialog);
                }
            });
            Window window = mDialog.getWindow();
            // With a null window, the gravity, size and animation are left as the theme sets them.
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(mGravity);
                // ANIM_DEFAULT (-1) keeps the theme's window animations; any other value, such as
                // ANIM_BOTTOM, is applied.
                if (mAnimStyle != AnimAction.ANIM_DEFAULT) {
                    window.setWindowAnimations(mAnimStyle);
                }
            }
            return mDialog;
        }

        public boolean isCreated() {
            return mDialog != null;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        /**
         * The first show creates the dialog, and later calls show the same instance.
         */
        public BaseDialog show() {
            if (!isCreated()) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            // Does nothing before create.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }
    }
}
