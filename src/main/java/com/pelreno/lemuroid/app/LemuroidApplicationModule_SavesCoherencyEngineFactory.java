/*
 * Builds a SavesCoherencyEngine from a SavesManager and a StatesManager. create stores the two
 * providers. Every get() resolves both through provideInstance and passes them via the proxy to
 * the module's static method, which must not return null. Nothing is cached here, so whether
 * callers share one engine depends on the scope the graph gives this binding.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.lib.saves.SavesCoherencyEngine;
import com.pelreno.lemuroid.lib.saves.SavesManager;
import com.pelreno.lemuroid.lib.saves.StatesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single SavesCoherencyEngine of the application graph through LemuroidApplicationModule.savesCoherencyEngine.
 */
public final class LemuroidApplicationModule_SavesCoherencyEngineFactory implements Factory<SavesCoherencyEngine> {
  private final Provider<SavesManager> savesManagerProvider;

  private final Provider<StatesManager> statesManagerProvider;

  public LemuroidApplicationModule_SavesCoherencyEngineFactory(
      Provider<SavesManager> savesManagerProvider,
      Provider<StatesManager> statesManagerProvider) {
    this.savesManagerProvider = savesManagerProvider;
    this.statesManagerProvider = statesManagerProvider;
  }

  @Override
  public SavesCoherencyEngine get() {
    return provideInstance(savesManagerProvider, statesManagerProvider);
  }

  public static SavesCoherencyEngine provideInstance(
      Provider<SavesManager> savesManagerProvider,
      Provider<StatesManager> statesManagerProvider) {
    // The saves manager is resolved before the states manager because arguments are evaluated left
    // to right.
    return proxySavesCoherencyEngine(savesManagerProvider.get(), statesManagerProvider.get());
  }

  public static LemuroidApplicationModule_SavesCoherencyEngineFactory create(
      Provider<SavesManager> savesManagerProvider,
      Provider<StatesManager> statesManagerProvider) {
    return new LemuroidApplicationModule_SavesCoherencyEngineFactory(savesManagerProvider, statesManagerProvider);
  }

  public static SavesCoherencyEngine proxySavesCoherencyEngine(SavesManager savesManager, StatesManager statesManager) {
    // checkNotNull throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(LemuroidApplicationModule.savesCoherencyEngine(savesManager, statesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
