/*
 * Supplies a GameLoader by resolving eight dependencies and passing them to
 * LemuroidApplicationModule.gameLoader. These cover the game library, save and state storage, core
 * variables, the database, the saves coherency engine, directories and BIOS handling. Each
 * Provider is resolved once per get call, in parameter order, and the module's result is
 * null-checked before it is returned. The factory stores only the Providers and never keeps a
 * GameLoader.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.lib.bios.BiosManager;
import com.pelreno.lemuroid.lib.core.CoreVariablesManager;
import com.pelreno.lemuroid.lib.game.GameLoader;
import com.pelreno.lemuroid.lib.library.LemuroidLibrary;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.saves.SavesCoherencyEngine;
import com.pelreno.lemuroid.lib.saves.SavesManager;
import com.pelreno.lemuroid.lib.saves.StatesManager;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single GameLoader of the application graph through LemuroidApplicationModule.gameLoader.
 */
public final class LemuroidApplicationModule_GameLoaderFactory implements Factory<GameLoader> {
  /**
   * This field and the seven below follow the same rule: none is resolved until get runs, and each
   * is asked exactly once per get call.
   */
  private final Provider<LemuroidLibrary> lemuroidLibraryProvider;

  private final Provider<StatesManager> statesManagerProvider;

  private final Provider<SavesManager> savesManagerProvider;

  private final Provider<CoreVariablesManager> coreVariablesManagerProvider;

  private final Provider<RetrogradeDatabase> retrogradeDatabaseProvider;

  private final Provider<SavesCoherencyEngine> savesCoherencyEngineProvider;

  private final Provider<DirectoriesManager> directoriesManagerProvider;

  private final Provider<BiosManager> biosManagerProvider;

  /**
   * Every parameter has a distinct type, so passing the Providers in the wrong order fails to
   * compile rather than wiring them wrongly.
   */
  public LemuroidApplicationModule_GameLoaderFactory(
      Provider<LemuroidLibrary> lemuroidLibraryProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<SavesManager> savesManagerProvider,
      Provider<CoreVariablesManager> coreVariablesManagerProvider,
      Provider<RetrogradeDatabase> retrogradeDatabaseProvider,
      Provider<SavesCoherencyEngine> savesCoherencyEngineProvider,
      Provider<DirectoriesManager> directoriesManagerProvider,
      Provider<BiosManager> biosManagerProvider) {
    this.lemuroidLibraryProvider = lemuroidLibraryProvider;
    this.statesManagerProvider = statesManagerProvider;
    this.savesManagerProvider = savesManagerProvider;
    this.coreVariablesManagerProvider = coreVariablesManagerProvider;
    this.retrogradeDatabaseProvider = retrogradeDatabaseProvider;
    this.savesCoherencyEngineProvider = savesCoherencyEngineProvider;
    this.directoriesManagerProvider = directoriesManagerProvider;
    this.biosManagerProvider = biosManagerProvider;
  }

  @Override
  public GameLoader get() {
    // No caching happens here; every get builds a new GameLoader through the module method.
    return provideInstance(lemuroidLibraryProvider, statesManagerProvider, savesManagerProvider, coreVariablesManagerProvider, retrogradeDatabaseProvider, savesCoherencyEngineProvider, directoriesManagerProvider, biosManagerProvider);
  }

  public static GameLoader provideInstance(
      Provider<LemuroidLibrary> lemuroidLibraryProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<SavesManager> savesManagerProvider,
      Provider<CoreVariablesManager> coreVariablesManagerProvider,
      Provider<RetrogradeDatabase> retrogradeDatabaseProvider,
      Provider<SavesCoherencyEngine> savesCoherencyEngineProvider,
      Provider<DirectoriesManager> directoriesManagerProvider,
      Provider<BiosManager> biosManagerProvider) {
    // Resolution follows the argument list, library first and BIOS manager last. If, for example,
    // the RetrogradeDatabase Provider throws, the coherency engine, directories and BIOS Providers
    // are never asked, and no GameLoader is built.
    return proxyGameLoader(lemuroidLibraryProvider.get(), statesManagerProvider.get(), savesManagerProvider.get(), coreVariablesManagerProvider.get(), retrogradeDatabaseProvider.get(), savesCoherencyEngineProvider.get(), directoriesManagerProvider.get(), biosManagerProvider.get());
  }

  /**
   * Only wraps the eight Providers; calling create resolves none of them, so it is cheap to call
   * during graph setup.
   */
  public static LemuroidApplicationModule_GameLoaderFactory create(
      Provider<LemuroidLibrary> lemuroidLibraryProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<SavesManager> savesManagerProvider,
      Provider<CoreVariablesManager> coreVariablesManagerProvider,
      Provider<RetrogradeDatabase> retrogradeDatabaseProvider,
      Provider<SavesCoherencyEngine> savesCoherencyEngineProvider,
      Provider<DirectoriesManager> directoriesManagerProvider,
      Provider<BiosManager> biosManagerProvider) {
    return new LemuroidApplicationModule_GameLoaderFactory(lemuroidLibraryProvider, statesManagerProvider, savesManagerProvider, coreVariablesManagerProvider, retrogradeDatabaseProvider, savesCoherencyEngineProvider, directoriesManagerProvider, biosManagerProvider);
  }

  /**
   * For callers that already hold all eight instances; it skips the Providers and keeps the same
   * null check.
   */
  public static GameLoader proxyGameLoader(LemuroidLibrary lemuroidLibrary, StatesManager statesManager, SavesManager savesManager, CoreVariablesManager coreVariablesManager, RetrogradeDatabase retrogradeDatabase, SavesCoherencyEngine savesCoherencyEngine, DirectoriesManager directoriesManager, BiosManager biosManager) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so the failure appears here and not later where the GameLoader is used.
    return Preconditions.checkNotNull(LemuroidApplicationModule.gameLoader(lemuroidLibrary, statesManager, savesManager, coreVariablesManager, retrogradeDatabase, savesCoherencyEngine, directoriesManager, biosManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
