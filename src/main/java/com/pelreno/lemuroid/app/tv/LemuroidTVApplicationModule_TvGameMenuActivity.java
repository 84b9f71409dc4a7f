/*
 * Lets TVGameMenuActivity be injected by class lookup. A subcomponent scoped with PerActivity is
 * declared here, and its Builder goes into the class-keyed factory map, so each menu activity gets
 * a fresh subcomponent whose injection fills the activity's three lateinit managers.
 */
package com.pelreno.lemuroid.app.tv;

import com.pelreno.lemuroid.app.tv.gamemenu.TVGameMenuActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects TVGameMenuActivity.
 */
@dagger.Module(subcomponents = LemuroidTVApplicationModule_TvGameMenuActivity.TVGameMenuActivitySubcomponent.class)
public abstract class LemuroidTVApplicationModule_TvGameMenuActivity {
    private LemuroidTVApplicationModule_TvGameMenuActivity() {
    }

    /**
     * A new subcomponent is built per injected activity, so PerActivity-scoped objects it holds
     * are not shared across two menu activities.
     */
    @PerActivity
    @Subcomponent
    public interface TVGameMenuActivitySubcomponent extends AndroidInjector<TVGameMenuActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TVGameMenuActivity> {
        }
    }

    /**
     * The ClassKey must name the exact activity class, because lookup goes by the runtime class of
     * the instance being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(TVGameMenuActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidTVApplicationModule_TvGameMenuActivity.TVGameMenuActivitySubcomponent.Builder builder);
}
