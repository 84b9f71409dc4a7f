/*
 * Builds CoreVariablesManager over the shared preferences. get passes the stored provider to
 * provideInstance, which resolves the SharedPreferences and calls proxyCoreVariablesManager; that
 * runs LemuroidApplicationModule.coreVariablesManager and turns a null result into an exception.
 * The factory keeps no instance, so each get builds a new manager.
 */
package com.pelreno.lemuroid.app;

import android.content.SharedPreferences;

import com.pelreno.lemuroid.lib.core.CoreVariablesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single CoreVariablesManager of the application graph through LemuroidApplicationModule.coreVariablesManager.
 */
public final class LemuroidApplicationModule_CoreVariablesManagerFactory implements Factory<CoreVariablesManager> {
  /**
   * Resolved only inside provideInstance, not when the factory is built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LemuroidApplicationModule_CoreVariablesManagerFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CoreVariablesManager get() {
    return provideInstance(sharedPreferencesProvider);
  }

  public static CoreVariablesManager provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The SharedPreferences binding is the legacy store from SharedPreferencesHelper, shared with
    // the other preference-backed managers.
    return proxyCoreVariablesManager(sharedPreferencesProvider.get());
  }

  public static LemuroidApplicationModule_CoreVariablesManagerFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // create only stores the provider.
    return new LemuroidApplicationModule_CoreVariablesManagerFactory(sharedPreferencesProvider);
  }

  public static CoreVariablesManager proxyCoreVariablesManager(SharedPreferences sharedPreferences) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(LemuroidApplicationModule.coreVariablesManager(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
