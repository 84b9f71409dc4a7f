/*
 * Registers injection for TVSearchFragment. It declares a PerFragment subcomponent and binds its
 * Builder into the class-keyed factory map, so a dispatching injector can find the factory for
 * this fragment class and build a fresh subcomponent for each search fragment.
 */
package com.pelreno.lemuroid.app.tv.main;

import com.pelreno.lemuroid.app.tv.search.TVSearchFragment;
import com.pelreno.lemuroid.lib.injection.PerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects TVSearchFragment.
 */
@dagger.Module(subcomponents = MainTVActivity_Module_TvSearchFragment.TVSearchFragmentSubcomponent.class)
public abstract class MainTVActivity_Module_TvSearchFragment {
    private MainTVActivity_Module_TvSearchFragment() {
    }

    /**
     * No modules are listed, so the fragment's dependencies must be bound in an enclosing
     * component.
     */
    @PerFragment
    @Subcomponent
    public interface TVSearchFragmentSubcomponent extends AndroidInjector<TVSearchFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TVSearchFragment> {
        }
    }

    /**
     * The Builder serves as the map's Factory value; the ClassKey is the exact fragment class used
     * for lookup.
     */
    @Binds
    @IntoMap
    @ClassKey(TVSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainTVActivity_Module_TvSearchFragment.TVSearchFragmentSubcomponent.Builder builder);
}
