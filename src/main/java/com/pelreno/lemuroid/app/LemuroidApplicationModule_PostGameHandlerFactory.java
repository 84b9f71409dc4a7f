/*
 * Supplies a GameLaunchTaskHandler by passing a RetrogradeDatabase to
 * LemuroidApplicationModule.postGameHandler. That handler type is one of the two inputs the
 * GameLauncher factory needs. The database is resolved on each get, and a null result is rejected
 * with a NullPointerException.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single GameLaunchTaskHandler of the application graph through LemuroidApplicationModule.postGameHandler.
 */
public final class LemuroidApplicationModule_PostGameHandlerFactory implements Factory<GameLaunchTaskHandler> {
  /**
   * Not resolved at construction; each get asks it once.
   */
  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  public LemuroidApplicationModule_PostGameHandlerFactory(
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    this.retrogradeDbProvider = retrogradeDbProvider;
  }

  @Override
  public GameLaunchTaskHandler get() {
    // Every call reruns the module method; whether one handler is shared depends on how the caller
    // wraps this factory.
    return provideInstance(retrogradeDbProvider);
  }

  public static GameLaunchTaskHandler provideInstance(
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    return proxyPostGameHandler(retrogradeDbProvider.get());
  }

  /**
   * Only wraps the Provider; no database is opened or resolved here.
   */
  public static LemuroidApplicationModule_PostGameHandlerFactory create(
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    return new LemuroidApplicationModule_PostGameHandlerFactory(retrogradeDbProvider);
  }

  /**
   * For callers that already hold the database; the module's null check still applies.
   */
  public static GameLaunchTaskHandler proxyPostGameHandler(RetrogradeDatabase retrogradeDb) {
    return Preconditions.checkNotNull(LemuroidApplicationModule.postGameHandler(retrogradeDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
