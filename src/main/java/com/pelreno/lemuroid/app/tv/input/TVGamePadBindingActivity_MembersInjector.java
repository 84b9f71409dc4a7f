/*
 * Injects a TVGamePadBindingActivity. injectMembers first sets the two fragment injectors declared
 * on RetrogradeActivity, through RetrogradeActivity_MembersInjector's static setters, and then the
 * activity's own InputDeviceManager. Each of the three providers captured at construction is
 * resolved once per call. create mirrors the constructor, and the static setter lets a caller
 * assign the manager directly.
 */
package com.pelreno.lemuroid.app.tv.input;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.lib.android.RetrogradeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the input device manager of the TV gamepad binding screen.
 */
public final class TVGamePadBindingActivity_MembersInjector implements MembersInjector<TVGamePadBindingActivity> {
  /**
   * Androidx fragment dispatcher, passed to the base-class setter, not stored on this activity
   * type.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Platform android.app.Fragment dispatcher, kept apart because it has a different generic type.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<InputDeviceManager> inputDeviceManagerProvider;

  public TVGamePadBindingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.inputDeviceManagerProvider = inputDeviceManagerProvider;
  }

  /**
   * Forwards the three providers to the constructor in unchanged order.
   */
  public static MembersInjector<TVGamePadBindingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    return new TVGamePadBindingActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, inputDeviceManagerProvider);
  }

  @Override
  public void injectMembers(TVGamePadBindingActivity instance) {
    // Superclass fields first, so both fragment dispatchers are set before the activity's own
    // field.
    RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Resolved last; if either dispatcher provider throws, inputDeviceManager is never set.
    injectInputDeviceManager(instance, inputDeviceManagerProvider.get());
  }

  /**
   * Static, for callers that hold an InputDeviceManager and want to set only this field.
   */
  public static void injectInputDeviceManager(TVGamePadBindingActivity instance, InputDeviceManager inputDeviceManager) {
    instance.inputDeviceManager = inputDeviceManager;
  }
}
