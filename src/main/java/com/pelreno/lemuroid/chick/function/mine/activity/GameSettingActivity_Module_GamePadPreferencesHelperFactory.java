/*
 * Builds a GamePadPreferencesHelper on each get() by passing an InputDeviceManager from its
 * provider to the static GameSettingActivity.Module.gamePadPreferencesHelper. No module object is
 * needed, and a null return is rejected with a NullPointerException.
 */
package com.pelreno.lemuroid.chick.function.mine.activity;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.tv.settings.GamePadPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameSettingActivity_Module_GamePadPreferencesHelperFactory implements Factory<GamePadPreferencesHelper> {
  private final Provider<InputDeviceManager> inputDeviceManagerProvider;

  public GameSettingActivity_Module_GamePadPreferencesHelperFactory(
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    this.inputDeviceManagerProvider = inputDeviceManagerProvider;
  }

  @Override
  public GamePadPreferencesHelper get() {
    // Delegates to provideInstance, which fetches a fresh device manager value each time; nothing
    // is kept here.
    return provideInstance(inputDeviceManagerProvider);
  }

  public static GamePadPreferencesHelper provideInstance(
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    return proxyGamePadPreferencesHelper(inputDeviceManagerProvider.get());
  }

  public static GameSettingActivity_Module_GamePadPreferencesHelperFactory create(
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    return new GameSettingActivity_Module_GamePadPreferencesHelperFactory(inputDeviceManagerProvider);
  }

  public static GamePadPreferencesHelper proxyGamePadPreferencesHelper(
      InputDeviceManager inputDeviceManager) {
    // Static call on the module class, null-checked before return.
    return Preconditions.checkNotNull(GameSettingActivity.Module.gamePadPreferencesHelper(inputDeviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
