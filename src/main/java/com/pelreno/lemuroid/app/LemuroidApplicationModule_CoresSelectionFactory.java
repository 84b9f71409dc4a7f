/*
 * Builds CoresSelection, the core choices that GameLauncher depends on, over the shared
 * preferences. get defers to provideInstance, which resolves the SharedPreferences and calls
 * proxyCoresSelection; that runs LemuroidApplicationModule.coresSelection and rejects null. Each
 * get makes a new CoresSelection, since nothing is stored here.
 */
package com.pelreno.lemuroid.app;

import android.content.SharedPreferences;

import com.pelreno.lemuroid.lib.core.CoresSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single CoresSelection of the application graph through LemuroidApplicationModule.coresSelection.
 */
public final class LemuroidApplicationModule_CoresSelectionFactory implements Factory<CoresSelection> {
  /**
   * Kept as a provider so the preferences are fetched only when a CoresSelection is built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LemuroidApplicationModule_CoresSelectionFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CoresSelection get() {
    return provideInstance(sharedPreferencesProvider);
  }

  public static CoresSelection provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The same legacy SharedPreferences binding feeds core variables, settings and controller
    // configs too.
    return proxyCoresSelection(sharedPreferencesProvider.get());
  }

  public static LemuroidApplicationModule_CoresSelectionFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // create only stores the provider; nothing is resolved until get.
    return new LemuroidApplicationModule_CoresSelectionFactory(sharedPreferencesProvider);
  }

  public static CoresSelection proxyCoresSelection(SharedPreferences sharedPreferences) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(LemuroidApplicationModule.coresSelection(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
