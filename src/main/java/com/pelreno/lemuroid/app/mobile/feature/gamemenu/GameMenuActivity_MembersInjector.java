/*
 * Injects GameMenuActivity. The two fragment injectors declared in RetrogradeComponentActivity are
 * set first through that class's static setters, then the activity's own input device, states and
 * state-preview managers. Every provider is resolved at injection time, so all five fields are set
 * once injectMembers returns.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamemenu;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.lib.android.RetrogradeComponentActivity_MembersInjector;
import com.pelreno.lemuroid.lib.saves.StatesManager;
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the in-game menu fields.
 */
public final class GameMenuActivity_MembersInjector implements MembersInjector<GameMenuActivity> {
  /**
   * These two feed fields declared in RetrogradeComponentActivity, not in GameMenuActivity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * This provider and the next two feed the lateinit properties of GameMenuActivity itself.
   */
  private final Provider<InputDeviceManager> inputDeviceManagerProvider;

  private final Provider<StatesManager> statesManagerProvider;

  private final Provider<StatesPreviewManager> statesPreviewManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public GameMenuActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<StatesPreviewManager> statesPreviewManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.inputDeviceManagerProvider = inputDeviceManagerProvider;
    this.statesManagerProvider = statesManagerProvider;
    this.statesPreviewManagerProvider = statesPreviewManagerProvider;
  }

  /**
   * Builds the injector with the providers in constructor order; they stay unresolved until
   * injection.
   */
  public static MembersInjector<GameMenuActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<StatesPreviewManager> statesPreviewManagerProvider) {
    return new GameMenuActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, inputDeviceManagerProvider, statesManagerProvider, statesPreviewManagerProvider);
  }

  @Override
  public void injectMembers(GameMenuActivity instance) {
    // A provider that throws stops injection here and leaves every later field unset, so any later
    // read of a lateinit field throws UninitializedPropertyAccessException.
    RetrogradeComponentActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeComponentActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectInputDeviceManager(instance, inputDeviceManagerProvider.get());
    // onCreate reads statesManager and statesPreviewManager, so both must be set before that
    // method runs.
    injectStatesManager(instance, statesManagerProvider.get());
    injectStatesPreviewManager(instance, statesPreviewManagerProvider.get());
  }

  /**
   * Writes the property's field directly; as a static method it needs no injector instance.
   */
  public static void injectInputDeviceManager(GameMenuActivity instance, InputDeviceManager inputDeviceManager) {
    instance.inputDeviceManager = inputDeviceManager;
  }

  public static void injectStatesManager(GameMenuActivity instance, StatesManager statesManager) {
    instance.statesManager = statesManager;
  }

  public static void injectStatesPreviewManager(GameMenuActivity instance, StatesPreviewManager statesPreviewManager) {
    instance.statesPreviewManager = statesPreviewManager;
  }
}
