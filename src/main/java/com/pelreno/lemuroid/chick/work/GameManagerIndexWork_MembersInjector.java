/*
 * Sets the retrogradeDb field on a GameManagerIndexWork from a Dagger Provider. Dagger calls
 * create once, then calls injectMembers for each instance. Code that builds the worker by hand can
 * call injectRetrogradeDb directly with a database it already holds.
 */
package com.pelreno.lemuroid.chick.work;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameManagerIndexWork_MembersInjector implements MembersInjector<GameManagerIndexWork> {
  /**
   * Provider of the database. It is queried again on every injectMembers call, not once at
   * construction.
   */
  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  public GameManagerIndexWork_MembersInjector(Provider<RetrogradeDatabase> retrogradeDbProvider) {
    this.retrogradeDbProvider = retrogradeDbProvider;
  }

  public static MembersInjector<GameManagerIndexWork> create(
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    return new GameManagerIndexWork_MembersInjector(retrogradeDbProvider);
  }

  @Override
  public void injectMembers(GameManagerIndexWork instance) {
    // The database comes from whatever scope the provider has. Each worker might get the same
    // instance or a fresh one.
    injectRetrogradeDb(instance, retrogradeDbProvider.get());
  }

  /**
   * This writes the field directly, so the field must be visible from this package and not
   * private.
   */
  public static void injectRetrogradeDb(GameManagerIndexWork instance,
      RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }
}
