/*
 * Puts TVGameActivity into the class-keyed map of injector factories. The Builder of a
 * per-activity subcomponent is bound under TVGameActivity's class, so a dispatching injector can
 * look up that class and inject each new activity through its own subcomponent.
 */
package com.pelreno.lemuroid.app.tv;

import com.pelreno.lemuroid.app.tv.game.TVGameActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects TVGameActivity.
 */
@dagger.Module(subcomponents = LemuroidTVApplicationModule_TvGameActivity.TVGameActivitySubcomponent.class)
public abstract class LemuroidTVApplicationModule_TvGameActivity {
    /**
     * The private constructor blocks instances, because Dagger only reads the annotations.
     */
    private LemuroidTVApplicationModule_TvGameActivity() {
    }

    @PerActivity
    @Subcomponent
    public interface TVGameActivitySubcomponent extends AndroidInjector<TVGameActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TVGameActivity> {
        }
    }

    /**
     * The Builder is itself an AndroidInjector.Factory, so this abstract binding needs no body;
     * the ClassKey is the map key it is filed under.
     */
    @Binds
    @IntoMap
    @ClassKey(TVGameActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidTVApplicationModule_TvGameActivity.TVGameActivitySubcomponent.Builder builder);
}
