/*
 * Builds a StatesManager from the graph's DirectoriesManager. get() goes through provideInstance,
 * which resolves the provider, and then the proxy, which calls the module's static method and
 * rejects null. The factory keeps no instance, so the module is called again on each get() unless
 * the binding is scoped.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.lib.saves.StatesManager;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single StatesManager of the application graph through LemuroidApplicationModule.statesManager.
 */
public final class LemuroidApplicationModule_StatesManagerFactory implements Factory<StatesManager> {
  private final Provider<DirectoriesManager> directoriesManagerProvider;

  public LemuroidApplicationModule_StatesManagerFactory(
      Provider<DirectoriesManager> directoriesManagerProvider) {
    this.directoriesManagerProvider = directoriesManagerProvider;
  }

  @Override
  public StatesManager get() {
    return provideInstance(directoriesManagerProvider);
  }

  public static StatesManager provideInstance(
      Provider<DirectoriesManager> directoriesManagerProvider) {
    // The DirectoriesManager is fetched again on each call.
    return proxyStatesManager(directoriesManagerProvider.get());
  }

  public static LemuroidApplicationModule_StatesManagerFactory create(
      Provider<DirectoriesManager> directoriesManagerProvider) {
    return new LemuroidApplicationModule_StatesManagerFactory(directoriesManagerProvider);
  }

  public static StatesManager proxyStatesManager(DirectoriesManager directoriesManager) {
    // A null from LemuroidApplicationModule.statesManager throws NullPointerException here instead
    // of being injected.
    return Preconditions.checkNotNull(LemuroidApplicationModule.statesManager(directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
