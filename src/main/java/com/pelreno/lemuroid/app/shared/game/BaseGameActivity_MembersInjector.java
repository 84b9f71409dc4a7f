/*
 * Fills every injected field of BaseGameActivity from its Provider. Construction and create only
 * keep the eleven providers. injectMembers then calls get() on each provider once and writes the
 * results in a fixed order: first the parent class's two fragment injectors, through that class's
 * own injector helpers, then the nine fields BaseGameActivity declares. The public static inject
 * methods set one field each, which lets an injector for a subclass fill the inherited fields
 * without repeating the writes.
 */
package com.pelreno.lemuroid.app.shared.game;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.shared.rumble.RumbleManager;
import com.pelreno.lemuroid.app.shared.settings.ControllerConfigsManager;
import com.pelreno.lemuroid.lib.android.RetrogradeActivity_MembersInjector;
import com.pelreno.lemuroid.lib.core.CoreVariablesManager;
import com.pelreno.lemuroid.lib.game.GameLoader;
import com.pelreno.lemuroid.lib.saves.SavesManager;
import com.pelreno.lemuroid.lib.saves.StatesManager;
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the fields shared by every game screen.
 */
public final class BaseGameActivity_MembersInjector implements MembersInjector<BaseGameActivity> {
  /**
   * Targets the androidx Fragment injector field that the parent class declares.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Targets the framework android.app.Fragment injector, a separate type from the androidx one.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<StatesManager> statesManagerProvider;

  private final Provider<StatesPreviewManager> statesPreviewManagerProvider;

  /**
   * Feeds legacySavesManager, which finishGame uses to store the save RAM.
   */
  private final Provider<SavesManager> legacySavesManagerProvider;

  private final Provider<CoreVariablesManager> coreVariablesManagerProvider;

  private final Provider<InputDeviceManager> inputDeviceManagerProvider;

  /**
   * Feeds gameLoader, which must be set by the time the onCreate coroutine calls load.
   */
  private final Provider<GameLoader> gameLoaderProvider;

  private final Provider<ControllerConfigsManager> controllerConfigsManagerProvider;

  private final Provider<RumbleManager> rumbleManagerProvider;

  /**
   * Only stores the providers; no get() happens until injectMembers.
   */
  public BaseGameActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<StatesPreviewManager> statesPreviewManagerProvider,
      Provider<SavesManager> legacySavesManagerProvider,
      Provider<CoreVariablesManager> coreVariablesManagerProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider,
      Provider<GameLoader> gameLoaderProvider,
      Provider<ControllerConfigsManager> controllerConfigsManagerProvider,
      Provider<RumbleManager> rumbleManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.statesManagerProvider = statesManagerProvider;
    this.statesPreviewManagerProvider = statesPreviewManagerProvider;
    this.legacySavesManagerProvider = legacySavesManagerProvider;
    this.coreVariablesManagerProvider = coreVariablesManagerProvider;
    this.inputDeviceManagerProvider = inputDeviceManagerProvider;
    this.gameLoaderProvider = gameLoaderProvider;
    this.controllerConfigsManagerProvider = controllerConfigsManagerProvider;
    this.rumbleManagerProvider = rumbleManagerProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<BaseGameActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<StatesPreviewManager> statesPreviewManagerProvider,
      Provider<SavesManager> legacySavesManagerProvider,
      Provider<CoreVariablesManager> coreVariablesManagerProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider,
      Provider<GameLoader> gameLoaderProvider,
      Provider<ControllerConfigsManager> controllerConfigsManagerProvider,
      Provider<RumbleManager> rumbleManagerProvider) {
    return new BaseGameActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, settingsManagerProvider, statesManagerProvider, statesPreviewManagerProvider, legacySavesManagerProvider, coreVariablesManagerProvider, inputDeviceManagerProvider, gameLoaderProvider, controllerConfigsManagerProvider, rumbleManagerProvider);
  }

  /**
   * Every get() runs here in the order shown. If one throws, the fields after it stay unset, and
   * reading them later throws UninitializedPropertyAccessException.
   */
  @Override
  public void injectMembers(BaseGameActivity instance) {
    // The parent class's injector sets the inherited fields, so this class does not repeat those
    // writes.
    RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectStatesManager(instance, statesManagerProvider.get());
    injectStatesPreviewManager(instance, statesPreviewManagerProvider.get());
    injectLegacySavesManager(instance, legacySavesManagerProvider.get());
    injectCoreVariablesManager(instance, coreVariablesManagerProvider.get());
    injectInputDeviceManager(instance, inputDeviceManagerProvider.get());
    injectGameLoader(instance, gameLoaderProvider.get());
    injectControllerConfigsManager(instance, controllerConfigsManagerProvider.get());
    injectRumbleManager(instance, rumbleManagerProvider.get());
  }

  /**
   * A lateinit property's backing field has the setter's visibility, so Java assigns it directly
   * without calling a setter.
   */
  public static void injectSettingsManager(BaseGameActivity instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * statesManager names both the slot files and the auto-save state files, so saving, loading and
   * quitting in the game screen all depend on it.
   */
  public static void injectStatesManager(BaseGameActivity instance, StatesManager statesManager) {
    instance.statesManager = statesManager;
  }

  /**
   * statesPreviewManager supplies the slot screenshot files written after a menu save.
   */
  public static void injectStatesPreviewManager(BaseGameActivity instance, StatesPreviewManager statesPreviewManager) {
    instance.statesPreviewManager = statesPreviewManager;
  }

  public static void injectLegacySavesManager(BaseGameActivity instance, SavesManager legacySavesManager) {
    instance.legacySavesManager = legacySavesManager;
  }

  public static void injectCoreVariablesManager(BaseGameActivity instance, CoreVariablesManager coreVariablesManager) {
    instance.coreVariablesManager = coreVariablesManager;
  }

  public static void injectInputDeviceManager(BaseGameActivity instance, InputDeviceManager inputDeviceManager) {
    instance.inputDeviceManager = inputDeviceManager;
  }

  public static void injectGameLoader(BaseGameActivity instance, GameLoader gameLoader) {
    instance.gameLoader = gameLoader;
  }

  public static void injectControllerConfigsManager(BaseGameActivity instance, ControllerConfigsManager controllerConfigsManager) {
    instance.controllerConfigsManager = controllerConfigsManager;
  }

  /**
   * Sets rumbleManager, the last field filled by injectMembers.
   */
  public static void injectRumbleManager(BaseGameActivity instance, RumbleManager rumbleManager) {
    instance.rumbleManager = rumbleManager;
  }
}
