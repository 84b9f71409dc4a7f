/*
 * Creates GameInteractor instances for MainTVActivity. get() passes the four stored providers to
 * provideInstance, which resolves each once and hands the values to proxyGameInteractor. That
 * calls the static MainTVActivity.Module.gameInteractor and rejects a null result. The static
 * entry points let callers build an interactor from providers or from plain instances without
 * keeping a factory object.
 */
package com.pelreno.lemuroid.app.tv.main;

import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator;
import com.pelreno.lemuroid.app.shared.GameInteractor;
import com.pelreno.lemuroid.app.shared.game.GameLauncher;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the per-activity GameInteractor through the static MainTVActivity.Module.gameInteractor.
 */
public final class MainTVActivity_Module_GameInteractorFactory implements Factory<GameInteractor> {
  /**
   * Yields the activity being injected, so the interactor is built around that same activity.
   */
  private final Provider<MainTVActivity> activityProvider;

  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  private final Provider<ShortcutsGenerator> shortcutsGeneratorProvider;

  private final Provider<GameLauncher> gameLauncherProvider;

  public MainTVActivity_Module_GameInteractorFactory(
      Provider<MainTVActivity> activityProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<ShortcutsGenerator> shortcutsGeneratorProvider,
      Provider<GameLauncher> gameLauncherProvider) {
    this.activityProvider = activityProvider;
    this.retrogradeDbProvider = retrogradeDbProvider;
    this.shortcutsGeneratorProvider = shortcutsGeneratorProvider;
    this.gameLauncherProvider = gameLauncherProvider;
  }

  /**
   * This class keeps no instance, so each get() calls the module method again; any sharing has to
   * come from code that wraps this factory under the PerActivity scope.
   */
  @Override
  public GameInteractor get() {
    return provideInstance(activityProvider, retrogradeDbProvider, shortcutsGeneratorProvider, gameLauncherProvider);
  }

  public static GameInteractor provideInstance(
      Provider<MainTVActivity> activityProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<ShortcutsGenerator> shortcutsGeneratorProvider,
      Provider<GameLauncher> gameLauncherProvider) {
    // Providers resolve in argument order, activity, database, shortcuts generator, launcher, and
    // an exception from one stops the rest.
    return proxyGameInteractor(activityProvider.get(), retrogradeDbProvider.get(), shortcutsGeneratorProvider.get(), gameLauncherProvider.get());
  }

  /**
   * Only wraps the constructor; the providers are stored and not resolved until get().
   */
  public static MainTVActivity_Module_GameInteractorFactory create(
      Provider<MainTVActivity> activityProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<ShortcutsGenerator> shortcutsGeneratorProvider,
      Provider<GameLauncher> gameLauncherProvider) {
    return new MainTVActivity_Module_GameInteractorFactory(activityProvider, retrogradeDbProvider, shortcutsGeneratorProvider, gameLauncherProvider);
  }

  /**
   * Takes ready instances, for callers that have already resolved the four dependencies.
   */
  public static GameInteractor proxyGameInteractor(MainTVActivity activity, RetrogradeDatabase retrogradeDb, ShortcutsGenerator shortcutsGenerator, GameLauncher gameLauncher) {
    // If the module method ever returned null, checkNotNull throws a NullPointerException with
    // this message instead of passing null on.
    return Preconditions.checkNotNull(MainTVActivity.Module.gameInteractor(activity, retrogradeDb, shortcutsGenerator, gameLauncher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
