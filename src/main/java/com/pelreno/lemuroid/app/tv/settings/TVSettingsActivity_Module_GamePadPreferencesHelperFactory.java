/*
 * Produces GamePadPreferencesHelper instances for Dagger by calling the Module's static provider
 * method with an InputDeviceManager taken from a provider. get delegates to provideInstance, which
 * fetches the manager and passes it to the null-checking proxy.
 */
package com.pelreno.lemuroid.app.tv.settings;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the per-activity GamePadPreferencesHelper through the static TVSettingsActivity.Module.gamePadPreferencesHelper.
 */
public final class TVSettingsActivity_Module_GamePadPreferencesHelperFactory implements Factory<GamePadPreferencesHelper> {
  private final Provider<InputDeviceManager> inputDeviceManagerProvider;

  public TVSettingsActivity_Module_GamePadPreferencesHelperFactory(
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    this.inputDeviceManagerProvider = inputDeviceManagerProvider;
  }

  /**
   * Holds no cache, so each call fetches the manager again and builds a new helper.
   */
  @Override
  public GamePadPreferencesHelper get() {
    return provideInstance(inputDeviceManagerProvider);
  }

  public static GamePadPreferencesHelper provideInstance(
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    return proxyGamePadPreferencesHelper(inputDeviceManagerProvider.get());
  }

  public static TVSettingsActivity_Module_GamePadPreferencesHelperFactory create(
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    return new TVSettingsActivity_Module_GamePadPreferencesHelperFactory(inputDeviceManagerProvider);
  }

  public static GamePadPreferencesHelper proxyGamePadPreferencesHelper(InputDeviceManager inputDeviceManager) {
    return Preconditions.checkNotNull(TVSettingsActivity.Module.gamePadPreferencesHelper(inputDeviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
