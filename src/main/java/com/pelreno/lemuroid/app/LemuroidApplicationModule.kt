/*
 * Builds the application-wide Dagger graph for the Android app. The abstract class names the
 * activities that get their own PerActivity injector, some with an extra module each. The
 * companion object supplies Singleton providers that Dagger links purely by parameter and return
 * types. The application object yields the Room database, and the Context yields the
 * DirectoriesManager and, through the legacy SharedPreferences, the preference-backed managers;
 * these meet in LemuroidLibrary and GameLoader. The order of declarations does not matter, since
 * Dagger resolves each provider from its parameter types.
 */
package com.pelreno.lemuroid.app

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity
import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator
import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity
import com.pelreno.lemuroid.app.shared.game.GameLauncher
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.app.shared.library.CoreUpdateWork
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork
import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler
import com.pelreno.lemuroid.app.shared.rumble.RumbleManager
import com.pelreno.lemuroid.app.shared.savesync.SaveSyncWork
import com.pelreno.lemuroid.app.shared.settings.ControllerConfigsManager
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher
import com.pelreno.lemuroid.app.shared.storage.cache.CacheCleanerWork
import com.pelreno.lemuroid.app.tv.channel.ChannelHandler
import com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork
import com.pelreno.lemuroid.app.tv.settings.BiosPreferences
import com.pelreno.lemuroid.app.tv.settings.CoresSelectionPreferences
import com.pelreno.lemuroid.chick.function.archive.ArchiveActivity
import com.pelreno.lemuroid.chick.function.archive.ArchiveGameActivity
import com.pelreno.lemuroid.chick.function.archive.ArchiveGamesNetActivity
import com.pelreno.lemuroid.chick.function.archive.ArchiveNetActivity
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.game.GameManagerActivity
import com.pelreno.lemuroid.chick.function.mine.activity.GameSettingActivity
import com.pelreno.lemuroid.chick.work.GameManagerIndexWork
import com.pelreno.lemuroid.ext.feature.savesync.SaveSyncManagerImpl
import com.pelreno.lemuroid.lib.bios.BiosManager
import com.pelreno.lemuroid.lib.core.CoreUpdater
import com.pelreno.lemuroid.lib.core.CoreVariablesManager
import com.pelreno.lemuroid.lib.core.CoresSelection
import com.pelreno.lemuroid.lib.game.GameLoader
import com.pelreno.lemuroid.lib.injection.PerActivity
import com.pelreno.lemuroid.lib.library.LemuroidLibrary
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.metadata.GameMetadataProvider
import com.pelreno.lemuroid.lib.preferences.SharedPreferencesHelper
import com.pelreno.lemuroid.lib.saves.SavesCoherencyEngine
import com.pelreno.lemuroid.lib.saves.SavesManager
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import com.pelreno.lemuroid.lib.storage.StorageProvider
import com.pelreno.lemuroid.lib.storage.StorageProviderRegistry
import com.pelreno.lemuroid.lib.storage.local.LocalStorageProvider
import com.pelreno.lemuroid.lib.storage.local.StorageAccessFrameworkProvider
import com.pelreno.lemuroid.metadata.libretrodb.LibretroDBMetadataProvider
import com.pelreno.lemuroid.metadata.libretrodb.db.LibretroDBManager
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoSet
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * Pulls in the modules of six work classes, so their bindings join the same graph as the
 * singletons provided below.
 */
@dagger.Module(
    includes = [
        LibraryIndexWork.Module::class, GameManagerIndexWork.Module::class, SaveSyncWork.Module::class,
        ChannelUpdateWork.Module::class, CoreUpdateWork.Module::class, CacheCleanerWork.Module::class,
    ],
)
/**
 * Kept abstract because the injector-contributing functions below have no bodies; Dagger reads
 * them only as declarations.
 */
abstract class LemuroidApplicationModule {
    /**
     * Each ContributesAndroidInjector function makes Dagger declare a PerActivity subcomponent for
     * the returned activity and register its builder under that activity class; the listed module
     * adds bindings seen only inside that subcomponent. The function name sets the holder class
     * name, so battleActivity pairs with LemuroidApplicationModule_BattleActivity.
     */
    @PerActivity @ContributesAndroidInjector(modules = [BattleModeActivity.Module::class])
    abstract fun battleActivity(): BattleModeActivity

