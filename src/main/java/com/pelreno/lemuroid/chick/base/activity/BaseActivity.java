/*
 * Sets up an activity in a fixed order: binding, view model, content view, then initLayout,
 * initView and initData. It also starts activities for a result with one callback per request,
 * stored under a random request code and consumed by the first matching result. On destroy it
 * drops the runnables it posted through HandlerAction.
 */
package com.pelreno.lemuroid.chick.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import com.pelreno.lemuroid.chick.base.action.BundleAction;
import com.pelreno.lemuroid.chick.base.action.ClickAction;
import com.pelreno.lemuroid.chick.base.action.HandlerAction;
import com.pelreno.lemuroid.chick.base.action.KeyboardAction;
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel;
import java.lang.reflect.ParameterizedType;
import java.util.Random;

/**
 * Activity base: VB and VM come from the subclass's type arguments (VB via its static
 * inflate(LayoutInflater), VM from ViewModelProvider), then initLayout, initView, initData run.
 */
public abstract class BaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity
        implements HandlerAction, ClickAction, BundleAction, KeyboardAction {

    protected VB mViewBinding;
    protected VM mViewModel;

    /** Callbacks of startActivityForResult, by request code. */
    private SparseArray<OnActivityCallback> mActivityCallbacks;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The concrete class must extend BaseActivity directly with concrete type arguments, or
        // this cast throws. For extends BaseActivity<SomeBinding, SomeViewModel>, index 0 is
        // SomeBinding and index 1 is SomeViewModel.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            // Calls the binding's static inflate(LayoutInflater), hence the null receiver; a
            // missing or failing method becomes an IllegalStateException and onCreate stops.
            mViewBinding = (VB) ((Class<?>) type.getActualTypeArguments()[0])
                    .getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // ViewModelProvider(this) ties the view model to this activity, so it is reused across
        // configuration changes rather than rebuilt.
        mViewModel = new ViewModelProvider(this).get((Class<VM>) type.getActualTypeArguments()[1]);
        // The content view is set before the hooks run, so initView can use the binding's views.
        setContentView(mViewBinding.getRoot());
        initLayout();
        initView();
        initData();
    }

    protected void initLayout() {
    }

    protected abstract void initView();

    protected abstract void initData();

    public VB getMViewBinding() {
        return mViewBinding;
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityForResult(Class<? extends Activity> clazz, OnActivityCallback callback) {
        startActivityForResult(new Intent(this, clazz), null, callback);
    }

    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    public void startActivityForResult(Intent intent, @Nullable Bundle options, OnActivityCallback callback) {
        if (mActivityCallbacks == null) {
            mActivityCallbacks = new SparseArray<>(1);
        }
        // Request codes must fit in the lower 16 bits
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        // Math.pow(2, 16) is 65536, so codes range from 0 to 65535; the callback waits under that
        // code until a result carrying it arrives.
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        OnActivityCallback callback;
        // A result with a stored callback is consumed: the entry is removed first, so the callback
        // runs once, and super is skipped. Any other code goes to the default handling.
        if (mActivityCallbacks != null && (callback = mActivityCallbacks.get(requestCode)) != null) {
            mActivityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the runnables this activity posted through HandlerAction, so none of them runs
        // after destruction.
        removeCallbacks();
    }

    public interface OnActivityCallback {

        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
