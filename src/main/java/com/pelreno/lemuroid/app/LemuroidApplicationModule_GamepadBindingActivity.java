/*
 * Wires GamePadBindingActivity into dagger-android: the module declares a PerActivity-scoped
 * subcomponent and binds its Builder into the map of injector factories keyed by activity class,
 * so injecting that activity looks up this builder to build the subcomponent.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects GamePadBindingActivity.
 */
@dagger.Module(subcomponents = LemuroidApplicationModule_GamepadBindingActivity.GamePadBindingActivitySubcomponent.class)
public abstract class LemuroidApplicationModule_GamepadBindingActivity {
    private LemuroidApplicationModule_GamepadBindingActivity() {
    }

    @PerActivity
    @Subcomponent
    public interface GamePadBindingActivitySubcomponent extends AndroidInjector<GamePadBindingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GamePadBindingActivity> {
        }
    }

    /**
     * Dagger implements this; the Builder is exposed as the factory type the map holds.
     */
    @Binds
    @IntoMap
    @ClassKey(GamePadBindingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidApplicationModule_GamepadBindingActivity.GamePadBindingActivitySubcomponent.Builder builder);
}
