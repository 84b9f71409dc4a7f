/*
 * Creates BiosManager objects for the graph from a DirectoriesManager provider. get hands the
 * stored provider to the static provideInstance, which resolves the DirectoriesManager and passes
 * it to proxyBiosManager; that calls LemuroidApplicationModule.biosManager and checks the result.
 * Each get builds a new object, so keeping one per graph depends on whatever wraps this factory.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.lib.bios.BiosManager;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single BiosManager of the application graph through LemuroidApplicationModule.biosManager.
 */
public final class LemuroidApplicationModule_BiosManagerFactory implements Factory<BiosManager> {
  private final Provider<DirectoriesManager> directoriesManagerProvider;

  public LemuroidApplicationModule_BiosManagerFactory(
      Provider<DirectoriesManager> directoriesManagerProvider) {
    this.directoriesManagerProvider = directoriesManagerProvider;
  }

  @Override
  public BiosManager get() {
    return provideInstance(directoriesManagerProvider);
  }

  public static BiosManager provideInstance(
      Provider<DirectoriesManager> directoriesManagerProvider) {
    // The provider is read only here, at build time, not when the factory is created.
    return proxyBiosManager(directoriesManagerProvider.get());
  }

  public static LemuroidApplicationModule_BiosManagerFactory create(
      Provider<DirectoriesManager> directoriesManagerProvider) {
    // create only stores the provider; nothing is resolved until get.
    return new LemuroidApplicationModule_BiosManagerFactory(directoriesManagerProvider);
  }

  public static BiosManager proxyBiosManager(DirectoriesManager directoriesManager) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(LemuroidApplicationModule.biosManager(directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