    /**
     * The game manager and game setting screens each carry their own module in the same way.
     */
    @PerActivity @ContributesAndroidInjector(modules = [GameManagerActivity.Module::class])
    abstract fun gameManagerActivity(): GameManagerActivity

    @PerActivity @ContributesAndroidInjector(modules = [GameSettingActivity.Module::class])
    abstract fun gameSettingActivity(): GameSettingActivity

    /**
     * The four archive activities each bring their own module, so their bindings stay out of the
     * other screens.
     */
    @PerActivity @ContributesAndroidInjector(modules = [ArchiveActivity.Module::class])
    abstract fun archiveActivity(): ArchiveActivity

    @PerActivity @ContributesAndroidInjector(modules = [ArchiveGameActivity.Module::class])
    abstract fun archiveGameActivity(): ArchiveGameActivity

    @PerActivity @ContributesAndroidInjector(modules = [ArchiveNetActivity.Module::class])
    abstract fun archiveNetActivity(): ArchiveNetActivity

    /**
     * The function is archiveGameNetActivity while the activity is ArchiveGamesNetActivity; the
     * holder takes the function's spelling, LemuroidApplicationModule_ArchiveGameNetActivity,
     * while its map key uses the real class.
     */
    @PerActivity @ContributesAndroidInjector(modules = [ArchiveGamesNetActivity.Module::class])
    abstract fun archiveGameNetActivity(): ArchiveGamesNetActivity

    /**
     * MainActivity's subcomponent also carries MainActivity.Module, whose bindings only
     * MainActivity sees.
     */
    @PerActivity @ContributesAndroidInjector(modules = [MainActivity.Module::class])
    abstract fun mainActivity(): MainActivity

    /**
     * From here down no extra module is listed, so these subcomponents add only the PerActivity
     * scope and take everything else from the parent graph.
     */
    @PerActivity @ContributesAndroidInjector
    abstract fun externalGameLauncherActivity(): ExternalGameLauncherActivity

    @PerActivity @ContributesAndroidInjector
    abstract fun gameActivity(): GameActivity

    @PerActivity @ContributesAndroidInjector
    abstract fun gameMenuActivity(): GameMenuActivity

    /**
     * StorageFrameworkPickerLauncher gets an injector the same way as the activities, keyed by its
     * own class.
     */
    @PerActivity @ContributesAndroidInjector
    abstract fun storageFrameworkPickerLauncher(): StorageFrameworkPickerLauncher

    @PerActivity @ContributesAndroidInjector
    abstract fun gamepadBindingActivity(): GamePadBindingActivity

