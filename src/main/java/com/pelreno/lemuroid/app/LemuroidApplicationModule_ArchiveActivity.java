/*
 * Declares the PerActivity subcomponent that injects ArchiveActivity with the bindings of
 * ArchiveActivity.Module, and puts its builder into the map of injector factories keyed by
 * activity class, where a lookup for ArchiveActivity finds it.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.chick.function.archive.ArchiveActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects ArchiveActivity.
 */
@dagger.Module(subcomponents = LemuroidApplicationModule_ArchiveActivity.ArchiveActivitySubcomponent.class)
public abstract class LemuroidApplicationModule_ArchiveActivity {
    /**
     * Private, since only the annotations are read and no instance is made.
     */
    private LemuroidApplicationModule_ArchiveActivity() {
    }

    @PerActivity
    @Subcomponent(modules = ArchiveActivity.Module.class)
    public interface ArchiveActivitySubcomponent extends AndroidInjector<ArchiveActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ArchiveActivity> {
        }
    }

    /**
     * The builder is an AndroidInjector.Factory, so Binds can expose it as one; the ClassKey must
     * be the exact activity class for the lookup to match.
     */
    @Binds
    @IntoMap
    @ClassKey(ArchiveActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidApplicationModule_ArchiveActivity.ArchiveActivitySubcomponent.Builder builder);
}
