/*
 * Supplies an InputDeviceManager by passing a Context and SharedPreferences to
 * LemuroidApplicationModule.inputDeviceManager. Both Providers are resolved on each get, Context
 * first, and a null from the module becomes a NullPointerException. The InputDeviceManager type
 * produced here is the one the rumble manager factory takes as input.
 */
package com.pelreno.lemuroid.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single InputDeviceManager of the application graph through LemuroidApplicationModule.inputDeviceManager.
 */
public final class LemuroidApplicationModule_InputDeviceManagerFactory implements Factory<InputDeviceManager> {
  /**
   * Held unresolved so that building the factory touches no Context.
   */
  private final Provider<Context> contextProvider;

  /**
   * Resolved only inside provideInstance, once per get.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LemuroidApplicationModule_InputDeviceManagerFactory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public InputDeviceManager get() {
    // Every call reruns the module method; the factory keeps no InputDeviceManager.
    return provideInstance(contextProvider, sharedPreferencesProvider);
  }

  public static InputDeviceManager provideInstance(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Context is fetched before SharedPreferences, so if the Context Provider throws, the
    // preferences are never resolved.
    return proxyInputDeviceManager(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static LemuroidApplicationModule_InputDeviceManagerFactory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LemuroidApplicationModule_InputDeviceManagerFactory(contextProvider, sharedPreferencesProvider);
  }

  /**
   * Skips the Providers for callers that already hold both values, with the same null check.
   */
  public static InputDeviceManager proxyInputDeviceManager(Context context, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(LemuroidApplicationModule.inputDeviceManager(context, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
