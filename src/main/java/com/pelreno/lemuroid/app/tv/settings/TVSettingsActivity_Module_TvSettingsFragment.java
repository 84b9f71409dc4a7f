/*
 * Registers a per-fragment subcomponent that injects TVSettingsFragment through dagger.android.
 * The @Binds @IntoMap @ClassKey method puts the subcomponent's builder into the injector-factory
 * map under TVSettingsFragment.class, where a lookup by the fragment's class finds it. The private
 * constructor keeps the module from being instantiated.
 */
package com.pelreno.lemuroid.app.tv.settings;

import com.pelreno.lemuroid.lib.injection.PerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects TVSettingsFragment.
 */
@dagger.Module(subcomponents = TVSettingsActivity_Module_TvSettingsFragment.TVSettingsFragmentSubcomponent.class)
public abstract class TVSettingsActivity_Module_TvSettingsFragment {
    private TVSettingsActivity_Module_TvSettingsFragment() {
    }

    @PerFragment
    @Subcomponent
    public interface TVSettingsFragmentSubcomponent extends AndroidInjector<TVSettingsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TVSettingsFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(TVSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TVSettingsActivity_Module_TvSettingsFragment.TVSettingsFragmentSubcomponent.Builder builder);
}
