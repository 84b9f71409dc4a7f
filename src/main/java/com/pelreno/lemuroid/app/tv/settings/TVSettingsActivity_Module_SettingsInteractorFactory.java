/*
 * Produces SettingsInteractor instances for Dagger by calling the Module's static
 * settingsInteractor method with the activity and a DirectoriesManager, each taken from its own
 * provider. get, provideInstance and the proxy form one chain. Because the later steps are static,
 * a component can build the value without holding a factory.
 */
package com.pelreno.lemuroid.app.tv.settings;

import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the per-activity SettingsInteractor through the static TVSettingsActivity.Module.settingsInteractor.
 */
public final class TVSettingsActivity_Module_SettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final Provider<TVSettingsActivity> activityProvider;

  private final Provider<DirectoriesManager> directoriesManagerProvider;

  public TVSettingsActivity_Module_SettingsInteractorFactory(
      Provider<TVSettingsActivity> activityProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    this.activityProvider = activityProvider;
    this.directoriesManagerProvider = directoriesManagerProvider;
  }

  /**
   * Keeps no cache: each call fetches both dependencies again and constructs a new
   * SettingsInteractor.
   */
  @Override
  public SettingsInteractor get() {
    return provideInstance(activityProvider, directoriesManagerProvider);
  }

  public static SettingsInteractor provideInstance(
      Provider<TVSettingsActivity> activityProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    return proxySettingsInteractor(activityProvider.get(), directoriesManagerProvider.get());
  }

  public static TVSettingsActivity_Module_SettingsInteractorFactory create(
      Provider<TVSettingsActivity> activityProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    return new TVSettingsActivity_Module_SettingsInteractorFactory(activityProvider, directoriesManagerProvider);
  }

  /**
   * A null from the provider method raises a NullPointerException with this message instead of
   * reaching the injected field.
   */
  public static SettingsInteractor proxySettingsInteractor(TVSettingsActivity activity, DirectoriesManager directoriesManager) {
    return Preconditions.checkNotNull(TVSettingsActivity.Module.settingsInteractor(activity, directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
