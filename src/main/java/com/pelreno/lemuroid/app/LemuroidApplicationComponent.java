/*
 * Dagger builds one singleton-scoped graph from the support-injection, application and TV modules
 * and injects LemuroidApplication.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.tv.LemuroidTVApplicationModule;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * Root injector of the application; DaggerLemuroidApplicationComponent implements it.
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, LemuroidApplicationModule.class, LemuroidTVApplicationModule.class})
public interface LemuroidApplicationComponent extends AndroidInjector<LemuroidApplication> {
    // LemuroidApplication.applicationInjector calls create(app) on this builder.
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<LemuroidApplication> {
    }
}
