/*
 * Registers an injector for GameMenuActivity. The nested PerActivity subcomponent declares no
 * modules of its own, so it can only inject what its parent graph provides. Its Builder is placed
 * into the class-keyed map of AndroidInjector factories under GameMenuActivity.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects GameMenuActivity.
 */
@dagger.Module(subcomponents = LemuroidApplicationModule_GameMenuActivity.GameMenuActivitySubcomponent.class)
public abstract class LemuroidApplicationModule_GameMenuActivity {
    /**
     * Holds only declarations, so the private constructor keeps it from being instantiated.
     */
    private LemuroidApplicationModule_GameMenuActivity() {
    }

    @PerActivity
    @Subcomponent
    public interface GameMenuActivitySubcomponent extends AndroidInjector<GameMenuActivity> {
        /**
         * Inherits create from AndroidInjector.Builder, which seeds the activity and builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GameMenuActivity> {
        }
    }

    /**
     * The key must match GameMenuActivity, the subcomponent's type parameter, for a lookup by
     * class to find this builder.
     */
    @Binds
    @IntoMap
    @ClassKey(GameMenuActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidApplicationModule_GameMenuActivity.GameMenuActivitySubcomponent.Builder builder);
}
