/*
 * Registers the injector for GameActivity: a module-less PerActivity subcomponent whose builder is
 * bound into the class-keyed injector-factory map, so GameActivity draws its dependencies from the
 * application graph.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects GameActivity.
 */
@dagger.Module(subcomponents = LemuroidApplicationModule_GameActivity.GameActivitySubcomponent.class)
public abstract class LemuroidApplicationModule_GameActivity {
    /**
     * Not meant to be instantiated.
     */
    private LemuroidApplicationModule_GameActivity() {
    }

    /**
     * No module is listed, so only parent bindings and the PerActivity scope apply.
     */
    @PerActivity
    @Subcomponent
    public interface GameActivitySubcomponent extends AndroidInjector<GameActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GameActivity> {
        }
    }

    /**
     * The GameActivity key selects this builder.
     */
    @Binds
    @IntoMap
    @ClassKey(GameActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidApplicationModule_GameActivity.GameActivitySubcomponent.Builder builder);
}
