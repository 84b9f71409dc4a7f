/*
 * Registers injection for TVFavoritesFragment. A PerFragment subcomponent is declared, and its
 * Builder is bound into the class-keyed factory map, so when a favorites fragment is injected the
 * dispatching injector builds a fresh subcomponent and sets the fragment's database and
 * GameInteractor through it.
 */
package com.pelreno.lemuroid.app.tv.main;

import com.pelreno.lemuroid.app.tv.favorites.TVFavoritesFragment;
import com.pelreno.lemuroid.lib.injection.PerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects TVFavoritesFragment.
 */
@dagger.Module(subcomponents = MainTVActivity_Module_TvFavoritesFragment.TVFavoritesFragmentSubcomponent.class)
public abstract class MainTVActivity_Module_TvFavoritesFragment {
    private MainTVActivity_Module_TvFavoritesFragment() {
    }

    /**
     * One subcomponent per injected fragment, so any binding scoped PerFragment is not shared
     * between favorites fragments.
     */
    @PerFragment
    @Subcomponent
    public interface TVFavoritesFragmentSubcomponent extends AndroidInjector<TVFavoritesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TVFavoritesFragment> {
        }
    }

    /**
     * Lookup uses the fragment's exact class as the key.
     */
    @Binds
    @IntoMap
    @ClassKey(TVFavoritesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainTVActivity_Module_TvFavoritesFragment.TVFavoritesFragmentSubcomponent.Builder builder);
}
