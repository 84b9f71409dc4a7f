/*
 * Builds a StatesPreviewManager from a DirectoriesManager, the same input type StatesManager is
 * built from. get() resolves the provider through provideInstance, and the proxy calls the
 * module's static method and refuses null. No instance is cached here, so sharing depends on the
 * scope the graph gives this binding.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.lib.saves.StatesPreviewManager;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single StatesPreviewManager of the application graph through LemuroidApplicationModule.statesPreviewManager.
 */
public final class LemuroidApplicationModule_StatesPreviewManagerFactory implements Factory<StatesPreviewManager> {
  private final Provider<DirectoriesManager> directoriesManagerProvider;

  public LemuroidApplicationModule_StatesPreviewManagerFactory(
      Provider<DirectoriesManager> directoriesManagerProvider) {
    this.directoriesManagerProvider = directoriesManagerProvider;
  }

  @Override
  public StatesPreviewManager get() {
    return provideInstance(directoriesManagerProvider);
  }

  public static StatesPreviewManager provideInstance(
      Provider<DirectoriesManager> directoriesManagerProvider) {
    // The provider is resolved on each call, so a DirectoriesManager is requested every time.
    return proxyStatesPreviewManager(directoriesManagerProvider.get());
  }

  public static LemuroidApplicationModule_StatesPreviewManagerFactory create(
      Provider<DirectoriesManager> directoriesManagerProvider) {
    return new LemuroidApplicationModule_StatesPreviewManagerFactory(directoriesManagerProvider);
  }

  public static StatesPreviewManager proxyStatesPreviewManager(DirectoriesManager directoriesManager) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(LemuroidApplicationModule.statesPreviewManager(directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
