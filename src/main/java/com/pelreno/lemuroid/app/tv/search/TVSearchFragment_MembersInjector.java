/*
 * Assigns TVSearchFragment's two injected fields from providers held since construction.
 * injectMembers asks each provider for a value and passes it to a static setter, the database
 * first and then the game interactor. Each static setter can also be called alone to set one
 * field.
 */
package com.pelreno.lemuroid.app.tv.search;

import com.pelreno.lemuroid.app.shared.GameInteractor;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fields of the TV search fragment.
 */
public final class TVSearchFragment_MembersInjector implements MembersInjector<TVSearchFragment> {
  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  private final Provider<GameInteractor> gameInteractorProvider;

  public TVSearchFragment_MembersInjector(
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<GameInteractor> gameInteractorProvider) {
    this.retrogradeDbProvider = retrogradeDbProvider;
    this.gameInteractorProvider = gameInteractorProvider;
  }

  public static MembersInjector<TVSearchFragment> create(
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<GameInteractor> gameInteractorProvider) {
    return new TVSearchFragment_MembersInjector(retrogradeDbProvider, gameInteractorProvider);
  }

  /**
   * Reading either field before this runs throws, since both are Kotlin lateinit properties; a
   * provider that throws leaves the later field unset.
   */
  @Override
  public void injectMembers(TVSearchFragment instance) {
    injectRetrogradeDb(instance, retrogradeDbProvider.get());
    injectGameInteractor(instance, gameInteractorProvider.get());
  }

  /**
   * Writes the lateinit property's backing field directly.
   */
  public static void injectRetrogradeDb(TVSearchFragment instance, RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }

  public static void injectGameInteractor(TVSearchFragment instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }
}
