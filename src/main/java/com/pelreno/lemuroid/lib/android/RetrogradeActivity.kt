/*
 * Base activity that injects itself through dagger-android when created. It then returns its two
 * injected DispatchingAndroidInjector instances so that AndroidX fragments and framework fragments
 * attached to it can be injected in turn. Subclasses get this by extending it and calling through
 * to onCreate.
 */
package com.pelreno.lemuroid.lib.android

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasFragmentInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/** Activity injected by dagger-android; it hands its dispatchers to its fragments. */
open class RetrogradeActivity : FragmentActivity(), HasSupportFragmentInjector, HasFragmentInjector {
    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var frameworkFragmentInjector: DispatchingAndroidInjector<android.app.Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because restoring fragments there can ask this
        // activity for an injector. At that point the lateinit fields must already be set, or
        // reading them throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns the injected field as is. Calling it before onCreate has run fails because the
     * lateinit field is still unset.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    override fun fragmentInjector(): AndroidInjector<android.app.Fragment> = frameworkFragmentInjector
}
