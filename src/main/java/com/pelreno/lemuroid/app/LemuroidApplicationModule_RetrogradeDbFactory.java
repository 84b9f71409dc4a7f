/*
 * Supplies a RetrogradeDatabase by passing the LemuroidApplication to
 * LemuroidApplicationModule.retrogradeDb. The application is resolved on each get, and a null
 * result becomes a NullPointerException. The database type produced here is consumed by the game
 * loader, library and post-game handler factories.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single RetrogradeDatabase of the application graph through LemuroidApplicationModule.retrogradeDb.
 */
public final class LemuroidApplicationModule_RetrogradeDbFactory implements Factory<RetrogradeDatabase> {
  /**
   * Typed to LemuroidApplication, not Context, so the graph must bind that exact class.
   */
  private final Provider<LemuroidApplication> appProvider;

  public LemuroidApplicationModule_RetrogradeDbFactory(
      Provider<LemuroidApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public RetrogradeDatabase get() {
    // Each call reruns the module method; the factory keeps no database, so sharing one depends on
    // how the caller wraps it.
    return provideInstance(appProvider);
  }

  public static RetrogradeDatabase provideInstance(
      Provider<LemuroidApplication> appProvider) {
    return proxyRetrogradeDb(appProvider.get());
  }

  /**
   * Only wraps the Provider; no database is built here.
   */
  public static LemuroidApplicationModule_RetrogradeDbFactory create(
      Provider<LemuroidApplication> appProvider) {
    return new LemuroidApplicationModule_RetrogradeDbFactory(appProvider);
  }

  /**
   * For callers that already hold the application, with the same null check.
   */
  public static RetrogradeDatabase proxyRetrogradeDb(LemuroidApplication app) {
    return Preconditions.checkNotNull(LemuroidApplicationModule.retrogradeDb(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
