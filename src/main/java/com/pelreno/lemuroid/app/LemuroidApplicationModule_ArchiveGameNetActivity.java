/*
 * Provides the injector for ArchiveGamesNetActivity: the builder of a PerActivity subcomponent
 * using ArchiveGamesNetActivity.Module is bound into the injector-factory map under that activity
 * class.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.chick.function.archive.ArchiveGamesNetActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects ArchiveGamesNetActivity.
 */
@dagger.Module(subcomponents = LemuroidApplicationModule_ArchiveGameNetActivity.ArchiveGamesNetActivitySubcomponent.class)
public abstract class LemuroidApplicationModule_ArchiveGameNetActivity {
    /**
     * No instances are made; the class exists for its annotations.
     */
    private LemuroidApplicationModule_ArchiveGameNetActivity() {
    }

    @PerActivity
    @Subcomponent(modules = ArchiveGamesNetActivity.Module.class)
    public interface ArchiveGamesNetActivitySubcomponent extends AndroidInjector<ArchiveGamesNetActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ArchiveGamesNetActivity> {
        }
    }

    /**
     * The key is ArchiveGamesNetActivity.class, the real activity, even though the holder class is
     * spelled ArchiveGameNet.
     */
    @Binds
    @IntoMap
    @ClassKey(ArchiveGamesNetActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidApplicationModule_ArchiveGameNetActivity.ArchiveGamesNetActivitySubcomponent.Builder builder);
}
