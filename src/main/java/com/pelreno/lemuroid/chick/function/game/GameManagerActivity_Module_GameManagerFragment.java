/*
 * Registers how GameManagerFragment instances get injected: a subcomponent scoped per fragment and
 * built from GameManagerFragment.Module, whose builder is bound into a map keyed by the fragment's
 * class. A dispatching injector can look up that builder by class and build a fresh subcomponent
 * for each fragment it injects.
 */
package com.pelreno.lemuroid.chick.function.game;

import com.pelreno.lemuroid.lib.injection.PerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = GameManagerActivity_Module_GameManagerFragment.GameManagerFragmentSubcomponent.class)
public abstract class GameManagerActivity_Module_GameManagerFragment {
    /**
     * The private constructor blocks instances; the class is used only for its annotations and
     * abstract binding.
     */
    private GameManagerActivity_Module_GameManagerFragment() {
    }

    @PerFragment
    @Subcomponent(modules = GameManagerFragment.Module.class)
    public interface GameManagerFragmentSubcomponent extends AndroidInjector<GameManagerFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GameManagerFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(GameManagerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GameManagerActivity_Module_GameManagerFragment.GameManagerFragmentSubcomponent.Builder
                    builder);
}
