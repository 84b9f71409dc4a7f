/*
 * Builds CoreUpdater from providers of the DirectoriesManager and the Retrofit client, following
 * the module function coreManager, which is why the class and proxy carry the CoreManager name.
 * get goes through provideInstance, which resolves both providers, and proxyCoreManager, which
 * calls LemuroidApplicationModule.coreManager and rejects null. Nothing is cached, so each get
 * returns a new CoreUpdater.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.lib.core.CoreUpdater;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides the single CoreUpdater of the application graph through LemuroidApplicationModule.coreManager.
 */
public final class LemuroidApplicationModule_CoreManagerFactory implements Factory<CoreUpdater> {
  /**
   * Both providers are kept unresolved until a CoreUpdater is requested.
   */
  private final Provider<DirectoriesManager> directoriesManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  public LemuroidApplicationModule_CoreManagerFactory(
      Provider<DirectoriesManager> directoriesManagerProvider,
      Provider<Retrofit> retrofitProvider) {
    this.directoriesManagerProvider = directoriesManagerProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoreUpdater get() {
    return provideInstance(directoriesManagerProvider, retrofitProvider);
  }

  public static CoreUpdater provideInstance(
      Provider<DirectoriesManager> directoriesManagerProvider,
      Provider<Retrofit> retrofitProvider) {
    // Arguments are evaluated left to right, so the DirectoriesManager is resolved before
    // Retrofit.
    return proxyCoreManager(directoriesManagerProvider.get(), retrofitProvider.get());
  }

  public static LemuroidApplicationModule_CoreManagerFactory create(
      Provider<DirectoriesManager> directoriesManagerProvider,
      Provider<Retrofit> retrofitProvider) {
    // create only stores the providers.
    return new LemuroidApplicationModule_CoreManagerFactory(directoriesManagerProvider, retrofitProvider);
  }

  public static CoreUpdater proxyCoreManager(DirectoriesManager directoriesManager, Retrofit retrofit) {
    // Preconditions.checkNotNull turns a null module result into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(LemuroidApplicationModule.coreManager(directoriesManager, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