    /**
     * Marked as a module so Dagger reads the Provides functions inside the companion; JvmStatic
     * turns each into a static method of LemuroidApplicationModule, which is how the factory
     * classes call LemuroidApplicationModule.biosManager and the rest without an instance.
     */
    @dagger.Module
    companion object {
        /**
         * Takes LemuroidApplication rather than Context and builds the Room database under
         * RetrogradeDatabase.DB_NAME; Singleton keeps one instance that the launch task handler,
         * library, game loader and channel handler all share.
         */
        @Provides @Singleton @JvmStatic
        fun retrogradeDb(app: LemuroidApplication) =
            Room.databaseBuilder(app, RetrogradeDatabase::class.java, RetrogradeDatabase.DB_NAME).build()

        /**
         * Named postGameHandler yet bound by its type, GameLaunchTaskHandler; Dagger matches on
         * type, so GameLauncher's gameLaunchTaskHandler parameter receives this instance.
         */
        @Provides @Singleton @JvmStatic
        fun postGameHandler(retrogradeDb: RetrogradeDatabase) = GameLaunchTaskHandler(retrogradeDb)

        /**
         * One DirectoriesManager serves the saves, states, previews, BIOS, local storage, save
         * sync, game loader and core updater providers.
         */
        @Provides @Singleton @JvmStatic
        fun directoriesManager(context: Context) = DirectoriesManager(context)

        /**
         * The return type is inferred as SaveSyncManagerImpl, so only requests for that concrete
         * class are met here, not requests for any interface it implements.
         */
        @Provides @Singleton @JvmStatic
        fun saveSyncManagerImpl(context: Context, directoriesManager: DirectoriesManager) =
            SaveSyncManagerImpl(context, directoriesManager)

        /** Nothing sends requests through it yet, so the base URL is a placeholder. */
        @Provides @Singleton @JvmStatic
        fun retrofit(): Retrofit = Retrofit.Builder().baseUrl("https://example.com").build()

        /**
         * Shares the single Retrofit with ChannelHandler and CoreUpdater.
         */
        @Provides @Singleton @JvmStatic
        fun shortcutsGenerator(context: Context, retrofit: Retrofit) = ShortcutsGenerator(context, retrofit)

        /**
         * The declared SharedPreferences type is the binding key; the legacy store from
         * SharedPreferencesHelper becomes the one instance read by core selection, input devices,
         * settings, core variables and controller configs.
         */
        @Provides @Singleton @JvmStatic
        fun sharedPreferences(context: Context): SharedPreferences =
            SharedPreferencesHelper.getLegacySharedPreferences(context)

        /**
         * Core choices are kept in the same legacy preferences as the settings.
         */
        @Provides @Singleton @JvmStatic
        fun coresSelection(sharedPreferences: SharedPreferences) = CoresSelection(sharedPreferences)

        /**
         * GameLauncher is built from two singletons above, the core choices and the launch task
         * handler.
         */
        @Provides @Singleton @JvmStatic
        fun gameLauncher(coresSelection: CoresSelection, gameLaunchTaskHandler: GameLaunchTaskHandler) =
            GameLauncher(coresSelection, gameLaunchTaskHandler)

        /**
         * StatesManager and StatesPreviewManager below both work from the same DirectoriesManager.
         */
        @Provides @Singleton @JvmStatic
        fun statesManager(directoriesManager: DirectoriesManager) = StatesManager(directoriesManager)

        @Provides @Singleton @JvmStatic
        fun statesPreviewManager(directoriesManager: DirectoriesManager) = StatesPreviewManager(directoriesManager)

        /**
         * BiosManager is reused by the library, the game loader and BiosPreferences.
         */
        @Provides @Singleton @JvmStatic
        fun biosManager(directoriesManager: DirectoriesManager) = BiosManager(directoriesManager)

        /**
         * SavesManager reaches GameLoader both directly and through the coherency engine.
         */
        @Provides @Singleton @JvmStatic
        fun savesManager(directoriesManager: DirectoriesManager) = SavesManager(directoriesManager)

        /**
         * InputDeviceManager and SettingsManager both take the context and the shared preferences,
         * and RumbleManager below needs the two together.
         */
        @Provides @Singleton @JvmStatic
        fun inputDeviceManager(context: Context, sharedPreferences: SharedPreferences) =
            InputDeviceManager(context, sharedPreferences)

        @Provides @Singleton @JvmStatic
        fun settingsManager(context: Context, sharedPreferences: SharedPreferences) =
            SettingsManager(context, sharedPreferences)

        /**
         * Core variables are stored in the same legacy preferences as settings and core choices.
         */
        @Provides @Singleton @JvmStatic
        fun coreVariablesManager(sharedPreferences: SharedPreferences) = CoreVariablesManager(sharedPreferences)

        /**
         * The declared StorageProvider return type puts this into a Set<StorageProvider>; left to
         * inference as LocalStorageProvider, it would fill a set of that class and the registry
         * would not see it.
         */
        @Provides @Singleton @IntoSet @JvmStatic
        fun localGameStorageProvider(context: Context, directoriesManager: DirectoriesManager): StorageProvider =
            LocalStorageProvider(context, directoriesManager)

        /**
         * Adds the Storage Access Framework provider to the same set; it needs only the context.
         */
        @Provides @Singleton @IntoSet @JvmStatic
        fun localSAFStorageProvider(context: Context): StorageProvider = StorageAccessFrameworkProvider(context)

        /**
         * JvmSuppressWildcards keeps the parameter as Set<StorageProvider> when seen from Java,
         * where Kotlin would otherwise present Set<? extends StorageProvider> and miss the set
         * filled above. The set holds at least the two providers declared here.
         */
        @Provides @Singleton @JvmStatic
        fun gameStorageProviderRegistry(context: Context, providers: Set<@JvmSuppressWildcards StorageProvider>) =
            StorageProviderRegistry(context, providers)

        /**
         * LibretroDBManager also takes the application object rather than a plain Context.
         */
        @Provides @Singleton @JvmStatic
        fun libretroDBManager(app: LemuroidApplication) = LibretroDBManager(app)

        /**
         * Binds the GameMetadataProvider interface to the LibretroDB implementation, so consumers
         * ask for the interface.
         */
        @Provides @Singleton @JvmStatic
        fun gameMetadataProvider(libretroDBManager: LibretroDBManager): GameMetadataProvider =
            LibretroDBMetadataProvider(libretroDBManager)

        /**
         * The library joins the database, the storage registry, metadata lookup and BIOS handling.
         */
        @Provides @Singleton @JvmStatic
        fun lemuroidLibrary(
            db: RetrogradeDatabase,
            storageProviderRegistry: StorageProviderRegistry,
            gameMetadataProvider: GameMetadataProvider,
            biosManager: BiosManager,
        ) = LemuroidLibrary(db, storageProviderRegistry, gameMetadataProvider, biosManager)

        /**
         * SavesCoherencyEngine is built over the same SavesManager and StatesManager that
         * GameLoader also gets directly.
         */
        @Provides @Singleton @JvmStatic
        fun savesCoherencyEngine(savesManager: SavesManager, statesManager: StatesManager) =
            SavesCoherencyEngine(savesManager, statesManager)

        /**
         * GameLoader takes eight dependencies; the database and BIOS manager reach it both
         * directly and inside LemuroidLibrary, and being singletons they are the same instances
         * either way.
         */
        @Provides @Singleton @JvmStatic
        fun gameLoader(
            lemuroidLibrary: LemuroidLibrary,
            statesManager: StatesManager,
            savesManager: SavesManager,
            coreVariablesManager: CoreVariablesManager,
            retrogradeDatabase: RetrogradeDatabase,
            savesCoherencyEngine: SavesCoherencyEngine,
            directoriesManager: DirectoriesManager,
            biosManager: BiosManager,
        ) = GameLoader(
            lemuroidLibrary, statesManager, savesManager, coreVariablesManager,
            retrogradeDatabase, savesCoherencyEngine, directoriesManager, biosManager,
        )

        /**
         * Named retroControllerManager but bound as ControllerConfigsManager, again over the
         * shared preferences.
         */
        @Provides @Singleton @JvmStatic
        fun retroControllerManager(sharedPreferences: SharedPreferences) = ControllerConfigsManager(sharedPreferences)

        /**
         * RumbleManager depends on the SettingsManager and InputDeviceManager singletons, so both
         * are built first when it is requested.
         */
        @Provides @Singleton @JvmStatic
        fun rumbleManager(context: Context, settingsManager: SettingsManager, inputDeviceManager: InputDeviceManager) =
            RumbleManager(context, settingsManager, inputDeviceManager)

        /**
         * BiosPreferences wraps the single BiosManager.
         */
        @Provides @Singleton @JvmStatic
        fun biosPreferences(biosManager: BiosManager) = BiosPreferences(biosManager)

        /**
         * CoresSelectionPreferences needs nothing from the graph.
         */
        @Provides @Singleton @JvmStatic
        fun coreSelectionPreferences() = CoresSelectionPreferences()

        /**
         * ChannelHandler takes the context, the shared database and the shared Retrofit.
         */
        @Provides @Singleton @JvmStatic
        fun channelHandler(context: Context, retrogradeDb: RetrogradeDatabase, retrofit: Retrofit) =
            ChannelHandler(context, retrogradeDb, retrofit)

        /**
         * Named coreManager, so its factory is LemuroidApplicationModule_CoreManagerFactory,
         * though the type provided is CoreUpdater.
         */
        @Provides @Singleton @JvmStatic
        fun coreManager(directoriesManager: DirectoriesManager, retrofit: Retrofit) = CoreUpdater(directoriesManager, retrofit)
    }
}
