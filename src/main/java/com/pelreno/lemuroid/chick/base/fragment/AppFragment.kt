/*
 * Application-level fragment base that adds ToastAction to BaseFragment and requires the host to
 * be an AppActivity; binding, view model and resume handling all come from BaseFragment.
 */
package com.pelreno.lemuroid.chick.base.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.pelreno.lemuroid.chick.base.action.ToastAction
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel

/**
 *    desc   : 应用层的 Fragment
 */
abstract class AppFragment<A : AppActivity<*, *>, VB : ViewBinding, VM : BaseViewModel> :
    BaseFragment<A, VB, VM>(), ToastAction {

    /**
     * Only defers to the parent; subclasses overriding it should still call super.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
