/*
 * Fills the injectable fields of a GameManagerActivity from four providers given at construction.
 * injectMembers asks each provider for a value in turn. The two fragment injectors go through the
 * base activity's injector helpers, and the save-sync manager and database are written straight
 * into this activity's fields. The static inject methods set one field on their own, without
 * building the whole injector.
 */
package com.pelreno.lemuroid.chick.function.game;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.lib.android.RetrogradeAppCompatActivity_MembersInjector;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.savesync.SaveSyncManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GameManagerActivity_MembersInjector implements MembersInjector<GameManagerActivity> {
  /**
   * Dispatcher for androidx fragments. The next field holds the one for the framework
   * android.app.Fragment type, so fragments of either kind hosted by the activity can be injected.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SaveSyncManager> saveSyncManagerProvider;

  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  /**
   * Only stores the providers and calls no get(), so no dependency is built until injectMembers
   * runs.
   */
  public GameManagerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SaveSyncManager> saveSyncManagerProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.saveSyncManagerProvider = saveSyncManagerProvider;
    this.retrogradeDbProvider = retrogradeDbProvider;
  }

  public static MembersInjector<GameManagerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SaveSyncManager> saveSyncManagerProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    return new GameManagerActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, saveSyncManagerProvider, retrogradeDbProvider);
  }

  @Override
  public void injectMembers(GameManagerActivity instance) {
    // Base-class fields are set first, then this activity's own two. Each call to injectMembers
    // calls get() again, so whether the same object is reused depends on each provider.
    RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectSaveSyncManager(instance, saveSyncManagerProvider.get());
    injectRetrogradeDb(instance, retrogradeDbProvider.get());
  }

  public static void injectSaveSyncManager(GameManagerActivity instance,
      SaveSyncManager saveSyncManager) {
    // Assigns the field directly, so it must be visible from this package; a private field would
    // not compile here.
    instance.saveSyncManager = saveSyncManager;
  }

  public static void injectRetrogradeDb(GameManagerActivity instance,
      RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }
}
