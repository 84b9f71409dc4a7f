/*
 * Builds a SettingsInteractor on each get() by passing the activity and a DirectoriesManager,
 * taken from providers, to the static GameSettingActivity.Module.settingsInteractor. A null result
 * becomes a NullPointerException. The static helpers allow the same construction without a factory
 * instance.
 */
package com.pelreno.lemuroid.chick.function.mine.activity;

import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameSettingActivity_Module_SettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final Provider<GameSettingActivity> activityProvider;

  private final Provider<DirectoriesManager> directoriesManagerProvider;

  public GameSettingActivity_Module_SettingsInteractorFactory(
      Provider<GameSettingActivity> activityProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    this.activityProvider = activityProvider;
    this.directoriesManagerProvider = directoriesManagerProvider;
  }

  @Override
  public SettingsInteractor get() {
    // No caching, so each get() resolves both providers and makes a new call.
    return provideInstance(activityProvider, directoriesManagerProvider);
  }

  public static SettingsInteractor provideInstance(Provider<GameSettingActivity> activityProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    // The activity is fetched before the directories manager; an exception from either stops
    // construction.
    return proxySettingsInteractor(activityProvider.get(), directoriesManagerProvider.get());
  }

  public static GameSettingActivity_Module_SettingsInteractorFactory create(
      Provider<GameSettingActivity> activityProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    return new GameSettingActivity_Module_SettingsInteractorFactory(activityProvider, directoriesManagerProvider);
  }

  public static SettingsInteractor proxySettingsInteractor(GameSettingActivity activity,
      DirectoriesManager directoriesManager) {
    // Throws with this message instead of returning null.
    return Preconditions.checkNotNull(GameSettingActivity.Module.settingsInteractor(activity, directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
