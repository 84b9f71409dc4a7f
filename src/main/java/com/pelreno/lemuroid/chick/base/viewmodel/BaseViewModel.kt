/*
 * Lets a view model act as its own lifecycle owner so EasyHttp requests can be bound to it. The
 * lifecycle is resumed as soon as the object is built and destroyed in onCleared. post routes each
 * request's reply to the given callbacks.
 */
package com.pelreno.lemuroid.chick.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.chick.http.model.BaseResponse

open class BaseViewModel :
    ViewModel(),
    LifecycleOwner {
    private val mLifecycle by lazy { LifecycleRegistry(this) }

    init {
        // Stepping straight from CREATE to RESUME makes the owner active before any post call can
        // run.
        this.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        this.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onCleared() {
        super.onCleared()
        this.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override val lifecycle: Lifecycle
        get() = mLifecycle

    /** Posts [api]; onSuccess gets the reply's data, onError the failure. */
    inline fun <reified T> post(
        api: IRequestApi,
        noinline onError: ((Throwable) -> Unit)? = null,
        noinline onSuccess: ((T?) -> Unit)? = null
    ) {
        EasyHttp.post(this).api(api).request(object : OnHttpListener<BaseResponse<T>?> {
            override fun onHttpSuccess(result: BaseResponse<T>?) {
                // A null reply and a reply whose data is null both reach onSuccess as null.
                onSuccess?.invoke(result?.data)
            }

            override fun onHttpFail(throwable: Throwable) {
                onError?.invoke(throwable)
            }
        })
    }
}
