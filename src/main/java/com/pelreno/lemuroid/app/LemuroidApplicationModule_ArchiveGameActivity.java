/*
 * Links ArchiveGameActivity to a subcomponent of its own: the builder goes into the class-keyed
 * map of injector factories, and each subcomponent it makes carries ArchiveGameActivity.Module
 * together with the PerActivity scope.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.chick.function.archive.ArchiveGameActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects ArchiveGameActivity.
 */
@dagger.Module(subcomponents = LemuroidApplicationModule_ArchiveGameActivity.ArchiveGameActivitySubcomponent.class)
public abstract class LemuroidApplicationModule_ArchiveGameActivity {
    private LemuroidApplicationModule_ArchiveGameActivity() {
    }

    /**
     * PerActivity bindings from the module live as long as one subcomponent, not as long as the
     * whole application.
     */
    @PerActivity
    @Subcomponent(modules = ArchiveGameActivity.Module.class)
    public interface ArchiveGameActivitySubcomponent extends AndroidInjector<ArchiveGameActivity> {
        /**
         * Extends AndroidInjector.Builder, which takes the activity instance itself and builds the
         * injector around it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ArchiveGameActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ArchiveGameActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidApplicationModule_ArchiveGameActivity.ArchiveGameActivitySubcomponent.Builder builder);
}
