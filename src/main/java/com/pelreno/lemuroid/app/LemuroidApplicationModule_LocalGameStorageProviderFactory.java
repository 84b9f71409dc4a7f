/*
 * Supplies a StorageProvider by passing a Context and a DirectoriesManager to
 * LemuroidApplicationModule.localGameStorageProvider. The local SAF factory returns the same
 * StorageProvider type, and the registry factory consumes a Set of that type. Both Providers are
 * resolved on each get, Context first, and the module's result is null-checked.
 */
package com.pelreno.lemuroid.app;

import android.content.Context;

import com.pelreno.lemuroid.lib.storage.DirectoriesManager;
import com.pelreno.lemuroid.lib.storage.StorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single StorageProvider of the application graph through LemuroidApplicationModule.localGameStorageProvider.
 */
public final class LemuroidApplicationModule_LocalGameStorageProviderFactory implements Factory<StorageProvider> {
  /**
   * Not resolved until get runs.
   */
  private final Provider<Context> contextProvider;

  /**
   * Resolved only inside provideInstance, after the Context.
   */
  private final Provider<DirectoriesManager> directoriesManagerProvider;

  public LemuroidApplicationModule_LocalGameStorageProviderFactory(
      Provider<Context> contextProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    this.contextProvider = contextProvider;
    this.directoriesManagerProvider = directoriesManagerProvider;
  }

  @Override
  public StorageProvider get() {
    // Every call builds a new StorageProvider through the module method; the factory holds none.
    return provideInstance(contextProvider, directoriesManagerProvider);
  }

  public static StorageProvider provideInstance(
      Provider<Context> contextProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    // Left-to-right evaluation means a throwing Context Provider stops the DirectoriesManager from
    // ever being resolved.
    return proxyLocalGameStorageProvider(contextProvider.get(), directoriesManagerProvider.get());
  }

  /**
   * Only wraps the two Providers.
   */
  public static LemuroidApplicationModule_LocalGameStorageProviderFactory create(
      Provider<Context> contextProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    return new LemuroidApplicationModule_LocalGameStorageProviderFactory(contextProvider, directoriesManagerProvider);
  }

  /**
   * For callers that already have both instances, with the same null check.
   */
  public static StorageProvider proxyLocalGameStorageProvider(Context context, DirectoriesManager directoriesManager) {
    return Preconditions.checkNotNull(LemuroidApplicationModule.localGameStorageProvider(context, directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
