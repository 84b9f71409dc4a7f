/*
 * Wires TVHomeFragment into class-keyed injection. The Builder of a PerFragment subcomponent is
 * filed in the factory map under the fragment's class, and each injected home fragment gets its
 * own subcomponent, which sets its database, GameInteractor and SaveSyncManager.
 */
package com.pelreno.lemuroid.app.tv.main;

import com.pelreno.lemuroid.app.tv.home.TVHomeFragment;
import com.pelreno.lemuroid.lib.injection.PerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects TVHomeFragment.
 */
@dagger.Module(subcomponents = MainTVActivity_Module_TvHomeFragment.TVHomeFragmentSubcomponent.class)
public abstract class MainTVActivity_Module_TvHomeFragment {
    private MainTVActivity_Module_TvHomeFragment() {
    }

    /**
     * The subcomponent declares no modules, so all three dependencies come from the parent
     * component's bindings.
     */
    @PerFragment
    @Subcomponent
    public interface TVHomeFragmentSubcomponent extends AndroidInjector<TVHomeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TVHomeFragment> {
        }
    }

    /**
     * Keyed by TVHomeFragment's exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(TVHomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainTVActivity_Module_TvHomeFragment.TVHomeFragmentSubcomponent.Builder builder);
}
