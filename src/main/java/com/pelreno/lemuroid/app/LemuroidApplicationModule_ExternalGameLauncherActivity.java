/*
 * Declares the subcomponent that injects ExternalGameLauncherActivity and binds its builder into
 * the class-keyed injector-factory map. The subcomponent lists no module, so the activity receives
 * only bindings from the parent graph plus the PerActivity scope.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects ExternalGameLauncherActivity.
 */
@dagger.Module(subcomponents = LemuroidApplicationModule_ExternalGameLauncherActivity.ExternalGameLauncherActivitySubcomponent.class)
public abstract class LemuroidApplicationModule_ExternalGameLauncherActivity {
    /**
     * Never instantiated; it exists for the annotations.
     */
    private LemuroidApplicationModule_ExternalGameLauncherActivity() {
    }

    /**
     * With no modules, anything this activity needs must already be bound in the application
     * graph.
     */
    @PerActivity
    @Subcomponent
    public interface ExternalGameLauncherActivitySubcomponent extends AndroidInjector<ExternalGameLauncherActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ExternalGameLauncherActivity> {
        }
    }

    /**
     * Keyed by ExternalGameLauncherActivity.class so lookups for that activity find this builder.
     */
    @Binds
    @IntoMap
    @ClassKey(ExternalGameLauncherActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidApplicationModule_ExternalGameLauncherActivity.ExternalGameLauncherActivitySubcomponent.Builder builder);
}
