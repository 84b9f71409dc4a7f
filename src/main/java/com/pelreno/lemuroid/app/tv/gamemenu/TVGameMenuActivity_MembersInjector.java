/*
 * Injects a TVGameMenuActivity in two layers. First come the two fragment injectors that
 * RetrogradeActivity declares, set through RetrogradeActivity_MembersInjector's static setters,
 * and then the activity's own StatesManager, StatesPreviewManager and InputDeviceManager. Five
 * providers are captured at construction in the order create takes them, and each is resolved once
 * per injectMembers call. The static per-field setters let callers assign one field with an
 * instance they already hold.
 */
package com.pelreno.lemuroid.app.tv.gamemenu;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.lib.android.RetrogradeActivity_MembersInjector;
import com.pelreno.lemuroid.lib.saves.StatesManager;
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the TV in-game menu fields.
 */
public final class TVGameMenuActivity_MembersInjector implements MembersInjector<TVGameMenuActivity> {
  /**
   * Dispatcher for injecting androidx fragments; it is handed to the base-class setter, not to a
   * field of this activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Same role for platform android.app.Fragment instances, which need their own injector type.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<StatesManager> statesManagerProvider;

  private final Provider<StatesPreviewManager> statesPreviewManagerProvider;

  private final Provider<InputDeviceManager> inputDeviceManagerProvider;

  public TVGameMenuActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<StatesPreviewManager> statesPreviewManagerProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.statesManagerProvider = statesManagerProvider;
    this.statesPreviewManagerProvider = statesPreviewManagerProvider;
    this.inputDeviceManagerProvider = inputDeviceManagerProvider;
  }

  /**
   * Takes the same five providers in the same order as the constructor and only forwards them.
   */
  public static MembersInjector<TVGameMenuActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<StatesPreviewManager> statesPreviewManagerProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    return new TVGameMenuActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, statesManagerProvider, statesPreviewManagerProvider, inputDeviceManagerProvider);
  }

  @Override
  public void injectMembers(TVGameMenuActivity instance) {
    // Base-class fields are set before the subclass's own, so the fragment dispatchers are in
    // place before any manager is assigned.
    RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Each get() may create or look up an instance depending on the binding's scope; if one
    // throws, the fields after it stay unset.
    injectStatesManager(instance, statesManagerProvider.get());
    injectStatesPreviewManager(instance, statesPreviewManagerProvider.get());
    injectInputDeviceManager(instance, inputDeviceManagerProvider.get());
  }

  /**
   * Static, so code holding both objects can assign this one field without an injector instance.
   */
  public static void injectStatesManager(TVGameMenuActivity instance, StatesManager statesManager) {
    instance.statesManager = statesManager;
  }

  public static void injectStatesPreviewManager(TVGameMenuActivity instance, StatesPreviewManager statesPreviewManager) {
    instance.statesPreviewManager = statesPreviewManager;
  }

  /**
   * Plain field write; nothing here checks whether inputDeviceManager was already set.
   */
  public static void injectInputDeviceManager(TVGameMenuActivity instance, InputDeviceManager inputDeviceManager) {
    instance.inputDeviceManager = inputDeviceManager;
  }
}
