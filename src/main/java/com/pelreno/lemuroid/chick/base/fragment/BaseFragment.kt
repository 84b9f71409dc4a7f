/*
 * Builds the fragment's ViewBinding and ViewModel by reflection from the subclass's generic type
 * arguments, runs initView when the view is created and initData on the first resume after that.
 * onCreateView invokes the static inflate(LayoutInflater) of the second type argument and asks
 * ViewModelProvider for the third. Later resumes go to onActivityResume or
 * onFragmentResume(false), depending on the host activity's lifecycle state. Key and touch events
 * are offered to resumed child BaseFragments, depth first, before this fragment's own key
 * handlers.
 */
package com.pelreno.lemuroid.chick.base.fragment

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.pelreno.lemuroid.chick.base.action.BundleAction
import com.pelreno.lemuroid.chick.base.action.ClickAction
import com.pelreno.lemuroid.chick.base.action.HandlerAction
import com.pelreno.lemuroid.chick.base.action.KeyboardAction
import com.pelreno.lemuroid.chick.base.activity.BaseActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 *    desc   : 项目中的 Fragment 基类
 */
abstract class BaseFragment<A : BaseActivity<*, *>, VB : ViewBinding, VM : BaseViewModel> :
    Fragment(),
    HandlerAction, ClickAction, BundleAction, KeyboardAction {

    /**
     * ViewBinding 视图对象
     */
    val mViewBinding: VB? @JvmName("mViewBinding") get() = _binding

    /**
     * Java-style getter for the same binding; null before onCreateView and after onDestroyView.
     */
    fun getMViewBinding(): VB? = _binding

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding is never held beyond the
     * fragment's view.
     */
    private var _binding: VB? = null

    /** ViewModel 对象 */
    lateinit var mViewModel: VM
        /**
         * Assigned in onCreateView; reading it before the first onCreateView throws
         * UninitializedPropertyAccessException.
         */
        protected set

    /**
     * Activity 对象
     */
    private var activity: A? = null

    /**
     * 根布局View
     */
    private var rootView: View? = null

    /** 是否加载执行过 initData 方法 */
    private var loading = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A erases to BaseActivity, so a host that is not a BaseActivity fails here with
        // ClassCastException.
        this.activity = requireActivity() as A
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reset so that the first onResume after any view recreation runs initData again.
        loading = false
        var actualTypeArguments: Array<out Type?>?
        //获得当前类型
        var superclass: Type? = javaClass.genericSuperclass
        if (superclass is ParameterizedType) {
            try {
                actualTypeArguments = (superclass as ParameterizedType).actualTypeArguments
                // Index 1 is VB; inflate is static, hence the null receiver. The fragment's own
                // layoutInflater is used and no container is passed.
                val method: Method = (actualTypeArguments[1] as Class<*>).getMethod("inflate",
                    LayoutInflater::class.java)
                _binding = method.invoke(null, layoutInflater) as VB
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //创建视图模型对象
        mViewModel = createViewModel()
        return mViewBinding?.let { binding ->
            rootView = binding.root
            initView()
            rootView
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        // Scoped to this fragment, so the same instance is returned across configuration changes.
        val factory = ViewModelProvider(this)
        var superclass = javaClass.genericSuperclass
        // Index 2 is VM; if the direct superclass is not parameterized, this cast throws.
        return factory.get(
            (superclass as ParameterizedType).actualTypeArguments[2] as Class<VM>
        )
    }

    override fun onResume() {
        super.onResume()
        // First resume after view creation: initData runs before onFragmentResume(true).
        if (!loading) {
            loading = true
            initData()
            onFragmentResume(true)
        } else {
            //获取 Activity 当前的生命周期状态
            val state = activity?.lifecycle?.currentState
            // A host in STARTED is treated as still resuming itself, so the resume is credited to
            // the activity; any other state, such as RESUMED, counts as a fragment-level resume.
            if (state == Lifecycle.State.STARTED) {
                //Activity 处于 STARTED 状态，说明是跟随 Activity 恢复
                onActivityResume()
            } else {
                onFragmentResume(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, mViewBinding, getView and findViewById all yield
        // null.
        _binding = null
        rootView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also cleared here, so the next onCreateView and onResume of this instance start a first
        // load again.
        loading = false
        removeCallbacks()
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, getAttachActivity, getContext and getApplication return null, and the
        // start and finish helpers do nothing.
        this.activity = null
    }

    /** 是否已经加载过数据 */
    open fun isLoading(): Boolean = loading

    /**
     * Returns the binding root instead of Fragment's own view field.
     */
    override fun getView(): View? = rootView

    /**
     * 查找View
     */
    override fun <V : View?> findViewById(id: Int): V? {
        return rootView?.findViewById(id)
    }

    /**
     * 获取绑定的 Activity 对象（可能为空）
     */
    open fun getAttachActivity(): A? = activity

    val attachActivity: A? @JvmName("attachActivity") get() = activity

    override fun getBundle(): Bundle? {
        return arguments
    }

    open fun getApplication(): Application? {
        return activity?.application
    }

    /**
     * Returns the host activity rather than Fragment's context, and is null outside attach and
     * detach; startActivity(Class) builds its Intent from this.
     */
    override fun getContext(): Context? {
        return activity
    }

    open fun startActivity(clazz: Class<out Activity?>) {
        startActivity(Intent(getContext(), clazz))
    }

    open fun startActivityForResult(clazz: Class<out Activity?>,
                                    callback: BaseActivity.OnActivityCallback?) {
        activity?.startActivityForResult(clazz, callback)
    }

    open fun startActivityForResult(
        intent: Intent,
        callback: BaseActivity.OnActivityCallback?
    ) {
        activity?.startActivityForResult(intent, null, callback)
    }

    open fun startActivityForResult(
        intent: Intent,
        options: Bundle?,
        callback: BaseActivity.OnActivityCallback?
    ) {
        activity?.startActivityForResult(intent, options, callback)
    }

    open fun finish() {
        activity?.let {
            // Skips hosts that are already finishing or destroyed.
            if (!it.isFinishing && !it.isDestroyed) {
                it.finish()
            }
        }
    }

    /**
     * Fragment 恢复时回调，first 表示是否为首次
     */
    protected open fun onFragmentResume(first: Boolean) {}

    /**
     * 跟随 Activity 恢复时回调
     */
    protected open fun onActivityResume() {}

    /**
     * 初始化一些数据
     */
    protected abstract fun initData()

    /**
     * 初始化控件视图
     */
    protected abstract fun initView()

    /**
     * 分发事件
     */
    open fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // 判断当前获取焦点的 Fragment 会优先消费事件
        for (fragment in childFragmentManager.fragments) {
            // Children that are not BaseFragments, or that are not RESUMED, never see the event.
            if (fragment !is BaseFragment<*, *, *>) {
                continue
            }
            if (fragment.lifecycle.currentState != Lifecycle.State.RESUMED) {
                continue
            }
            // The first child returning true stops dispatch; with two resumed children where the
            // first consumes, neither the second nor this fragment's onKeyDown runs.
            if (fragment.dispatchKeyEvent(event)) {
                return true
            }
        }
        // A null event, or any action other than down or up, returns false.
        return when (event?.action) {
            KeyEvent.ACTION_DOWN -> onKeyDown(event.keyCode, event)
            KeyEvent.ACTION_UP -> onKeyUp(event.keyCode, event)
            else -> false
        }
    }

    /**
     * Same child walk as for keys, but this fragment has no own touch handler, so it returns true
     * only when a descendant consumes.
     */
    open fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        for (fragment in childFragmentManager.fragments) {
            if (fragment !is BaseFragment<*, *, *>) {
                continue
            }
            // 判断当前获取焦点的 Fragment 会优先消费事件
            if (fragment.lifecycle.currentState != Lifecycle.State.RESUMED) {
                continue
            }
            if (fragment.dispatchTouchEvent(event)) {
                return true
            }
        }
        return false
    }

    /**
     * Defaults return false so unhandled keys pass back to the caller.
     */
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    open fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
