/*
 * Builds a SaveSyncManagerImpl for the dependency graph from a Context and a DirectoriesManager.
 * The graph gets this factory from create. Each get() pulls fresh values from both providers and
 * passes them through provideInstance and the proxy to the module's static method. The factory
 * keeps no instance itself, so any reuse depends on how the graph scopes this binding.
 */
package com.pelreno.lemuroid.app;

import android.content.Context;

import com.pelreno.lemuroid.ext.feature.savesync.SaveSyncManagerImpl;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single SaveSyncManagerImpl of the application graph through LemuroidApplicationModule.saveSyncManagerImpl.
 */
public final class LemuroidApplicationModule_SaveSyncManagerImplFactory implements Factory<SaveSyncManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DirectoriesManager> directoriesManagerProvider;

  public LemuroidApplicationModule_SaveSyncManagerImplFactory(
      Provider<Context> contextProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    this.contextProvider = contextProvider;
    this.directoriesManagerProvider = directoriesManagerProvider;
  }

  @Override
  public SaveSyncManagerImpl get() {
    return provideInstance(contextProvider, directoriesManagerProvider);
  }

  public static SaveSyncManagerImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    // Java evaluates arguments left to right, so the Context is fetched before the
    // DirectoriesManager.
    return proxySaveSyncManagerImpl(contextProvider.get(), directoriesManagerProvider.get());
  }

  public static LemuroidApplicationModule_SaveSyncManagerImplFactory create(
      Provider<Context> contextProvider,
      Provider<DirectoriesManager> directoriesManagerProvider) {
    return new LemuroidApplicationModule_SaveSyncManagerImplFactory(contextProvider, directoriesManagerProvider);
  }

  public static SaveSyncManagerImpl proxySaveSyncManagerImpl(Context context, DirectoriesManager directoriesManager) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so it never reaches the caller.
    return Preconditions.checkNotNull(LemuroidApplicationModule.saveSyncManagerImpl(context, directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
