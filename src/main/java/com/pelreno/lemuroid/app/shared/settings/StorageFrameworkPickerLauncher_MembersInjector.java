/*
 * Fills the injected fields of a StorageFrameworkPickerLauncher from three providers.
 * injectMembers first sets the two fragment injectors that belong to RetrogradeActivity, through
 * that class's own injector. It then sets the launcher's DirectoriesManager through the static
 * setter here, which can also be called alone.
 */
package com.pelreno.lemuroid.app.shared.settings;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.lib.android.RetrogradeActivity_MembersInjector;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the directories manager of the folder picker.
 */
public final class StorageFrameworkPickerLauncher_MembersInjector implements MembersInjector<StorageFrameworkPickerLauncher> {
  /**
   * Injector for androidx fragments, set on the RetrogradeActivity part.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Injector for the platform android.app.Fragment, a separate type from the androidx one.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<DirectoriesManager> directoriesManagerProvider;

  public StorageFrameworkPickerLauncher_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.directoriesManagerProvider = directoriesManagerProvider;
  }

  public static MembersInjector<StorageFrameworkPickerLauncher> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    // Same as the constructor, with the arguments in the same order.
    return new StorageFrameworkPickerLauncher_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, directoriesManagerProvider);
  }

  @Override
  public void injectMembers(StorageFrameworkPickerLauncher instance) {
    // Base-class fields are set first, then the subclass field. get() runs on each call, so an
    // instance is shared only if its binding is scoped.
    RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectDirectoriesManager(instance, directoriesManagerProvider.get());
  }

  public static void injectDirectoriesManager(StorageFrameworkPickerLauncher instance, DirectoriesManager directoriesManager) {
    // Writes the activity's lateinit backing field directly.
    instance.directoriesManager = directoriesManager;
  }
}
