/*
 * Registers an injector for GameManagerActivity. The nested subcomponent is declared on this
 * module, scoped with PerActivity, and given the activity's own Module. Its Builder is bound into
 * the class-keyed map of AndroidInjector factories, so dagger-android can find the right injector
 * from the activity's class.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.chick.function.game.GameManagerActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects GameManagerActivity.
 */
@dagger.Module(subcomponents = LemuroidApplicationModule_GameManagerActivity.GameManagerActivitySubcomponent.class)
public abstract class LemuroidApplicationModule_GameManagerActivity {
    /**
     * The class only carries declarations, so the private constructor keeps it from being
     * instantiated.
     */
    private LemuroidApplicationModule_GameManagerActivity() {
    }

    @PerActivity
    @Subcomponent(modules = GameManagerActivity.Module.class)
    public interface GameManagerActivitySubcomponent extends AndroidInjector<GameManagerActivity> {
        /**
         * AndroidInjector.Builder already provides create, which seeds the activity instance and
         * then builds the subcomponent, so the body stays empty.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GameManagerActivity> {
        }
    }

    /**
     * The ClassKey has to name the same activity as the subcomponent's type parameter; otherwise a
     * lookup by GameManagerActivity would reach the wrong builder.
     */
    @Binds
    @IntoMap
    @ClassKey(GameManagerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidApplicationModule_GameManagerActivity.GameManagerActivitySubcomponent.Builder builder);
}
