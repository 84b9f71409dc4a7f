/*
 * Registers an injector for MainActivity. The nested subcomponent is scoped with PerActivity and
 * draws extra bindings from MainActivity.Module. Its Builder goes into the class-keyed map of
 * AndroidInjector factories, so dagger-android can find it from the activity's class.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects MainActivity.
 */
@dagger.Module(subcomponents = LemuroidApplicationModule_MainActivity.MainActivitySubcomponent.class)
public abstract class LemuroidApplicationModule_MainActivity {
    /**
     * Holds only declarations, so the private constructor keeps it from being instantiated.
     */
    private LemuroidApplicationModule_MainActivity() {
    }

    @PerActivity
    @Subcomponent(modules = MainActivity.Module.class)
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        /**
         * create is inherited from AndroidInjector.Builder: it seeds the MainActivity instance and
         * builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }

    /**
     * The key must name MainActivity, matching the subcomponent's type parameter, for a lookup by
     * class to find this builder.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidApplicationModule_MainActivity.MainActivitySubcomponent.Builder builder);
}
