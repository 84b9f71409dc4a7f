/*
 * Sets the database field of a GameManagerFragment. injectMembers calls the provider's get() once
 * per injection and passes the result to the static setter, which can also be called directly.
 */
package com.pelreno.lemuroid.chick.function.game;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameManagerFragment_MembersInjector implements MembersInjector<GameManagerFragment> {
  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  public GameManagerFragment_MembersInjector(Provider<RetrogradeDatabase> retrogradeDbProvider) {
    this.retrogradeDbProvider = retrogradeDbProvider;
  }

  public static MembersInjector<GameManagerFragment> create(
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    return new GameManagerFragment_MembersInjector(retrogradeDbProvider);
  }

  @Override
  public void injectMembers(GameManagerFragment instance) {
    injectRetrogradeDb(instance, retrogradeDbProvider.get());
  }

  public static void injectRetrogradeDb(GameManagerFragment instance,
      RetrogradeDatabase retrogradeDb) {
    // Direct field write, so the field cannot be private to the fragment.
    instance.retrogradeDb = retrogradeDb;
  }
}
