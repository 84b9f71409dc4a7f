/*
 * Registers injection for TVGamePadBindingActivity. It declares a PerActivity subcomponent with no
 * extra modules and binds its Builder into the class-keyed factory map, so a dispatching injector
 * can find the factory for that activity class and set its inputDeviceManager.
 */
package com.pelreno.lemuroid.app.tv;

import com.pelreno.lemuroid.app.tv.input.TVGamePadBindingActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects TVGamePadBindingActivity.
 */
@dagger.Module(subcomponents = LemuroidTVApplicationModule_TvGamePadBindingActivity.TVGamePadBindingActivitySubcomponent.class)
public abstract class LemuroidTVApplicationModule_TvGamePadBindingActivity {
    private LemuroidTVApplicationModule_TvGamePadBindingActivity() {
    }

    /**
     * The subcomponent lists no modules, so everything it injects must come from the enclosing
     * component's bindings.
     */
    @PerActivity
    @Subcomponent
    public interface TVGamePadBindingActivitySubcomponent extends AndroidInjector<TVGamePadBindingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TVGamePadBindingActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(TVGamePadBindingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidTVApplicationModule_TvGamePadBindingActivity.TVGamePadBindingActivitySubcomponent.Builder builder);
}
