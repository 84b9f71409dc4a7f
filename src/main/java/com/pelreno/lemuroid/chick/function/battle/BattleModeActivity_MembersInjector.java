/*
 * Dagger members injector for BattleModeActivity, with the same shape as the other activity
 * injectors. The constructor and create only keep one Provider per dependency. injectMembers
 * resolves each provider in turn and assigns the result to the activity. The two fragment
 * injectors go through the RetrogradeAppCompatActivity base's static methods first. The game
 * interactor, save sync manager, launch task handler and database are then set through the static
 * inject methods here, which can also be called on their own.
 */
package com.pelreno.lemuroid.chick.function.battle;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.shared.GameInteractor;
import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler;
import com.pelreno.lemuroid.lib.android.RetrogradeAppCompatActivity_MembersInjector;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.savesync.SaveSyncManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BattleModeActivity after the shared activity base.
 */
public final class BattleModeActivity_MembersInjector implements MembersInjector<BattleModeActivity> {
  /**
   * Each field is a Provider, not a value, so fetching is deferred until injectMembers and
   * repeated on every call.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<GameInteractor> gameInteractorProvider;

  private final Provider<SaveSyncManager> saveSyncManagerProvider;

  private final Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider;

  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  public BattleModeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<SaveSyncManager> saveSyncManagerProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.gameInteractorProvider = gameInteractorProvider;
    this.saveSyncManagerProvider = saveSyncManagerProvider;
    this.gameLaunchTaskHandlerProvider = gameLaunchTaskHandlerProvider;
    this.retrogradeDbProvider = retrogradeDbProvider;
  }

  /**
   * Static entry point with the constructor's argument order; it wraps the providers without
   * resolving any of them.
   */
  public static MembersInjector<BattleModeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<SaveSyncManager> saveSyncManagerProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    return new BattleModeActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, gameInteractorProvider, saveSyncManagerProvider, gameLaunchTaskHandlerProvider, retrogradeDbProvider);
  }

  /**
   * Order matters only for failures: if a provider throws, every field after it stays unset. The
   * base-class injectors run first so the activity's fragment injection is wired before its own
   * dependencies.
   */
  @Override
  public void injectMembers(BattleModeActivity instance) {
    RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectGameInteractor(instance, gameInteractorProvider.get());
    injectSaveSyncManager(instance, saveSyncManagerProvider.get());
    injectGameLaunchTaskHandler(instance, gameLaunchTaskHandlerProvider.get());
    injectRetrogradeDb(instance, retrogradeDbProvider.get());
  }

  /**
   * Each static inject method writes one package-visible field directly and accepts whatever value
   * it is given, including null.
   */
  public static void injectGameInteractor(BattleModeActivity instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }

  public static void injectSaveSyncManager(BattleModeActivity instance, SaveSyncManager saveSyncManager) {
    instance.saveSyncManager = saveSyncManager;
  }

  public static void injectGameLaunchTaskHandler(BattleModeActivity instance, GameLaunchTaskHandler gameLaunchTaskHandler) {
    instance.gameLaunchTaskHandler = gameLaunchTaskHandler;
  }

  public static void injectRetrogradeDb(BattleModeActivity instance, RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }
}
