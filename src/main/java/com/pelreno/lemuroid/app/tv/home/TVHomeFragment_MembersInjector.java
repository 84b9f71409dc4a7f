/*
 * Fills the three lateinit fields of TVHomeFragment. Three providers are stored at construction,
 * create forwards them in the same order, and injectMembers resolves each once per call in a fixed
 * order: database, interactor, then SaveSyncManager. Each value goes through a static setter that
 * other code may also call with its own instance to set one field.
 */
package com.pelreno.lemuroid.app.tv.home;

import com.pelreno.lemuroid.app.shared.GameInteractor;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.savesync.SaveSyncManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fields of the TV home fragment.
 */
public final class TVHomeFragment_MembersInjector implements MembersInjector<TVHomeFragment> {
  /**
   * Queried on every injection, so the database handed out depends on how RetrogradeDatabase is
   * bound.
   */
  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  private final Provider<GameInteractor> gameInteractorProvider;

  /**
   * Third and last provider; it is resolved only after the other two have succeeded.
   */
  private final Provider<SaveSyncManager> saveSyncManagerProvider;

  public TVHomeFragment_MembersInjector(
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<SaveSyncManager> saveSyncManagerProvider) {
    this.retrogradeDbProvider = retrogradeDbProvider;
    this.gameInteractorProvider = gameInteractorProvider;
    this.saveSyncManagerProvider = saveSyncManagerProvider;
  }

  /**
   * Same parameters and order as the constructor; it only wraps the constructor call.
   */
  public static MembersInjector<TVHomeFragment> create(
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<SaveSyncManager> saveSyncManagerProvider) {
    return new TVHomeFragment_MembersInjector(retrogradeDbProvider, gameInteractorProvider, saveSyncManagerProvider);
  }

  @Override
  public void injectMembers(TVHomeFragment instance) {
    // Fields are set in declaration order, so if the database or interactor provider throws,
    // saveSyncManager stays uninitialized.
    injectRetrogradeDb(instance, retrogradeDbProvider.get());
    injectGameInteractor(instance, gameInteractorProvider.get());
    injectSaveSyncManager(instance, saveSyncManagerProvider.get());
  }

  public static void injectRetrogradeDb(TVHomeFragment instance, RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }

  public static void injectGameInteractor(TVHomeFragment instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }

  /**
   * Static setter, usable without an injector instance when the SaveSyncManager is already at
   * hand.
   */
  public static void injectSaveSyncManager(TVHomeFragment instance, SaveSyncManager saveSyncManager) {
    instance.saveSyncManager = saveSyncManager;
  }
}
