/*
 * Supplies a StorageProvider by passing a Context to
 * LemuroidApplicationModule.localSAFStorageProvider. It yields the same type as the local game
 * storage factory but needs only a Context. The Context is resolved on each get, and a null result
 * becomes a NullPointerException.
 */
package com.pelreno.lemuroid.app;

import android.content.Context;

import com.pelreno.lemuroid.lib.storage.StorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single StorageProvider of the application graph through LemuroidApplicationModule.localSAFStorageProvider.
 */
public final class LemuroidApplicationModule_LocalSAFStorageProviderFactory implements Factory<StorageProvider> {
  /**
   * Held unresolved, so building the factory touches no Context.
   */
  private final Provider<Context> contextProvider;

  public LemuroidApplicationModule_LocalSAFStorageProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageProvider get() {
    // No caching; each call reruns the module method and returns what it builds.
    return provideInstance(contextProvider);
  }

  public static StorageProvider provideInstance(
      Provider<Context> contextProvider) {
    return proxyLocalSAFStorageProvider(contextProvider.get());
  }

  /**
   * Only stores the Provider; nothing is resolved until get.
   */
  public static LemuroidApplicationModule_LocalSAFStorageProviderFactory create(
      Provider<Context> contextProvider) {
    return new LemuroidApplicationModule_LocalSAFStorageProviderFactory(contextProvider);
  }

  /**
   * Lets a caller with a Context in hand skip the Provider while keeping the null check.
   */
  public static StorageProvider proxyLocalSAFStorageProvider(Context context) {
    return Preconditions.checkNotNull(LemuroidApplicationModule.localSAFStorageProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
