/*
 * Supplies a LemuroidLibrary by passing a RetrogradeDatabase, a StorageProviderRegistry, a
 * GameMetadataProvider and a BiosManager to LemuroidApplicationModule.lemuroidLibrary. The first
 * three types are the ones returned by the database, storage registry and metadata factories in
 * this package, so this factory sits above them in the dependency chain. Each get resolves all
 * four Providers in order and null-checks the result.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.lib.bios.BiosManager;
import com.pelreno.lemuroid.lib.library.LemuroidLibrary;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.library.metadata.GameMetadataProvider;
import com.pelreno.lemuroid.lib.storage.StorageProviderRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single LemuroidLibrary of the application graph through LemuroidApplicationModule.lemuroidLibrary.
 */
public final class LemuroidApplicationModule_LemuroidLibraryFactory implements Factory<LemuroidLibrary> {
  /**
   * Not resolved at construction, like the other three Provider fields; each is asked once per get
   * call.
   */
  private final Provider<RetrogradeDatabase> dbProvider;

  private final Provider<StorageProviderRegistry> storageProviderRegistryProvider;

  private final Provider<GameMetadataProvider> gameMetadataProviderProvider;

  private final Provider<BiosManager> biosManagerProvider;

  /**
   * Parameters have distinct types, so a positional mix-up between constructor, create and
   * provideInstance fails to compile.
   */
  public LemuroidApplicationModule_LemuroidLibraryFactory(
      Provider<RetrogradeDatabase> dbProvider,
      Provider<StorageProviderRegistry> storageProviderRegistryProvider,
      Provider<GameMetadataProvider> gameMetadataProviderProvider,
      Provider<BiosManager> biosManagerProvider) {
    this.dbProvider = dbProvider;
    this.storageProviderRegistryProvider = storageProviderRegistryProvider;
    this.gameMetadataProviderProvider = gameMetadataProviderProvider;
    this.biosManagerProvider = biosManagerProvider;
  }

  @Override
  public LemuroidLibrary get() {
    // A new LemuroidLibrary is built on every call; sharing one depends on how the caller wraps
    // this factory.
    return provideInstance(dbProvider, storageProviderRegistryProvider, gameMetadataProviderProvider, biosManagerProvider);
  }

  public static LemuroidLibrary provideInstance(
      Provider<RetrogradeDatabase> dbProvider,
      Provider<StorageProviderRegistry> storageProviderRegistryProvider,
      Provider<GameMetadataProvider> gameMetadataProviderProvider,
      Provider<BiosManager> biosManagerProvider) {
    // Order is database, registry, metadata provider, BIOS manager. If, for example, the registry
    // Provider throws, the metadata and BIOS Providers are never asked.
    return proxyLemuroidLibrary(dbProvider.get(), storageProviderRegistryProvider.get(), gameMetadataProviderProvider.get(), biosManagerProvider.get());
  }

  /**
   * Only stores the four Providers; none is resolved here.
   */
  public static LemuroidApplicationModule_LemuroidLibraryFactory create(
      Provider<RetrogradeDatabase> dbProvider,
      Provider<StorageProviderRegistry> storageProviderRegistryProvider,
      Provider<GameMetadataProvider> gameMetadataProviderProvider,
      Provider<BiosManager> biosManagerProvider) {
    return new LemuroidApplicationModule_LemuroidLibraryFactory(dbProvider, storageProviderRegistryProvider, gameMetadataProviderProvider, biosManagerProvider);
  }

  /**
   * For callers that already hold all four instances; the module's null check still applies.
   */
  public static LemuroidLibrary proxyLemuroidLibrary(RetrogradeDatabase db, StorageProviderRegistry storageProviderRegistry, GameMetadataProvider gameMetadataProvider, BiosManager biosManager) {
    // A null from the module method throws a NullPointerException with this message instead of
    // being handed to the library's users.
    return Preconditions.checkNotNull(LemuroidApplicationModule.lemuroidLibrary(db, storageProviderRegistry, gameMetadataProvider, biosManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
