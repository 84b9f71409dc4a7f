/*
 * Injects GamePadBindingActivity. The two fragment injectors declared in RetrogradeActivity are
 * set through that class's static setters, then the activity's own InputDeviceManager. Each
 * provider is resolved once per injectMembers call, in that order.
 */
package com.pelreno.lemuroid.app.mobile.feature.input;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.lib.android.RetrogradeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the input device manager of the gamepad binding screen.
 */
public final class GamePadBindingActivity_MembersInjector implements MembersInjector<GamePadBindingActivity> {
  /**
   * These two feed the fragment-injector fields of RetrogradeActivity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Feeds the activity's lateinit inputDeviceManager property.
   */
  private final Provider<InputDeviceManager> inputDeviceManagerProvider;

  public GamePadBindingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.inputDeviceManagerProvider = inputDeviceManagerProvider;
  }

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<GamePadBindingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    return new GamePadBindingActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, inputDeviceManagerProvider);
  }

  @Override
  public void injectMembers(GamePadBindingActivity instance) {
    // Superclass fields are set first; if any provider throws, the later fields stay unset.
    RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The InputDeviceManager is requested from its provider on every injection, so whether
    // activities share one depends on the graph's scope for it.
    injectInputDeviceManager(instance, inputDeviceManagerProvider.get());
  }

  public static void injectInputDeviceManager(GamePadBindingActivity instance, InputDeviceManager inputDeviceManager) {
    // Writes the lateinit property's field directly; until this runs, reading inputDeviceManager
    // throws UninitializedPropertyAccessException.
    instance.inputDeviceManager = inputDeviceManager;
  }
}
