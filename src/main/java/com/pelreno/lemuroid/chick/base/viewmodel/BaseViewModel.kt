package com.pelreno.lemuroid.chick.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel

open class BaseViewModel :
    ViewModel(),
    LifecycleOwner {
    private val mLifecycle by lazy { LifecycleRegistry(this) }

    /**
     * Moves straight to RESUMED on construction, so observers bound to this owner stay active for
     * the ViewModel's whole life.
     */
    init {
        this.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        this.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onCleared() {
        super.onCleared()
        // DESTROYED detaches observers registered with this owner.
        this.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun getLifecycle(): Lifecycle {
        return mLifecycle
    }
}
