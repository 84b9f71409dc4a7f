/*
 * Registers a PerActivity subcomponent that injects TVFolderPickerActivity. The binding puts the
 * subcomponent's Builder into a map keyed by the activity class, where dagger.android looks up an
 * activity's injector factory by its class. The private constructor keeps the module from being
 * instantiated.
 */
package com.pelreno.lemuroid.app.tv;

import com.pelreno.lemuroid.app.tv.folderpicker.TVFolderPickerActivity;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects TVFolderPickerActivity.
 */
@dagger.Module(subcomponents = LemuroidTVApplicationModule_TvFolderPickerActivity.TVFolderPickerActivitySubcomponent.class)
public abstract class LemuroidTVApplicationModule_TvFolderPickerActivity {
    private LemuroidTVApplicationModule_TvFolderPickerActivity() {
    }

    @PerActivity
    @Subcomponent
    public interface TVFolderPickerActivitySubcomponent extends AndroidInjector<TVFolderPickerActivity> {
        /**
         * This Builder is the AndroidInjector factory that the map entry points to.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TVFolderPickerActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(TVFolderPickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidTVApplicationModule_TvFolderPickerActivity.TVFolderPickerActivitySubcomponent.Builder builder);
}
