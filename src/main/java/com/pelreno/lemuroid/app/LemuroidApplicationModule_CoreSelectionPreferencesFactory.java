/*
 * Builds CoresSelectionPreferences, which needs nothing from the graph, so the factory has no
 * fields and its constructor and create take no arguments. get runs provideInstance and then
 * proxyCoreSelectionPreferences, which calls LemuroidApplicationModule.coreSelectionPreferences
 * and checks the result for null.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.tv.settings.CoresSelectionPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single CoresSelectionPreferences of the application graph through LemuroidApplicationModule.coreSelectionPreferences.
 */
public final class LemuroidApplicationModule_CoreSelectionPreferencesFactory implements Factory<CoresSelectionPreferences> {
  public LemuroidApplicationModule_CoreSelectionPreferencesFactory() {
  }

  @Override
  public CoresSelectionPreferences get() {
    // Each call builds a new CoresSelectionPreferences.
    return provideInstance();
  }

  public static CoresSelectionPreferences provideInstance() {
    return proxyCoreSelectionPreferences();
  }

  public static LemuroidApplicationModule_CoreSelectionPreferencesFactory create() {
    // Each create returns a new factory, though all of them behave the same.
    return new LemuroidApplicationModule_CoreSelectionPreferencesFactory();
  }

  public static CoresSelectionPreferences proxyCoreSelectionPreferences() {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(LemuroidApplicationModule.coreSelectionPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
