/*
 * Makes TVGamesFragment injectable by class lookup. The Builder of its PerFragment subcomponent is
 * put into the class-keyed factory map, so each games fragment gets a new subcomponent that fills
 * its lateinit database and GameInteractor.
 */
package com.pelreno.lemuroid.app.tv.main;

import com.pelreno.lemuroid.app.tv.games.TVGamesFragment;
import com.pelreno.lemuroid.lib.injection.PerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects TVGamesFragment.
 */
@dagger.Module(subcomponents = MainTVActivity_Module_TvGamesFragment.TVGamesFragmentSubcomponent.class)
public abstract class MainTVActivity_Module_TvGamesFragment {
    private MainTVActivity_Module_TvGamesFragment() {
    }

    /**
     * The subcomponent has no modules of its own, so both fields must be bound by an enclosing
     * component.
     */
    @PerFragment
    @Subcomponent
    public interface TVGamesFragmentSubcomponent extends AndroidInjector<TVGamesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TVGamesFragment> {
        }
    }

    /**
     * The Builder already is an AndroidInjector.Factory, so this binding only files it under the
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(TVGamesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainTVActivity_Module_TvGamesFragment.TVGamesFragmentSubcomponent.Builder builder);
}
