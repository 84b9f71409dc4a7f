/*
 * Supplies a GameMetadataProvider by passing a LibretroDBManager to
 * LemuroidApplicationModule.gameMetadataProvider. The manager is resolved from its Provider each
 * time get runs, and a null from the module is rejected with a NullPointerException. No
 * GameMetadataProvider is kept between calls.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.lib.library.metadata.GameMetadataProvider;
import com.pelreno.lemuroid.metadata.libretrodb.db.LibretroDBManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single GameMetadataProvider of the application graph through LemuroidApplicationModule.gameMetadataProvider.
 */
public final class LemuroidApplicationModule_GameMetadataProviderFactory implements Factory<GameMetadataProvider> {
  /**
   * Not resolved at construction; building the factory does not create a LibretroDBManager.
   */
  private final Provider<LibretroDBManager> libretroDBManagerProvider;

  public LemuroidApplicationModule_GameMetadataProviderFactory(
      Provider<LibretroDBManager> libretroDBManagerProvider) {
    this.libretroDBManagerProvider = libretroDBManagerProvider;
  }

  @Override
  public GameMetadataProvider get() {
    // Every call reruns the module method; any sharing of one instance comes from how the caller
    // wraps this factory.
    return provideInstance(libretroDBManagerProvider);
  }

  public static GameMetadataProvider provideInstance(
      Provider<LibretroDBManager> libretroDBManagerProvider) {
    return proxyGameMetadataProvider(libretroDBManagerProvider.get());
  }

  /**
   * Only stores the Provider; nothing is resolved until get.
   */
  public static LemuroidApplicationModule_GameMetadataProviderFactory create(
      Provider<LibretroDBManager> libretroDBManagerProvider) {
    return new LemuroidApplicationModule_GameMetadataProviderFactory(libretroDBManagerProvider);
  }

  /**
   * Lets a caller with a LibretroDBManager already in hand skip the Provider while keeping the
   * null check.
   */
  public static GameMetadataProvider proxyGameMetadataProvider(LibretroDBManager libretroDBManager) {
    return Preconditions.checkNotNull(LemuroidApplicationModule.gameMetadataProvider(libretroDBManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
