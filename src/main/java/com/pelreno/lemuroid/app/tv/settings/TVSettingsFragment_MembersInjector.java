/*
 * Fills the six injected fields of TVSettingsFragment from providers fixed at construction. create
 * and the constructor take the providers in the same order as the fields. injectMembers asks each
 * provider once for a value and hands it to the matching static setter, from settingsInteractor
 * through saveSyncManager. Each static setter writes one field and can be used without an injector
 * instance.
 */
package com.pelreno.lemuroid.app.tv.settings;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor;
import com.pelreno.lemuroid.lib.savesync.SaveSyncManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fields of the TV settings fragment.
 */
public final class TVSettingsFragment_MembersInjector implements MembersInjector<TVSettingsFragment> {
  /**
   * Whether a get() call returns a new or a shared instance depends on how each provider was
   * built, not on this class.
   */
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<BiosPreferences> biosPreferencesProvider;

  private final Provider<GamePadPreferencesHelper> gamePadPreferencesHelperProvider;

  private final Provider<InputDeviceManager> inputDeviceManagerProvider;

  private final Provider<CoresSelectionPreferences> coresSelectionPreferencesProvider;

  private final Provider<SaveSyncManager> saveSyncManagerProvider;

  /**
   * No argument is checked here; a null provider fails only when injectMembers calls get on it.
   */
  public TVSettingsFragment_MembersInjector(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<BiosPreferences> biosPreferencesProvider,
      Provider<GamePadPreferencesHelper> gamePadPreferencesHelperProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider,
      Provider<CoresSelectionPreferences> coresSelectionPreferencesProvider,
      Provider<SaveSyncManager> saveSyncManagerProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.biosPreferencesProvider = biosPreferencesProvider;
    this.gamePadPreferencesHelperProvider = gamePadPreferencesHelperProvider;
    this.inputDeviceManagerProvider = inputDeviceManagerProvider;
    this.coresSelectionPreferencesProvider = coresSelectionPreferencesProvider;
    this.saveSyncManagerProvider = saveSyncManagerProvider;
  }

  public static MembersInjector<TVSettingsFragment> create(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<BiosPreferences> biosPreferencesProvider,
      Provider<GamePadPreferencesHelper> gamePadPreferencesHelperProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider,
      Provider<CoresSelectionPreferences> coresSelectionPreferencesProvider,
      Provider<SaveSyncManager> saveSyncManagerProvider) {
    // Arguments follow the constructor's order; the six provider types all differ, so a swap would
    // not compile.
    return new TVSettingsFragment_MembersInjector(settingsInteractorProvider, biosPreferencesProvider, gamePadPreferencesHelperProvider, inputDeviceManagerProvider, coresSelectionPreferencesProvider, saveSyncManagerProvider);
  }

  /**
   * The fragment needs this call before it touches any field. If a provider throws, the fields
   * assigned earlier keep their values and the later ones stay uninitialized.
   */
  @Override
  public void injectMembers(TVSettingsFragment instance) {
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
    injectBiosPreferences(instance, biosPreferencesProvider.get());
    injectGamePadPreferencesHelper(instance, gamePadPreferencesHelperProvider.get());
    // This field receives its own get() result from the InputDeviceManager provider, separate from
    // any manager handed to GamePadPreferencesHelper.
    injectInputDeviceManager(instance, inputDeviceManagerProvider.get());
    injectCoresSelectionPreferences(instance, coresSelectionPreferencesProvider.get());
    injectSaveSyncManager(instance, saveSyncManagerProvider.get());
  }

  /**
   * Writes the lateinit property's backing field, which Kotlin exposes with the property's
   * visibility.
   */
  public static void injectSettingsInteractor(TVSettingsFragment instance, SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectBiosPreferences(TVSettingsFragment instance, BiosPreferences biosPreferences) {
    instance.biosPreferences = biosPreferences;
  }

  public static void injectGamePadPreferencesHelper(TVSettingsFragment instance, GamePadPreferencesHelper gamePadPreferencesHelper) {
    instance.gamePadPreferencesHelper = gamePadPreferencesHelper;
  }

  public static void injectInputDeviceManager(TVSettingsFragment instance, InputDeviceManager inputDeviceManager) {
    instance.inputDeviceManager = inputDeviceManager;
  }

  public static void injectCoresSelectionPreferences(TVSettingsFragment instance, CoresSelectionPreferences coresSelectionPreferences) {
    instance.coresSelectionPreferences = coresSelectionPreferences;
  }

  public static void injectSaveSyncManager(TVSettingsFragment instance, SaveSyncManager saveSyncManager) {
    instance.saveSyncManager = saveSyncManager;
  }
}
