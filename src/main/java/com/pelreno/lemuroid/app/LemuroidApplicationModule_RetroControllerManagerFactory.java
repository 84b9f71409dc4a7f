/*
 * Supplies a ControllerConfigsManager by passing SharedPreferences to
 * LemuroidApplicationModule.retroControllerManager. The preferences are resolved each time get
 * runs, and a null result becomes a NullPointerException. The factory keeps only the Provider,
 * never a manager.
 */
package com.pelreno.lemuroid.app;

import android.content.SharedPreferences;

import com.pelreno.lemuroid.app.shared.settings.ControllerConfigsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single ControllerConfigsManager of the application graph through LemuroidApplicationModule.retroControllerManager.
 */
public final class LemuroidApplicationModule_RetroControllerManagerFactory implements Factory<ControllerConfigsManager> {
  /**
   * Held unresolved, so building the factory reads no preferences.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LemuroidApplicationModule_RetroControllerManagerFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ControllerConfigsManager get() {
    // Each call builds a new ControllerConfigsManager through the module method.
    return provideInstance(sharedPreferencesProvider);
  }

  public static ControllerConfigsManager provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The SharedPreferences Provider is asked exactly once per get.
    return proxyRetroControllerManager(sharedPreferencesProvider.get());
  }

  /**
   * Only stores the Provider; nothing is resolved yet.
   */
  public static LemuroidApplicationModule_RetroControllerManagerFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LemuroidApplicationModule_RetroControllerManagerFactory(sharedPreferencesProvider);
  }

  /**
   * Lets a caller that already has SharedPreferences skip the Provider while keeping the null
   * check.
   */
  public static ControllerConfigsManager proxyRetroControllerManager(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(LemuroidApplicationModule.retroControllerManager(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
