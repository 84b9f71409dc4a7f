/*
 * Produces a GameInteractor on each get() by calling gameInteractor on a stored companion instance
 * of the activity's module. It passes the activity, database, shortcuts generator and game
 * launcher taken from their providers. The result is null-checked before return, so a module
 * method that yields null fails at once instead of handing null onward. create and the constructor
 * only keep their arguments; nothing is resolved until get().
 */
package com.pelreno.lemuroid.chick.function.mine.activity;

import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator;
import com.pelreno.lemuroid.app.shared.GameInteractor;
import com.pelreno.lemuroid.app.shared.game.GameLauncher;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameSettingActivity_Module_Companion_GameInteractorFactory implements Factory<GameInteractor> {
  /**
   * Companion object whose gameInteractor method is invoked. It is held as a plain value rather
   * than a provider because the same instance serves every call.
   */
  private final GameSettingActivity.Module.Companion module;

  private final Provider<GameSettingActivity> activityProvider;

  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  private final Provider<ShortcutsGenerator> shortcutsGeneratorProvider;

  private final Provider<GameLauncher> gameLauncherProvider;

  public GameSettingActivity_Module_Companion_GameInteractorFactory(
      GameSettingActivity.Module.Companion module, Provider<GameSettingActivity> activityProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<ShortcutsGenerator> shortcutsGeneratorProvider,
      Provider<GameLauncher> gameLauncherProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.retrogradeDbProvider = retrogradeDbProvider;
    this.shortcutsGeneratorProvider = shortcutsGeneratorProvider;
    this.gameLauncherProvider = gameLauncherProvider;
  }

  /**
   * No result is kept, so each get() fetches all four dependencies and calls the module method
   * again; sharing one interactor would need a caching wrapper around this factory.
   */
  @Override
  public GameInteractor get() {
    return provideInstance(module, activityProvider, retrogradeDbProvider, shortcutsGeneratorProvider, gameLauncherProvider);
  }

  public static GameInteractor provideInstance(GameSettingActivity.Module.Companion module,
      Provider<GameSettingActivity> activityProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<ShortcutsGenerator> shortcutsGeneratorProvider,
      Provider<GameLauncher> gameLauncherProvider) {
    // Providers are resolved in parameter order: activity, database, shortcuts generator,
    // launcher. An exception from any of them stops the call before the module method runs.
    return proxyGameInteractor(module, activityProvider.get(), retrogradeDbProvider.get(), shortcutsGeneratorProvider.get(), gameLauncherProvider.get());
  }

  public static GameSettingActivity_Module_Companion_GameInteractorFactory create(
      GameSettingActivity.Module.Companion module, Provider<GameSettingActivity> activityProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<ShortcutsGenerator> shortcutsGeneratorProvider,
      Provider<GameLauncher> gameLauncherProvider) {
    return new GameSettingActivity_Module_Companion_GameInteractorFactory(module, activityProvider, retrogradeDbProvider, shortcutsGeneratorProvider, gameLauncherProvider);
  }

  public static GameInteractor proxyGameInteractor(GameSettingActivity.Module.Companion instance,
      GameSettingActivity activity, RetrogradeDatabase retrogradeDb,
      ShortcutsGenerator shortcutsGenerator, GameLauncher gameLauncher) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null; otherwise the value passes through unchanged.
    return Preconditions.checkNotNull(instance.gameInteractor(activity, retrogradeDb, shortcutsGenerator, gameLauncher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
