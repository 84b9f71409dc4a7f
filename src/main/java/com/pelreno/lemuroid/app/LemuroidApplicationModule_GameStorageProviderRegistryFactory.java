/*
 * Supplies a StorageProviderRegistry by passing a Context and a Set of StorageProvider to
 * LemuroidApplicationModule.gameStorageProviderRegistry. Both Providers are resolved on each get,
 * Context first, and the module's result is null-checked. The set element type is the same
 * StorageProvider type returned by the local game and local SAF storage factories.
 */
package com.pelreno.lemuroid.app;

import android.content.Context;

import com.pelreno.lemuroid.lib.storage.StorageProvider;
import com.pelreno.lemuroid.lib.storage.StorageProviderRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides the single StorageProviderRegistry of the application graph through LemuroidApplicationModule.gameStorageProviderRegistry.
 */
public final class LemuroidApplicationModule_GameStorageProviderRegistryFactory implements Factory<StorageProviderRegistry> {
  /**
   * Not resolved until get runs.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the whole set in one call; an empty set is still passed to the module unchanged,
   * because only the returned registry is null-checked.
   */
  private final Provider<Set<StorageProvider>> providersProvider;

  public LemuroidApplicationModule_GameStorageProviderRegistryFactory(
      Provider<Context> contextProvider,
      Provider<Set<StorageProvider>> providersProvider) {
    this.contextProvider = contextProvider;
    this.providersProvider = providersProvider;
  }

  @Override
  public StorageProviderRegistry get() {
    // No registry is cached here; each call builds a new one through the module method.
    return provideInstance(contextProvider, providersProvider);
  }

  public static StorageProviderRegistry provideInstance(
      Provider<Context> contextProvider,
      Provider<Set<StorageProvider>> providersProvider) {
    // The Context is fetched before the set because arguments are evaluated left to right; if the
    // Context Provider throws, the set is never resolved.
    return proxyGameStorageProviderRegistry(contextProvider.get(), providersProvider.get());
  }

  /**
   * Only wraps the two Providers; nothing is resolved yet.
   */
  public static LemuroidApplicationModule_GameStorageProviderRegistryFactory create(
      Provider<Context> contextProvider,
      Provider<Set<StorageProvider>> providersProvider) {
    return new LemuroidApplicationModule_GameStorageProviderRegistryFactory(contextProvider, providersProvider);
  }

  /**
   * For callers that already have the Context and the set; it keeps the same null check.
   */
  public static StorageProviderRegistry proxyGameStorageProviderRegistry(Context context, Set<StorageProvider> providers) {
    return Preconditions.checkNotNull(LemuroidApplicationModule.gameStorageProviderRegistry(context, providers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
