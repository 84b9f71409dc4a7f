/*
 * Wires MainTVActivity into class-keyed injection. Unlike the other activity modules, its
 * subcomponent includes MainTVActivity.Module, so the PerActivity GameInteractor binding exists
 * only inside this activity's subcomponent. Its Builder is filed in the factory map under
 * MainTVActivity's class.
 */
package com.pelreno.lemuroid.app.tv;

import com.pelreno.lemuroid.app.tv.main.MainTVActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects MainTVActivity.
 */
@dagger.Module(subcomponents = LemuroidTVApplicationModule_TvMainActivity.MainTVActivitySubcomponent.class)
public abstract class LemuroidTVApplicationModule_TvMainActivity {
    private LemuroidTVApplicationModule_TvMainActivity() {
    }

    /**
     * Including MainTVActivity.Module here is what makes GameInteractor resolvable for this
     * activity, and the matching PerActivity scope lets the scoped provides method compile.
     */
    @PerActivity
    @Subcomponent(modules = MainTVActivity.Module.class)
    public interface MainTVActivitySubcomponent extends AndroidInjector<MainTVActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainTVActivity> {
        }
    }

    /**
     * The map entry is keyed by MainTVActivity's class, so a subclass instance would not find this
     * factory.
     */
    @Binds
    @IntoMap
    @ClassKey(MainTVActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidTVApplicationModule_TvMainActivity.MainTVActivitySubcomponent.Builder builder);
}
