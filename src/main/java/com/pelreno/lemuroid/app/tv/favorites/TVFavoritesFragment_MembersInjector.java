/*
 * Sets TVFavoritesFragment's two lateinit fields from providers kept since construction. create
 * and the constructor take the providers in the same order. injectMembers resolves each provider
 * once per call, database first and then interactor, and writes them through the static setters,
 * which can also be used alone with ready instances.
 */
package com.pelreno.lemuroid.app.tv.favorites;

import com.pelreno.lemuroid.app.shared.GameInteractor;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fields of the TV favorites fragment.
 */
public final class TVFavoritesFragment_MembersInjector implements MembersInjector<TVFavoritesFragment> {
  /**
   * Resolved anew on every injectMembers call, so each fragment injection asks the binding for a
   * database.
   */
  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  private final Provider<GameInteractor> gameInteractorProvider;

  public TVFavoritesFragment_MembersInjector(
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<GameInteractor> gameInteractorProvider) {
    this.retrogradeDbProvider = retrogradeDbProvider;
    this.gameInteractorProvider = gameInteractorProvider;
  }

  public static MembersInjector<TVFavoritesFragment> create(
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<GameInteractor> gameInteractorProvider) {
    return new TVFavoritesFragment_MembersInjector(retrogradeDbProvider, gameInteractorProvider);
  }

  @Override
  public void injectMembers(TVFavoritesFragment instance) {
    // Database first: if this provider throws, gameInteractor is never assigned on that fragment.
    injectRetrogradeDb(instance, retrogradeDbProvider.get());
    injectGameInteractor(instance, gameInteractorProvider.get());
  }

  /**
   * Static so a caller with its own instance can set one field without building this injector.
   */
  public static void injectRetrogradeDb(TVFavoritesFragment instance, RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }

  public static void injectGameInteractor(TVFavoritesFragment instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }
}
