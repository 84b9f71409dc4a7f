/*
 * Assigns TVGamesFragment's database and GameInteractor. The constructor and create store the two
 * providers, injectMembers asks each for a value once per call, database before interactor, and
 * the static setters write the fields, so a caller can also set either field alone with an
 * instance it already has.
 */
package com.pelreno.lemuroid.app.tv.games;

import com.pelreno.lemuroid.app.shared.GameInteractor;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fields of the TV games fragment.
 */
public final class TVGamesFragment_MembersInjector implements MembersInjector<TVGamesFragment> {
  /**
   * Kept for the injector's lifetime and queried again for every fragment it injects.
   */
  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  private final Provider<GameInteractor> gameInteractorProvider;

  public TVGamesFragment_MembersInjector(
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<GameInteractor> gameInteractorProvider) {
    this.retrogradeDbProvider = retrogradeDbProvider;
    this.gameInteractorProvider = gameInteractorProvider;
  }

  public static MembersInjector<TVGamesFragment> create(
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<GameInteractor> gameInteractorProvider) {
    return new TVGamesFragment_MembersInjector(retrogradeDbProvider, gameInteractorProvider);
  }

  @Override
  public void injectMembers(TVGamesFragment instance) {
    // Database is fetched and set first; a failure here leaves gameInteractor unassigned.
    injectRetrogradeDb(instance, retrogradeDbProvider.get());
    injectGameInteractor(instance, gameInteractorProvider.get());
  }

  public static void injectRetrogradeDb(TVGamesFragment instance, RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }

  /**
   * Direct field write, bypassing the provider, for callers that already hold a GameInteractor.
   */
  public static void injectGameInteractor(TVGamesFragment instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }
}
