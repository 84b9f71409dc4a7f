/*
 * Builds a GameInteractor on each get() by calling the static
 * GameSettingActivity.Module.gameInteractor with values from four providers. Because the module
 * method is static, the factory keeps no module instance, unlike the companion-based factory that
 * calls through an object. A null result is turned into a NullPointerException before it can be
 * returned.
 */
package com.pelreno.lemuroid.chick.function.mine.activity;

import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator;
import com.pelreno.lemuroid.app.shared.GameInteractor;
import com.pelreno.lemuroid.app.shared.game.GameLauncher;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameSettingActivity_Module_GameInteractorFactory implements Factory<GameInteractor> {
  /**
   * Only providers are stored; none is asked for a value until get().
   */
  private final Provider<GameSettingActivity> activityProvider;

  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  private final Provider<ShortcutsGenerator> shortcutsGeneratorProvider;

  private final Provider<GameLauncher> gameLauncherProvider;

  public GameSettingActivity_Module_GameInteractorFactory(
      Provider<GameSettingActivity> activityProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<ShortcutsGenerator> shortcutsGeneratorProvider,
      Provider<GameLauncher> gameLauncherProvider) {
    this.activityProvider = activityProvider;
    this.retrogradeDbProvider = retrogradeDbProvider;
    this.shortcutsGeneratorProvider = shortcutsGeneratorProvider;
    this.gameLauncherProvider = gameLauncherProvider;
  }

  @Override
  public GameInteractor get() {
    // Results are not cached, so repeated get() calls fetch all dependencies again and return
    // whatever the module method builds each time.
    return provideInstance(activityProvider, retrogradeDbProvider, shortcutsGeneratorProvider, gameLauncherProvider);
  }

  public static GameInteractor provideInstance(Provider<GameSettingActivity> activityProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<ShortcutsGenerator> shortcutsGeneratorProvider,
      Provider<GameLauncher> gameLauncherProvider) {
    // Dependencies are resolved in order: activity, database, shortcuts generator, launcher. A
    // throwing provider stops the call early.
    return proxyGameInteractor(activityProvider.get(), retrogradeDbProvider.get(), shortcutsGeneratorProvider.get(), gameLauncherProvider.get());
  }

  public static GameSettingActivity_Module_GameInteractorFactory create(
      Provider<GameSettingActivity> activityProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<ShortcutsGenerator> shortcutsGeneratorProvider,
      Provider<GameLauncher> gameLauncherProvider) {
    return new GameSettingActivity_Module_GameInteractorFactory(activityProvider, retrogradeDbProvider, shortcutsGeneratorProvider, gameLauncherProvider);
  }

  public static GameInteractor proxyGameInteractor(GameSettingActivity activity,
      RetrogradeDatabase retrogradeDb, ShortcutsGenerator shortcutsGenerator,
      GameLauncher gameLauncher) {
    // Calls the module's static method directly and throws with this message on a null result.
    return Preconditions.checkNotNull(GameSettingActivity.Module.gameInteractor(activity, retrogradeDb, shortcutsGenerator, gameLauncher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
