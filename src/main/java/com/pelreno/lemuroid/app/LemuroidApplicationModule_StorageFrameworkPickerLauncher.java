/*
 * Lets dagger-android inject a StorageFrameworkPickerLauncher. It declares a per-activity
 * subcomponent and places that subcomponent's builder in the injector-factory map under the
 * launcher's class, where a DispatchingAndroidInjector looks it up.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;
import com.pelreno.lemuroid.lib.injection.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects StorageFrameworkPickerLauncher.
 */
@dagger.Module(subcomponents = LemuroidApplicationModule_StorageFrameworkPickerLauncher.StorageFrameworkPickerLauncherSubcomponent.class)
public abstract class LemuroidApplicationModule_StorageFrameworkPickerLauncher {
    /**
     * The private constructor keeps the module from being instantiated; its only binding is
     * abstract.
     */
    private LemuroidApplicationModule_StorageFrameworkPickerLauncher() {
    }

    @PerActivity
    @Subcomponent
    public interface StorageFrameworkPickerLauncherSubcomponent extends AndroidInjector<StorageFrameworkPickerLauncher> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StorageFrameworkPickerLauncher> {
        }
    }

    /**
     * AndroidInjector.Builder implements AndroidInjector.Factory, so the Builder can be bound
     * directly as the map value.
     */
    @Binds
    @IntoMap
    @ClassKey(StorageFrameworkPickerLauncher.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LemuroidApplicationModule_StorageFrameworkPickerLauncher.StorageFrameworkPickerLauncherSubcomponent.Builder builder);
}
