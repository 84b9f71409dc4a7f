/*
 * Ties BattleModeActivity to its own PerActivity subcomponent built with
 * BattleModeActivity.Module, and places that subcomponent's builder into the injector-factory map
 * under the BattleModeActivity class.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects BattleModeActivity.
 */
@dagger.Module(subcomponents = LemuroidApplicationModule_BattleActivity.BattleModeActivitySubcomponent.class)
public abstract class LemuroidApplicationModule_BattleActivity {
    /**
     * Private constructor; only the annotations matter.
     */
    private LemuroidApplicationModule_BattleActivity() {
    }

    /**
     * Bindings scoped PerActivity in BattleModeActivity.Module are shared within one subcomponent
     * only.
     */
    @PerActivity
    @Subcomponent(modules = BattleModeActivity.Module.class)
    public interface BattleModeActivitySubcomponent extends AndroidInjector<BattleModeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BattleModeActivity> {
        }
    }

    /**
     * The BattleModeActivity key is what injection of that activity looks up.
     */
    @Binds
    @IntoMap
    @ClassKey(BattleModeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidApplicationModule_BattleActivity.BattleModeActivitySubcomponent.Builder builder);
}
