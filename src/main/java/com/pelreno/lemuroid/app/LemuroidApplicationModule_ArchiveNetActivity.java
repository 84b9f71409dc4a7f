/*
 * Registers a PerActivity subcomponent for ArchiveNetActivity, fed by ArchiveNetActivity.Module,
 * and binds its builder into the map of injector factories under the ArchiveNetActivity class so
 * injection of that activity reaches it.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.chick.function.archive.ArchiveNetActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects ArchiveNetActivity.
 */
@dagger.Module(subcomponents = LemuroidApplicationModule_ArchiveNetActivity.ArchiveNetActivitySubcomponent.class)
public abstract class LemuroidApplicationModule_ArchiveNetActivity {
    private LemuroidApplicationModule_ArchiveNetActivity() {
    }

    /**
     * AndroidInjector<ArchiveNetActivity> gives the subcomponent its inject method for that one
     * activity type.
     */
    @PerActivity
    @Subcomponent(modules = ArchiveNetActivity.Module.class)
    public interface ArchiveNetActivitySubcomponent extends AndroidInjector<ArchiveNetActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ArchiveNetActivity> {
        }
    }

    /**
     * Exposes the builder as a factory in the class-keyed map; a second entry under the same key
     * would make Dagger reject the map.
     */
    @Binds
    @IntoMap
    @ClassKey(ArchiveNetActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidApplicationModule_ArchiveNetActivity.ArchiveNetActivitySubcomponent.Builder builder);
}
