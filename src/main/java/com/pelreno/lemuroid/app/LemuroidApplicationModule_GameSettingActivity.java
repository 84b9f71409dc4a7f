/*
 * Registers an injector for GameSettingActivity. The nested subcomponent is scoped with
 * PerActivity and uses the activity's own Module for its extra bindings. Its Builder is bound into
 * the class-keyed map of AndroidInjector factories, so dagger-android can locate it from the
 * activity's class.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.chick.function.mine.activity.GameSettingActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects GameSettingActivity.
 */
@dagger.Module(subcomponents = LemuroidApplicationModule_GameSettingActivity.GameSettingActivitySubcomponent.class)
public abstract class LemuroidApplicationModule_GameSettingActivity {
    /**
     * Holds only declarations, so the private constructor keeps it from being instantiated.
     */
    private LemuroidApplicationModule_GameSettingActivity() {
    }

    @PerActivity
    @Subcomponent(modules = GameSettingActivity.Module.class)
    public interface GameSettingActivitySubcomponent extends AndroidInjector<GameSettingActivity> {
        /**
         * create comes from AndroidInjector.Builder: it seeds the GameSettingActivity instance and
         * builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GameSettingActivity> {
        }
    }

    /**
     * The ClassKey must name the same activity as the subcomponent's type parameter; otherwise a
     * lookup by GameSettingActivity would reach the wrong builder.
     */
    @Binds
    @IntoMap
    @ClassKey(GameSettingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidApplicationModule_GameSettingActivity.GameSettingActivitySubcomponent.Builder builder);
}
