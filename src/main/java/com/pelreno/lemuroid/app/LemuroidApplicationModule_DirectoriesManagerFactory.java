/*
 * Builds DirectoriesManager from a Context provider; many other providers in the graph, such as
 * those for saves, states and BIOS, ask for its result. get passes the provider to
 * provideInstance, which resolves the Context and calls proxyDirectoriesManager; that runs
 * LemuroidApplicationModule.directoriesManager and refuses null. Each get builds a new object.
 */
package com.pelreno.lemuroid.app;

import android.content.Context;

import com.pelreno.lemuroid.lib.storage.DirectoriesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single DirectoriesManager of the application graph through LemuroidApplicationModule.directoriesManager.
 */
public final class LemuroidApplicationModule_DirectoriesManagerFactory implements Factory<DirectoriesManager> {
  /**
   * The Context is fetched only when a DirectoriesManager is built.
   */
  private final Provider<Context> contextProvider;

  public LemuroidApplicationModule_DirectoriesManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DirectoriesManager get() {
    return provideInstance(contextProvider);
  }

  public static DirectoriesManager provideInstance(
      Provider<Context> contextProvider) {
    return proxyDirectoriesManager(contextProvider.get());
  }

  public static LemuroidApplicationModule_DirectoriesManagerFactory create(
      Provider<Context> contextProvider) {
    // create only stores the provider.
    return new LemuroidApplicationModule_DirectoriesManagerFactory(contextProvider);
  }

  public static DirectoriesManager proxyDirectoriesManager(Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(LemuroidApplicationModule.directoriesManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
