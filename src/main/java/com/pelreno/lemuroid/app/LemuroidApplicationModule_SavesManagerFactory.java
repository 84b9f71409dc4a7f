/*
 * Builds a SavesManager from the graph's DirectoriesManager. get() resolves the single provider
 * through provideInstance and forwards the value to the module's static method, and the proxy
 * stops a null result. The factory holds no instance, so each get() calls the module method again
 * unless the graph scopes the binding.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.lib.saves.SavesManager;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single SavesManager of the application graph through LemuroidApplicationModule.savesManager.
 */
public final class LemuroidApplicationModule_SavesManagerFactory implements Factory<SavesManager> {
  private final Provider<DirectoriesManager> directoriesManagerProvider;

  public LemuroidApplicationModule_SavesManagerFactory(
      Provider<DirectoriesManager> directoriesManagerProvider) {
    this.directoriesManagerProvider = directoriesManagerProvider;
  }

  @Override
  public SavesManager get() {
    return provideInstance(directoriesManagerProvider);
  }

  public static SavesManager provideInstance(
      Provider<DirectoriesManager> directoriesManagerProvider) {
    return proxySavesManager(directoriesManagerProvider.get());
  }

  public static LemuroidApplicationModule_SavesManagerFactory create(
      Provider<DirectoriesManager> directoriesManagerProvider) {
    return new LemuroidApplicationModule_SavesManagerFactory(directoriesManagerProvider);
  }

  public static SavesManager proxySavesManager(DirectoriesManager directoriesManager) {
    // The module method is called on its class with no module instance, and a null return throws
    // NullPointerException here.
    return Preconditions.checkNotNull(LemuroidApplicationModule.savesManager(directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
