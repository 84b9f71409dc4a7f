/*
 * Builds a GamePadPreferencesHelper on each get() by passing an InputDeviceManager from its
 * provider to the gamePadPreferencesHelper method of a stored module companion instance. A null
 * result raises a NullPointerException rather than being returned.
 */
package com.pelreno.lemuroid.chick.function.mine.activity;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.tv.settings.GamePadPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameSettingActivity_Module_Companion_GamePadPreferencesHelperFactory implements Factory<GamePadPreferencesHelper> {
  /**
   * Receiver for the provides method, fixed for the factory's life.
   */
  private final GameSettingActivity.Module.Companion module;

  private final Provider<InputDeviceManager> inputDeviceManagerProvider;

  public GameSettingActivity_Module_Companion_GamePadPreferencesHelperFactory(
      GameSettingActivity.Module.Companion module,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    this.module = module;
    this.inputDeviceManagerProvider = inputDeviceManagerProvider;
  }

  @Override
  public GamePadPreferencesHelper get() {
    // Nothing is cached, so every call asks the provider again and builds a new helper through the
    // module.
    return provideInstance(module, inputDeviceManagerProvider);
  }

  public static GamePadPreferencesHelper provideInstance(GameSettingActivity.Module.Companion module,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    return proxyGamePadPreferencesHelper(module, inputDeviceManagerProvider.get());
  }

  public static GameSettingActivity_Module_Companion_GamePadPreferencesHelperFactory create(
      GameSettingActivity.Module.Companion module,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    return new GameSettingActivity_Module_Companion_GamePadPreferencesHelperFactory(module, inputDeviceManagerProvider);
  }

  public static GamePadPreferencesHelper proxyGamePadPreferencesHelper(
      GameSettingActivity.Module.Companion instance, InputDeviceManager inputDeviceManager) {
    // Throws with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.gamePadPreferencesHelper(inputDeviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
