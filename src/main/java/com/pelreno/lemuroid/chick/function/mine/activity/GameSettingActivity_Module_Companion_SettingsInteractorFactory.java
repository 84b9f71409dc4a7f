/*
 * Builds a SettingsInteractor on each get() by passing the activity and a DirectoriesManager, both
 * taken from providers, to settingsInteractor on a stored module companion instance. The static
 * provideInstance and proxySettingsInteractor steps can also be called without a factory object. A
 * null return from the module is rejected with a NullPointerException.
 */
package com.pelreno.lemuroid.chick.function.mine.activity;

import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameSettingActivity_Module_Companion_SettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final GameSettingActivity.Module.Companion module;

  /**
   * The activity comes through a provider, so the factory can be built before that instance
   * exists; it is read only inside get().
   */
  private final Provider<GameSettingActivity> activityProvider;

  private final Provider<DirectoriesManager> directoriesManagerProvider;

  public GameSettingActivity_Module_Companion_SettingsInteractorFactory(
      GameSettingActivity.Module.Companion module, Provider<GameSettingActivity> activityProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.directoriesManagerProvider = directoriesManagerProvider;
  }

  @Override
  public SettingsInteractor get() {
    // Each call resolves both providers and calls the module again; no interactor is kept between
    // calls.
    return provideInstance(module, activityProvider, directoriesManagerProvider);
  }

  public static SettingsInteractor provideInstance(GameSettingActivity.Module.Companion module,
      Provider<GameSettingActivity> activityProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    return proxySettingsInteractor(module, activityProvider.get(), directoriesManagerProvider.get());
  }

  public static GameSettingActivity_Module_Companion_SettingsInteractorFactory create(
      GameSettingActivity.Module.Companion module, Provider<GameSettingActivity> activityProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    return new GameSettingActivity_Module_Companion_SettingsInteractorFactory(module, activityProvider, directoriesManagerProvider);
  }

  public static SettingsInteractor proxySettingsInteractor(
      GameSettingActivity.Module.Companion instance, GameSettingActivity activity,
      DirectoriesManager directoriesManager) {
    // The activity is resolved before the directories manager; a null interactor throws here with
    // the quoted message.
    return Preconditions.checkNotNull(instance.settingsInteractor(activity, directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
