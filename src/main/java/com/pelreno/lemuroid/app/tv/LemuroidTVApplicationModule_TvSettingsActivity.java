/*
 * Registers the injector for TVSettingsActivity. The PerActivity subcomponent pulls in
 * TVSettingsActivity.Module for its bindings, and its Builder is put into the class-keyed factory
 * map, so a new subcomponent is made and used whenever a settings activity is injected.
 */
package com.pelreno.lemuroid.app.tv;

import com.pelreno.lemuroid.app.tv.settings.TVSettingsActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects TVSettingsActivity.
 */
@dagger.Module(subcomponents = LemuroidTVApplicationModule_TvSettingsActivity.TVSettingsActivitySubcomponent.class)
public abstract class LemuroidTVApplicationModule_TvSettingsActivity {
    private LemuroidTVApplicationModule_TvSettingsActivity() {
    }

    /**
     * Bindings from TVSettingsActivity.Module exist only in this subcomponent, so they are visible
     * to the settings activity alone.
     */
    @PerActivity
    @Subcomponent(modules = TVSettingsActivity.Module.class)
    public interface TVSettingsActivitySubcomponent extends AndroidInjector<TVSettingsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TVSettingsActivity> {
        }
    }

    /**
     * The Builder doubles as the map's Factory value, so no body is needed.
     */
    @Binds
    @IntoMap
    @ClassKey(TVSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidTVApplicationModule_TvSettingsActivity.TVSettingsActivitySubcomponent.Builder builder);
}
