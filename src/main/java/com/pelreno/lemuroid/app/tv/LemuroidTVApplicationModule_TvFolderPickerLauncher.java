/*
 * Registers a PerActivity subcomponent that injects TVFolderPickerLauncher. The Binds method
 * stores the subcomponent's Builder under the launcher's class in the injector factory map, so
 * dagger.android can find it by class. The private constructor keeps the module from being
 * instantiated.
 */
package com.pelreno.lemuroid.app.tv;

import com.pelreno.lemuroid.app.tv.folderpicker.TVFolderPickerLauncher;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects TVFolderPickerLauncher.
 */
@dagger.Module(subcomponents = LemuroidTVApplicationModule_TvFolderPickerLauncher.TVFolderPickerLauncherSubcomponent.class)
public abstract class LemuroidTVApplicationModule_TvFolderPickerLauncher {
    private LemuroidTVApplicationModule_TvFolderPickerLauncher() {
    }

    @PerActivity
    @Subcomponent
    public interface TVFolderPickerLauncherSubcomponent extends AndroidInjector<TVFolderPickerLauncher> {
        /**
         * This Builder is the factory that the ClassKey map entry resolves to.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TVFolderPickerLauncher> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(TVFolderPickerLauncher.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidTVApplicationModule_TvFolderPickerLauncher.TVFolderPickerLauncherSubcomponent.Builder builder);
}
