/*
 * Builds a SettingsInteractor from the activity and a DirectoriesManager, fetching both from
 * providers on each get() and caching nothing between calls.
 */
package com.pelreno.lemuroid.app.mobile.feature.main;

import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the per-activity SettingsInteractor through the static MainActivity.Module.settingsInteractor.
 */
public final class MainActivity_Module_SettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final Provider<MainActivity> activityProvider;

  private final Provider<DirectoriesManager> directoriesManagerProvider;

  /**
   * Stores both providers without calling them.
   */
  public MainActivity_Module_SettingsInteractorFactory(
      Provider<MainActivity> activityProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    this.activityProvider = activityProvider;
    this.directoriesManagerProvider = directoriesManagerProvider;
  }

  /**
   * Each call yields a new SettingsInteractor, reading the activity provider first and then the
   * directories provider.
   */
  @Override
  public SettingsInteractor get() {
    return provideInstance(activityProvider, directoriesManagerProvider);
  }

  public static SettingsInteractor provideInstance(
      Provider<MainActivity> activityProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    return proxySettingsInteractor(activityProvider.get(), directoriesManagerProvider.get());
  }

  /**
   * Static entry point with the constructor's parameter order; it only stores the providers.
   */
  public static MainActivity_Module_SettingsInteractorFactory create(
      Provider<MainActivity> activityProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    return new MainActivity_Module_SettingsInteractorFactory(activityProvider, directoriesManagerProvider);
  }

  public static SettingsInteractor proxySettingsInteractor(MainActivity activity, DirectoriesManager directoriesManager) {
    return Preconditions.checkNotNull(MainActivity.Module.settingsInteractor(activity, directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
