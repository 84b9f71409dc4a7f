/*
 * Supplies a GameLauncher by passing a CoresSelection and a GameLaunchTaskHandler to
 * LemuroidApplicationModule.gameLauncher. Both dependencies are held as Providers and resolved
 * only when get runs, first the CoresSelection and then the handler. The factory keeps no
 * instance, and a null from the module method is turned into a NullPointerException instead of
 * being injected.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.shared.game.GameLauncher;
import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler;
import com.pelreno.lemuroid.lib.core.CoresSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single GameLauncher of the application graph through LemuroidApplicationModule.gameLauncher.
 */
public final class LemuroidApplicationModule_GameLauncherFactory implements Factory<GameLauncher> {
  /**
   * Stays unresolved until get runs, so building the factory never builds a CoresSelection.
   */
  private final Provider<CoresSelection> coresSelectionProvider;

  private final Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider;

  public LemuroidApplicationModule_GameLauncherFactory(
      Provider<CoresSelection> coresSelectionProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider) {
    this.coresSelectionProvider = coresSelectionProvider;
    this.gameLaunchTaskHandlerProvider = gameLaunchTaskHandlerProvider;
  }

  @Override
  public GameLauncher get() {
    // Each call reruns the module method and returns a new result; whether one GameLauncher is
    // shared depends on how the caller wraps this factory.
    return provideInstance(coresSelectionProvider, gameLaunchTaskHandlerProvider);
  }

  public static GameLauncher provideInstance(
      Provider<CoresSelection> coresSelectionProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider) {
    // Java evaluates arguments left to right, so the CoresSelection is fetched before the handler;
    // if its Provider throws, the handler Provider is never asked.
    return proxyGameLauncher(coresSelectionProvider.get(), gameLaunchTaskHandlerProvider.get());
  }

  public static LemuroidApplicationModule_GameLauncherFactory create(
      Provider<CoresSelection> coresSelectionProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider) {
    return new LemuroidApplicationModule_GameLauncherFactory(coresSelectionProvider, gameLaunchTaskHandlerProvider);
  }

  /**
   * Lets a caller that already holds both instances skip the Providers and still get the module's
   * null check.
   */
  public static GameLauncher proxyGameLauncher(CoresSelection coresSelection, GameLaunchTaskHandler gameLaunchTaskHandler) {
    return Preconditions.checkNotNull(LemuroidApplicationModule.gameLauncher(coresSelection, gameLaunchTaskHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
