/*
 * Builds and holds the app's dependency graph. A root object seeded with the LemuroidApplication
 * wires memoized providers for shared services, and for each injectable activity, fragment and
 * worker class it keeps a provider of a fresh builder for a small per-object subcomponent. The
 * application's inject call installs class-keyed dispatchers. When a framework object is later
 * injected, its class picks a builder, the builder is seeded with that object, build makes the
 * subcomponent, and its inject copies provider values into the object. Shared services are created
 * on first use and then reused, while the interactor and helper objects live per subcomponent.
 */
package com.pelreno.lemuroid.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;

import com.google.common.collect.ImmutableMap;
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity;
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity_MembersInjector;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity_MembersInjector;
import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity;
import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity_MembersInjector;
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity;
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity_MembersInjector;
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity_Module_GameInteractorFactory;
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity_Module_SettingsInteractorFactory;
import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager;
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator;
import com.pelreno.lemuroid.app.shared.GameInteractor;
import com.pelreno.lemuroid.app.shared.game.BaseGameActivity_MembersInjector;
import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity;
import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity_MembersInjector;
import com.pelreno.lemuroid.app.shared.game.GameLauncher;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.shared.library.CoreUpdateWork;
import com.pelreno.lemuroid.app.shared.library.CoreUpdateWork_MembersInjector;
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork;
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork_MembersInjector;
import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler;
import com.pelreno.lemuroid.app.shared.rumble.RumbleManager;
import com.pelreno.lemuroid.app.shared.savesync.SaveSyncWork;
import com.pelreno.lemuroid.app.shared.savesync.SaveSyncWork_MembersInjector;
import com.pelreno.lemuroid.app.shared.settings.ControllerConfigsManager;
import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor;
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher_MembersInjector;
import com.pelreno.lemuroid.app.shared.storage.cache.CacheCleanerWork;
import com.pelreno.lemuroid.app.shared.storage.cache.CacheCleanerWork_MembersInjector;
import com.pelreno.lemuroid.app.tv.LemuroidTVApplicationModule_TvFolderPickerActivity;
import com.pelreno.lemuroid.app.tv.LemuroidTVApplicationModule_TvFolderPickerLauncher;
import com.pelreno.lemuroid.app.tv.LemuroidTVApplicationModule_TvGameActivity;
import com.pelreno.lemuroid.app.tv.LemuroidTVApplicationModule_TvGameMenuActivity;
import com.pelreno.lemuroid.app.tv.LemuroidTVApplicationModule_TvGamePadBindingActivity;
import com.pelreno.lemuroid.app.tv.LemuroidTVApplicationModule_TvMainActivity;
import com.pelreno.lemuroid.app.tv.LemuroidTVApplicationModule_TvSettingsActivity;
import com.pelreno.lemuroid.app.tv.channel.ChannelHandler;
import com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork;
import com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork_MembersInjector;
import com.pelreno.lemuroid.app.tv.favorites.TVFavoritesFragment;
import com.pelreno.lemuroid.app.tv.favorites.TVFavoritesFragment_MembersInjector;
import com.pelreno.lemuroid.app.tv.folderpicker.TVFolderPickerActivity;
import com.pelreno.lemuroid.app.tv.folderpicker.TVFolderPickerLauncher;
import com.pelreno.lemuroid.app.tv.game.TVGameActivity;
import com.pelreno.lemuroid.app.tv.gamemenu.TVGameMenuActivity;
import com.pelreno.lemuroid.app.tv.gamemenu.TVGameMenuActivity_MembersInjector;
import com.pelreno.lemuroid.app.tv.games.TVGamesFragment;
import com.pelreno.lemuroid.app.tv.games.TVGamesFragment_MembersInjector;
import com.pelreno.lemuroid.app.tv.home.TVHomeFragment;
import com.pelreno.lemuroid.app.tv.home.TVHomeFragment_MembersInjector;
import com.pelreno.lemuroid.app.tv.input.TVGamePadBindingActivity;
import com.pelreno.lemuroid.app.tv.input.TVGamePadBindingActivity_MembersInjector;
import com.pelreno.lemuroid.app.tv.main.MainTVActivity;
import com.pelreno.lemuroid.app.tv.main.MainTVActivity_MembersInjector;
import com.pelreno.lemuroid.app.tv.main.MainTVActivity_Module_GameInteractorFactory;
import com.pelreno.lemuroid.app.tv.main.MainTVActivity_Module_TvFavoritesFragment;
import com.pelreno.lemuroid.app.tv.main.MainTVActivity_Module_TvGamesFragment;
import com.pelreno.lemuroid.app.tv.main.MainTVActivity_Module_TvHomeFragment;
import com.pelreno.lemuroid.app.tv.main.MainTVActivity_Module_TvSearchFragment;
import com.pelreno.lemuroid.app.tv.search.TVSearchFragment;
import com.pelreno.lemuroid.app.tv.search.TVSearchFragment_MembersInjector;
import com.pelreno.lemuroid.app.tv.settings.BiosPreferences;
import com.pelreno.lemuroid.app.tv.settings.CoresSelectionPreferences;
import com.pelreno.lemuroid.app.tv.settings.GamePadPreferencesHelper;
import com.pelreno.lemuroid.app.tv.settings.TVSettingsActivity;
import com.pelreno.lemuroid.app.tv.settings.TVSettingsActivity_Module_GamePadPreferencesHelperFactory;
import com.pelreno.lemuroid.app.tv.settings.TVSettingsActivity_Module_SettingsInteractorFactory;
import com.pelreno.lemuroid.app.tv.settings.TVSettingsActivity_Module_TvSettingsFragment;
import com.pelreno.lemuroid.app.tv.settings.TVSettingsFragment;
import com.pelreno.lemuroid.app.tv.settings.TVSettingsFragment_MembersInjector;
import com.pelreno.lemuroid.chick.function.archive.ArchiveActivity;
import com.pelreno.lemuroid.chick.function.archive.ArchiveActivity_MembersInjector;
import com.pelreno.lemuroid.chick.function.archive.ArchiveGameActivity;
import com.pelreno.lemuroid.chick.function.archive.ArchiveGameActivity_MembersInjector;
import com.pelreno.lemuroid.chick.function.archive.ArchiveGamesNetActivity;
import com.pelreno.lemuroid.chick.function.archive.ArchiveGamesNetActivity_MembersInjector;
import com.pelreno.lemuroid.chick.function.archive.ArchiveNetActivity;
import com.pelreno.lemuroid.chick.function.archive.ArchiveNetActivity_MembersInjector;
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity;
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity_MembersInjector;
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity_Module_GameInteractorFactory;
import com.pelreno.lemuroid.chick.function.game.GameManagerActivity;
import com.pelreno.lemuroid.chick.function.game.GameManagerActivity_MembersInjector;
import com.pelreno.lemuroid.chick.function.game.GameManagerActivity_Module_GameManagerFragment;
import com.pelreno.lemuroid.chick.function.game.GameManagerFragment;
import com.pelreno.lemuroid.chick.function.game.GameManagerFragment_MembersInjector;
import com.pelreno.lemuroid.chick.function.mine.activity.GameSettingActivity;
import com.pelreno.lemuroid.chick.function.mine.activity.GameSettingActivity_MembersInjector;
import com.pelreno.lemuroid.chick.work.GameManagerIndexWork;
import com.pelreno.lemuroid.chick.work.GameManagerIndexWork_MembersInjector;
import com.pelreno.lemuroid.ext.feature.savesync.SaveSyncManagerImpl;
import com.pelreno.lemuroid.lib.android.RetrogradeActivity_MembersInjector;
import com.pelreno.lemuroid.lib.android.RetrogradeAppCompatActivity_MembersInjector;
import com.pelreno.lemuroid.lib.android.RetrogradeComponentActivity_MembersInjector;
import com.pelreno.lemuroid.lib.bios.BiosManager;
import com.pelreno.lemuroid.lib.core.CoreUpdater;
import com.pelreno.lemuroid.lib.core.CoreVariablesManager;
import com.pelreno.lemuroid.lib.core.CoresSelection;
import com.pelreno.lemuroid.lib.game.GameLoader;
import com.pelreno.lemuroid.lib.library.LemuroidLibrary;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.library.metadata.GameMetadataProvider;
import com.pelreno.lemuroid.lib.saves.SavesCoherencyEngine;
import com.pelreno.lemuroid.lib.saves.SavesManager;
import com.pelreno.lemuroid.lib.saves.StatesManager;
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;
import com.pelreno.lemuroid.lib.storage.StorageProvider;
import com.pelreno.lemuroid.lib.storage.StorageProviderRegistry;
import com.pelreno.lemuroid.metadata.libretrodb.db.LibretroDBManager;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLemuroidApplicationComponent implements LemuroidApplicationComponent {
    /**
     * Each field whose type is a Provider of a subcomponent Builder hands out a brand-new builder
     * on every get, as wired in initialize. Each injected object therefore gets its own
     * subcomponent, and nothing carries over between two injections of the same class. These
     * providers are the values placed in the class-keyed maps built below.
     */
    private Provider<LemuroidApplicationModule_ArchiveActivity.ArchiveActivitySubcomponent.Builder> archiveActivitySubcomponentBuilderProvider;
    private Provider<LemuroidApplicationModule_ArchiveGameActivity.ArchiveGameActivitySubcomponent.Builder> archiveGameActivitySubcomponentBuilderProvider;
    private Provider<LemuroidApplicationModule_ArchiveGameNetActivity.ArchiveGamesNetActivitySubcomponent.Builder> archiveGamesNetActivitySubcomponentBuilderProvider;
    private Provider<LemuroidApplicationModule_ArchiveNetActivity.ArchiveNetActivitySubcomponent.Builder> archiveNetActivitySubcomponentBuilderProvider;
    private Provider<LemuroidApplicationModule_BattleActivity.BattleModeActivitySubcomponent.Builder> battleModeActivitySubcomponentBuilderProvider;
    /**
     * Service fields like this one are wrapped in DoubleCheck by initialize. Nothing is built
     * until the first get, which constructs the object; every later get from the root or any
     * subcomponent returns that same instance. seedInstanceProvider and setOfStorageProvider are
     * the two service fields built another way.
     */
    private Provider<BiosManager> biosManagerProvider;
    /**
     * Built from the BIOS manager; its only consumer in this class is the TVSettingsFragment
     * injection inside the TV settings subcomponent.
     */
    private Provider<BiosPreferences> biosPreferencesProvider;
    /**
     * Built from the application, the database and Retrofit; the ChannelUpdateWork subcomponent is
     * the only place that reads it.
     */
    private Provider<ChannelHandler> channelHandlerProvider;
    /**
     * Holds the CoreUpdater, built from the directories manager and Retrofit; only the
     * CoreUpdateWork subcomponent reads it, so it stays unbuilt until that worker is injected.
     */
    private Provider<CoreUpdater> coreManagerProvider;
    /**
     * Created by a factory that takes no inputs; TVSettingsFragment is the only object in this
     * class that receives it.
     */
    private Provider<CoresSelectionPreferences> coreSelectionPreferencesProvider;
    /**
     * Derived from the shared SharedPreferences and handed to both game activities and to the game
     * loader, so all three see one instance.
     */
    private Provider<CoreVariablesManager> coreVariablesManagerProvider;
    /**
     * Also derived from the shared SharedPreferences. It feeds the game launcher and is injected
     * into three of the four archive screens, the external launcher, MainActivity and
     * CoreUpdateWork.
     */
    private Provider<CoresSelection> coresSelectionProvider;
    /**
     * Depends on the application alone and is an input to saves, states, BIOS, save sync, local
     * storage, the core updater, the game loader and both settings interactors, so initialize
     * assigns it early.
     */
    private Provider<DirectoriesManager> directoriesManagerProvider;
    private Provider<LemuroidApplicationModule_ExternalGameLauncherActivity.ExternalGameLauncherActivitySubcomponent.Builder> externalGameLauncherActivitySubcomponentBuilderProvider;
    private Provider<LemuroidApplicationModule_GameActivity.GameActivitySubcomponent.Builder> gameActivitySubcomponentBuilderProvider;
    /**
     * Combines cores selection with the launch-task handler; the external launcher activity and
     * every GameInteractor factory receive this one instance.
     */
    private Provider<GameLauncher> gameLauncherProvider;
    /**
     * Has the widest dependency list in the graph. The first get here can cascade into creating
     * the library, database, saves, states and BIOS objects if nothing has asked for them yet.
     */
    private Provider<GameLoader> gameLoaderProvider;
    private Provider<LemuroidApplicationModule_GameManagerActivity.GameManagerActivitySubcomponent.Builder> gameManagerActivitySubcomponentBuilderProvider;
    private Provider<LemuroidApplicationModule_GameMenuActivity.GameMenuActivitySubcomponent.Builder> gameMenuActivitySubcomponentBuilderProvider;
    /**
     * Holds the GameMetadataProvider built over the LibretroDB manager; the library is its only
     * consumer here.
     */
    private Provider<GameMetadataProvider> gameMetadataProvider;
    private Provider<LemuroidApplicationModule_GamepadBindingActivity.GamePadBindingActivitySubcomponent.Builder> gamePadBindingActivitySubcomponentBuilderProvider;
    private Provider<LemuroidApplicationModule_GameSettingActivity.GameSettingActivitySubcomponent.Builder> gameSettingActivitySubcomponentBuilderProvider;
    /**
     * Registry built from the application and the two-element storage set; only the library
     * factory takes it.
     */
    private Provider<StorageProviderRegistry> gameStorageProviderRegistryProvider;
    /**
     * Built from the application and SharedPreferences. It is injected into many screens and is
     * also an input of the rumble manager and of the TV gamepad preferences helper.
     */
    private Provider<InputDeviceManager> inputDeviceManagerProvider;
    /**
     * Combines the database, storage registry, metadata and BIOS providers; read by the game
     * loader and by LibraryIndexWork.
     */
    private Provider<LemuroidLibrary> lemuroidLibraryProvider;
    /**
     * Built from the application; the metadata provider is its only consumer.
     */
    private Provider<LibretroDBManager> libretroDBManagerProvider;
    /**
     * This field and the next share the StorageProvider type and are told apart only by which
     * factory fills them; both are contributed to setOfStorageProvider rather than injected
     * directly.
     */
    private Provider<StorageProvider> localGameStorageProvider;
    private Provider<StorageProvider> localSAFStorageProvider;
    /**
     * Builder provider for MainActivity; its subcomponent adds local interactor providers on top
     * of the shared services.
     */
    private Provider<LemuroidApplicationModule_MainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<LemuroidTVApplicationModule_TvMainActivity.MainTVActivitySubcomponent.Builder> mainTVActivitySubcomponentBuilderProvider;
    /**
     * Holds the GameLaunchTaskHandler built from the database. It is injected into the BattleMode,
     * ExternalGameLauncher, Main and MainTV activities and is also an input of the game launcher.
     */
    private Provider<GameLaunchTaskHandler> postGameHandlerProvider;
    /**
     * Holds the ControllerConfigsManager built from SharedPreferences; only the two game
     * activities receive it.
     */
    private Provider<ControllerConfigsManager> retroControllerManagerProvider;
    /**
     * One Retrofit instance created with no inputs and shared by the shortcuts generator, the
     * channel handler and the core updater.
     */
    private Provider<Retrofit> retrofitProvider;
    /**
     * Database built from the application. It is the most widely injected service here, reaching
     * activities, fragments, workers, the library, the game loader and the launch-task handler.
     */
    private Provider<RetrogradeDatabase> retrogradeDbProvider;
    /**
     * Depends on settings and input devices, so those two fields are assigned before it; only the
     * game activities read it.
     */
    private Provider<RumbleManager> rumbleManagerProvider;
    /**
     * Concrete save-sync manager built from the application and directories. Several activities,
     * TVHomeFragment, TVSettingsFragment and SaveSyncWork receive it as their save-sync manager.
     */
    private Provider<SaveSyncManagerImpl> saveSyncManagerImplProvider;
    /**
     * Pairs the saves and states managers; only the game loader uses it.
     */
    private Provider<SavesCoherencyEngine> savesCoherencyEngineProvider;
    private Provider<SavesManager> savesManagerProvider;
    /**
     * Wraps the application passed to the root builder and returns that same object on every get.
     */
    private Provider<LemuroidApplication> seedInstanceProvider;
    /**
     * Set provider over the two storage providers; the registry receives the set rather than the
     * individual fields.
     */
    private Provider<Set<StorageProvider>> setOfStorageProvider;
    /**
     * Built from the application and SharedPreferences. It is read by the game activities, rumble,
     * SaveSyncWork and CacheCleanerWork.
     */
    private Provider<SettingsManager> settingsManagerProvider;
    /**
     * One SharedPreferences shared by cores selection, input devices, settings, core variables,
     * controller configs and GameActivity's lazy handle.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Used only as an input to the GameInteractor factories of the BattleMode, Main and MainTV
     * subcomponents.
     */
    private Provider<ShortcutsGenerator> shortcutsGeneratorProvider;
    /**
     * States manager over the directories manager. It is injected into the archive screens, both
     * game menus and both game activities, and feeds the loader and the coherency engine.
     */
    private Provider<StatesManager> statesManagerProvider;
    /**
     * Preview manager over the directories manager, injected alongside the states manager in the
     * same screens.
     */
    private Provider<StatesPreviewManager> statesPreviewManagerProvider;
    private Provider<LemuroidApplicationModule_StorageFrameworkPickerLauncher.StorageFrameworkPickerLauncherSubcomponent.Builder> storageFrameworkPickerLauncherSubcomponentBuilderProvider;
    /**
     * The six worker builder providers are the values of the worker map only; none of them appears
     * in the root class map.
     */
    private Provider<LibraryIndexWork.Subcomponent.Builder> libraryIndexWorkSubcomponentBuilderProvider;
    private Provider<GameManagerIndexWork.Subcomponent.Builder> gameManagerIndexWorkSubcomponentBuilderProvider;
    private Provider<SaveSyncWork.Subcomponent.Builder> saveSyncWorkSubcomponentBuilderProvider;
    private Provider<ChannelUpdateWork.Subcomponent.Builder> channelUpdateWorkSubcomponentBuilderProvider;
    private Provider<CoreUpdateWork.Subcomponent.Builder> coreUpdateWorkSubcomponentBuilderProvider;
    private Provider<CacheCleanerWork.Subcomponent.Builder> cacheCleanerWorkSubcomponentBuilderProvider;
    /**
     * TV builder providers, keyed in the same root map as the phone ones, so both families resolve
     * through the same dispatchers.
     */
    private Provider<LemuroidTVApplicationModule_TvFolderPickerActivity.TVFolderPickerActivitySubcomponent.Builder> tVFolderPickerActivitySubcomponentBuilderProvider;
    private Provider<LemuroidTVApplicationModule_TvFolderPickerLauncher.TVFolderPickerLauncherSubcomponent.Builder> tVFolderPickerLauncherSubcomponentBuilderProvider;
    private Provider<LemuroidTVApplicationModule_TvGameActivity.TVGameActivitySubcomponent.Builder> tVGameActivitySubcomponentBuilderProvider;
    private Provider<LemuroidTVApplicationModule_TvGameMenuActivity.TVGameMenuActivitySubcomponent.Builder> tVGameMenuActivitySubcomponentBuilderProvider;
    private Provider<LemuroidTVApplicationModule_TvGamePadBindingActivity.TVGamePadBindingActivitySubcomponent.Builder> tVGamePadBindingActivitySubcomponentBuilderProvider;
    private Provider<LemuroidTVApplicationModule_TvSettingsActivity.TVSettingsActivitySubcomponent.Builder> tVSettingsActivitySubcomponentBuilderProvider;

    /**
     * Only Builder.build reaches this constructor, and only after it has checked that a
     * LemuroidApplication was seeded; initialize then fills every field before the component is
     * returned.
     */
    private DaggerLemuroidApplicationComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new, empty root builder on each call. The caller must pass the application to
     * seedInstance before build; build without it throws IllegalStateException, and passing null
     * to seedInstance fails at once in Preconditions.checkNotNull.
     */
    public static LemuroidApplicationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds the root class-to-builder map with 20 entries, 13 non-TV classes followed by 7 TV
     * classes. A new ImmutableMap is built on every call, but its values are the shared
     * builder-provider fields. The expected size only presizes the builder, so a 21st entry still
     * works, but Guava's build throws IllegalArgumentException if the same class is put twice.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // The raw Provider casts erase each field's specific builder type so it fits the value
        // type Provider<AndroidInjector.Factory<?>>; that unchecked step is why warnings are
        // suppressed. A class must be keyed here to be injected through the root dispatchers, and
        // lookup is by the exact class, so a subclass needs its own entry.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(20).put(BattleModeActivity.class, (Provider) battleModeActivitySubcomponentBuilderProvider).put(GameManagerActivity.class, (Provider) gameManagerActivitySubcomponentBuilderProvider).put(GameSettingActivity.class, (Provider) gameSettingActivitySubcomponentBuilderProvider).put(ArchiveActivity.class, (Provider) archiveActivitySubcomponentBuilderProvider).put(ArchiveGameActivity.class, (Provider) archiveGameActivitySubcomponentBuilderProvider).put(ArchiveNetActivity.class, (Provider) archiveNetActivitySubcomponentBuilderProvider).put(ArchiveGamesNetActivity.class, (Provider) archiveGamesNetActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ExternalGameLauncherActivity.class, (Provider) externalGameLauncherActivitySubcomponentBuilderProvider).put(GameActivity.class, (Provider) gameActivitySubcomponentBuilderProvider).put(GameMenuActivity.class, (Provider) gameMenuActivitySubcomponentBuilderProvider).put(StorageFrameworkPickerLauncher.class, (Provider) storageFrameworkPickerLauncherSubcomponentBuilderProvider).put(GamePadBindingActivity.class, (Provider) gamePadBindingActivitySubcomponentBuilderProvider).put(MainTVActivity.class, (Provider) mainTVActivitySubcomponentBuilderProvider).put(TVGameActivity.class, (Provider) tVGameActivitySubcomponentBuilderProvider).put(TVGameMenuActivity.class, (Provider) tVGameMenuActivitySubcomponentBuilderProvider).put(TVFolderPickerLauncher.class, (Provider) tVFolderPickerLauncherSubcomponentBuilderProvider).put(TVFolderPickerActivity.class, (Provider) tVFolderPickerActivitySubcomponentBuilderProvider).put(TVGamePadBindingActivity.class, (Provider) tVGamePadBindingActivitySubcomponentBuilderProvider).put(TVSettingsActivity.class, (Provider) tVSettingsActivitySubcomponentBuilderProvider).build();
    }

    /**
     * Wraps the root map in a new DispatchingAndroidInjector for activities, with three empty maps
     * filling the other constructor slots. Each call creates a new dispatcher, so the object the
     * application holds is whatever this returned when injectLemuroidApplication ran.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * The broadcast-receiver dispatcher is built from exactly the same 20-entry map as the
     * activity one, with no entries of its own.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Framework Fragment dispatcher over the root map. Activity subcomponents such as the archive
     * screens pass this one to their activities, so those activities' framework fragments can only
     * resolve classes in the root map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Service dispatcher with the same map and the same empty slots as the activity dispatcher.
     */
    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Content-provider dispatcher built the same way; its entries match the activity dispatcher
     * one for one.
     */
    private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Support Fragment dispatcher over the root map. The GameManager, MainTV and TVSettings
     * subcomponents define their own method of this name with a larger map, so fragment classes
     * appear only in those nested maps.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getSupportDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Builds the worker map with 6 entries keyed by ListenableWorker subclasses. Like the root
     * map, it is rebuilt on every call, reuses the shared builder providers and rejects a
     * duplicate key when build runs.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ListenableWorker>, Provider<AndroidInjector.Factory<? extends ListenableWorker>>> getMapOfClassOfAndProviderOfWorkerFactoryOf() {
        return ImmutableMap.<Class<? extends ListenableWorker>, Provider<AndroidInjector.Factory<? extends ListenableWorker>>>builderWithExpectedSize(6).put(LibraryIndexWork.class, (Provider) libraryIndexWorkSubcomponentBuilderProvider).put(GameManagerIndexWork.class, (Provider) gameManagerIndexWorkSubcomponentBuilderProvider).put(SaveSyncWork.class, (Provider) saveSyncWorkSubcomponentBuilderProvider).put(ChannelUpdateWork.class, (Provider) channelUpdateWorkSubcomponentBuilderProvider).put(CoreUpdateWork.class, (Provider) coreUpdateWorkSubcomponentBuilderProvider).put(CacheCleanerWork.class, (Provider) cacheCleanerWorkSubcomponentBuilderProvider).build();
    }

    /**
     * The only dispatcher that fills the third slot: the 20-entry root map still goes first and
     * the 6-entry worker map goes third, so this dispatcher receives both sets of entries.
     */
    private DispatchingAndroidInjector<ListenableWorker> getDispatchingAndroidInjectorOfListenableWorker() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), getMapOfClassOfAndProviderOfWorkerFactoryOf(), ImmutableMap.of());
    }

    /**
     * Wires every root field, and the order matters only for service providers. The anonymous
     * builder providers read nothing until get, so they can sit anywhere. Each factory call below
     * captures the current value of the fields it is given, so a line moved above the one
     * assigning its input would be handed null instead. No service is constructed here, because
     * every factory is wrapped and waits for its first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each anonymous provider in this run returns a new builder on every get. The builders are
        // inner classes, so the subcomponents they build read this component's service fields
        // directly instead of copies.
        this.battleModeActivitySubcomponentBuilderProvider = new Provider<LemuroidApplicationModule_BattleActivity.BattleModeActivitySubcomponent.Builder>() {
            @Override
            public LemuroidApplicationModule_BattleActivity.BattleModeActivitySubcomponent.Builder get() {
                return new BattleModeActivitySubcomponentBuilder();
            }
        };
        this.gameManagerActivitySubcomponentBuilderProvider = new Provider<LemuroidApplicationModule_GameManagerActivity.GameManagerActivitySubcomponent.Builder>() {
            @Override
            public LemuroidApplicationModule_GameManagerActivity.GameManagerActivitySubcomponent.Builder get() {
                return new GameManagerActivitySubcomponentBuilder();
            }
        };
        this.gameSettingActivitySubcomponentBuilderProvider = new Provider<LemuroidApplicationModule_GameSettingActivity.GameSettingActivitySubcomponent.Builder>() {
            @Override
            public LemuroidApplicationModule_GameSettingActivity.GameSettingActivitySubcomponent.Builder get() {
                return new GameSettingActivitySubcomponentBuilder();
            }
        };
        this.archiveActivitySubcomponentBuilderProvider = new Provider<LemuroidApplicationModule_ArchiveActivity.ArchiveActivitySubcomponent.Builder>() {
            @Override
            public LemuroidApplicationModule_ArchiveActivity.ArchiveActivitySubcomponent.Builder get() {
                return new ArchiveActivitySubcomponentBuilder();
            }
        };
        this.archiveGameActivitySubcomponentBuilderProvider = new Provider<LemuroidApplicationModule_ArchiveGameActivity.ArchiveGameActivitySubcomponent.Builder>() {
            @Override
            public LemuroidApplicationModule_ArchiveGameActivity.ArchiveGameActivitySubcomponent.Builder get() {
                return new ArchiveGameActivitySubcomponentBuilder();
            }
        };
        this.archiveNetActivitySubcomponentBuilderProvider = new Provider<LemuroidApplicationModule_ArchiveNetActivity.ArchiveNetActivitySubcomponent.Builder>() {
            @Override
            public LemuroidApplicationModule_ArchiveNetActivity.ArchiveNetActivitySubcomponent.Builder get() {
                return new ArchiveNetActivitySubcomponentBuilder();
            }
        };
        this.archiveGamesNetActivitySubcomponentBuilderProvider = new Provider<LemuroidApplicationModule_ArchiveGameNetActivity.ArchiveGamesNetActivitySubcomponent.Builder>() {
            @Override
            public LemuroidApplicationModule_ArchiveGameNetActivity.ArchiveGamesNetActivitySubcomponent.Builder get() {
                return new ArchiveGamesNetActivitySubcomponentBuilder();
            }
        };
        // MainActivity's subcomponent, reached through this builder, creates its own
        // GameInteractor and SettingsInteractor for each activity.
        this.mainActivitySubcomponentBuilderProvider = new Provider<LemuroidApplicationModule_MainActivity.MainActivitySubcomponent.Builder>() {
            @Override
            public LemuroidApplicationModule_MainActivity.MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        this.externalGameLauncherActivitySubcomponentBuilderProvider = new Provider<LemuroidApplicationModule_ExternalGameLauncherActivity.ExternalGameLauncherActivitySubcomponent.Builder>() {
            @Override
            public LemuroidApplicationModule_ExternalGameLauncherActivity.ExternalGameLauncherActivitySubcomponent.Builder get() {
                return new ExternalGameLauncherActivitySubcomponentBuilder();
            }
        };
        this.gameActivitySubcomponentBuilderProvider = new Provider<LemuroidApplicationModule_GameActivity.GameActivitySubcomponent.Builder>() {
            @Override
            public LemuroidApplicationModule_GameActivity.GameActivitySubcomponent.Builder get() {
                return new GameActivitySubcomponentBuilder();
            }
        };
        this.gameMenuActivitySubcomponentBuilderProvider = new Provider<LemuroidApplicationModule_GameMenuActivity.GameMenuActivitySubcomponent.Builder>() {
            @Override
            public LemuroidApplicationModule_GameMenuActivity.GameMenuActivitySubcomponent.Builder get() {
                return new GameMenuActivitySubcomponentBuilder();
            }
        };
        this.storageFrameworkPickerLauncherSubcomponentBuilderProvider = new Provider<LemuroidApplicationModule_StorageFrameworkPickerLauncher.StorageFrameworkPickerLauncherSubcomponent.Builder>() {
            @Override
            public LemuroidApplicationModule_StorageFrameworkPickerLauncher.StorageFrameworkPickerLauncherSubcomponent.Builder get() {
                return new StorageFrameworkPickerLauncherSubcomponentBuilder();
            }
        };
        this.gamePadBindingActivitySubcomponentBuilderProvider = new Provider<LemuroidApplicationModule_GamepadBindingActivity.GamePadBindingActivitySubcomponent.Builder>() {
            @Override
            public LemuroidApplicationModule_GamepadBindingActivity.GamePadBindingActivitySubcomponent.Builder get() {
                return new GamePadBindingActivitySubcomponentBuilder();
            }
        };
        // The MainTV subcomponent owns four fragment builder providers, so TV fragments become
        // injectable only through an injected MainTVActivity.
        this.mainTVActivitySubcomponentBuilderProvider = new Provider<LemuroidTVApplicationModule_TvMainActivity.MainTVActivitySubcomponent.Builder>() {
            @Override
            public LemuroidTVApplicationModule_TvMainActivity.MainTVActivitySubcomponent.Builder get() {
                return new MainTVActivitySubcomponentBuilder();
            }
        };
        this.tVGameActivitySubcomponentBuilderProvider = new Provider<LemuroidTVApplicationModule_TvGameActivity.TVGameActivitySubcomponent.Builder>() {
            @Override
            public LemuroidTVApplicationModule_TvGameActivity.TVGameActivitySubcomponent.Builder get() {
                return new TVGameActivitySubcomponentBuilder();
            }
        };
        this.tVGameMenuActivitySubcomponentBuilderProvider = new Provider<LemuroidTVApplicationModule_TvGameMenuActivity.TVGameMenuActivitySubcomponent.Builder>() {
            @Override
            public LemuroidTVApplicationModule_TvGameMenuActivity.TVGameMenuActivitySubcomponent.Builder get() {
                return new TVGameMenuActivitySubcomponentBuilder();
            }
        };
        this.tVFolderPickerLauncherSubcomponentBuilderProvider = new Provider<LemuroidTVApplicationModule_TvFolderPickerLauncher.TVFolderPickerLauncherSubcomponent.Builder>() {
            @Override
            public LemuroidTVApplicationModule_TvFolderPickerLauncher.TVFolderPickerLauncherSubcomponent.Builder get() {
                return new TVFolderPickerLauncherSubcomponentBuilder();
            }
        };
        this.tVFolderPickerActivitySubcomponentBuilderProvider = new Provider<LemuroidTVApplicationModule_TvFolderPickerActivity.TVFolderPickerActivitySubcomponent.Builder>() {
            @Override
            public LemuroidTVApplicationModule_TvFolderPickerActivity.TVFolderPickerActivitySubcomponent.Builder get() {
                return new TVFolderPickerActivitySubcomponentBuilder();
            }
        };
        this.tVGamePadBindingActivitySubcomponentBuilderProvider = new Provider<LemuroidTVApplicationModule_TvGamePadBindingActivity.TVGamePadBindingActivitySubcomponent.Builder>() {
            @Override
            public LemuroidTVApplicationModule_TvGamePadBindingActivity.TVGamePadBindingActivitySubcomponent.Builder get() {
                return new TVGamePadBindingActivitySubcomponentBuilder();
            }
        };
        // The TV settings subcomponent owns the TVSettingsFragment builder and two per-activity
        // helpers.
        this.tVSettingsActivitySubcomponentBuilderProvider = new Provider<LemuroidTVApplicationModule_TvSettingsActivity.TVSettingsActivitySubcomponent.Builder>() {
            @Override
            public LemuroidTVApplicationModule_TvSettingsActivity.TVSettingsActivitySubcomponent.Builder get() {
                return new TVSettingsActivitySubcomponentBuilder();
            }
        };
        // The six worker builder providers begin here. Their subcomponents take the worker as seed
        // but, unlike some activity subcomponents, keep no providers of their own.
        this.libraryIndexWorkSubcomponentBuilderProvider = new Provider<LibraryIndexWork.Subcomponent.Builder>() {
            @Override
            public LibraryIndexWork.Subcomponent.Builder get() {
                return new LIW_SubcomponentBuilder();
            }
        };
        this.gameManagerIndexWorkSubcomponentBuilderProvider = new Provider<GameManagerIndexWork.Subcomponent.Builder>() {
            @Override
            public GameManagerIndexWork.Subcomponent.Builder get() {
                return new GMIW_SubcomponentBuilder();
            }
        };
        this.saveSyncWorkSubcomponentBuilderProvider = new Provider<SaveSyncWork.Subcomponent.Builder>() {
            @Override
            public SaveSyncWork.Subcomponent.Builder get() {
                return new SSW_SubcomponentBuilder();
            }
        };
        this.channelUpdateWorkSubcomponentBuilderProvider = new Provider<ChannelUpdateWork.Subcomponent.Builder>() {
            @Override
            public ChannelUpdateWork.Subcomponent.Builder get() {
                return new CUW_SubcomponentBuilder();
            }
        };
        this.coreUpdateWorkSubcomponentBuilderProvider = new Provider<CoreUpdateWork.Subcomponent.Builder>() {
            @Override
            public CoreUpdateWork.Subcomponent.Builder get() {
                return new CUW2_SubcomponentBuilder();
            }
        };
        this.cacheCleanerWorkSubcomponentBuilderProvider = new Provider<CacheCleanerWork.Subcomponent.Builder>() {
            @Override
            public CacheCleanerWork.Subcomponent.Builder get() {
                return new CCW_SubcomponentBuilder();
            }
        };
        // builder.seedInstance cannot be null here, because build refuses to construct the
        // component otherwise; every later line that needs the application reads it through this
        // provider.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // The database depends only on the application. It is assigned before the launch-task
        // handler on the next line and before the library and channel handler that also take it.
        this.retrogradeDbProvider = DoubleCheck.provider(LemuroidApplicationModule_RetrogradeDbFactory.create(seedInstanceProvider));
        // Needs retrogradeDbProvider from the line above; moving this line earlier would pass a
        // null field into the factory.
        this.postGameHandlerProvider = DoubleCheck.provider(LemuroidApplicationModule_PostGameHandlerFactory.create(retrogradeDbProvider));
        // The directories manager must precede every line that passes it on, starting with save
        // sync on the next line; the raw cast adapts the seed provider to the generic type this
        // factory declares.
        this.directoriesManagerProvider = DoubleCheck.provider(LemuroidApplicationModule_DirectoriesManagerFactory.create((Provider) seedInstanceProvider));
        this.saveSyncManagerImplProvider = DoubleCheck.provider(LemuroidApplicationModule_SaveSyncManagerImplFactory.create((Provider) seedInstanceProvider, directoriesManagerProvider));
        // Retrofit takes no inputs and is assigned before the shortcuts generator, channel handler
        // and core updater that share it.
        this.retrofitProvider = DoubleCheck.provider(LemuroidApplicationModule_RetrofitFactory.create());
        this.shortcutsGeneratorProvider = DoubleCheck.provider(LemuroidApplicationModule_ShortcutsGeneratorFactory.create((Provider) seedInstanceProvider, retrofitProvider));
        // SharedPreferences comes from the application and must precede cores selection, input
        // devices, settings, core variables and controller configs.
        this.sharedPreferencesProvider = DoubleCheck.provider(LemuroidApplicationModule_SharedPreferencesFactory.create((Provider) seedInstanceProvider));
        this.coresSelectionProvider = DoubleCheck.provider(LemuroidApplicationModule_CoresSelectionFactory.create(sharedPreferencesProvider));
        // Takes cores selection and the launch-task handler, both assigned above. A first get here
        // asks coresSelectionProvider, which asks sharedPreferencesProvider, and then asks
        // postGameHandlerProvider, which asks retrogradeDbProvider, so one call can create up to
        // five objects.
        this.gameLauncherProvider = DoubleCheck.provider(LemuroidApplicationModule_GameLauncherFactory.create(coresSelectionProvider, postGameHandlerProvider));
        // States, previews and BIOS each depend only on the directories manager, so their order
        // among these three lines is free.
        this.statesManagerProvider = DoubleCheck.provider(LemuroidApplicationModule_StatesManagerFactory.create(directoriesManagerProvider));
        this.statesPreviewManagerProvider = DoubleCheck.provider(LemuroidApplicationModule_StatesPreviewManagerFactory.create(directoriesManagerProvider));
        this.biosManagerProvider = DoubleCheck.provider(LemuroidApplicationModule_BiosManagerFactory.create(directoriesManagerProvider));
        // Input devices and settings both take the application and SharedPreferences; both must be
        // assigned before the rumble manager further down.
        this.inputDeviceManagerProvider = DoubleCheck.provider(LemuroidApplicationModule_InputDeviceManagerFactory.create((Provider) seedInstanceProvider, sharedPreferencesProvider));
        this.settingsManagerProvider = DoubleCheck.provider(LemuroidApplicationModule_SettingsManagerFactory.create((Provider) seedInstanceProvider, sharedPreferencesProvider));
        this.savesManagerProvider = DoubleCheck.provider(LemuroidApplicationModule_SavesManagerFactory.create(directoriesManagerProvider));
        this.coreVariablesManagerProvider = DoubleCheck.provider(LemuroidApplicationModule_CoreVariablesManagerFactory.create(sharedPreferencesProvider));
        // The two storage providers are separate DoubleCheck singletons; only this first one also
        // needs the directories manager.
        this.localGameStorageProvider = DoubleCheck.provider(LemuroidApplicationModule_LocalGameStorageProviderFactory.create((Provider) seedInstanceProvider, directoriesManagerProvider));
        this.localSAFStorageProvider = DoubleCheck.provider(LemuroidApplicationModule_LocalSAFStorageProviderFactory.create((Provider) seedInstanceProvider));
        // Collects the two storage providers into a set with two single-element contributions and
        // no collection contributions. Each get on the set asks both memoized providers, so the
        // elements are the same two objects every time.
        this.setOfStorageProvider = SetFactory.<StorageProvider>builder(2, 0).addProvider(localGameStorageProvider).addProvider(localSAFStorageProvider).build();
        // The registry receives the whole set rather than the two fields. A further storage
        // provider would be contributed through the set builder above, raising its first count
        // from 2.
        this.gameStorageProviderRegistryProvider = DoubleCheck.provider(LemuroidApplicationModule_GameStorageProviderRegistryFactory.create((Provider) seedInstanceProvider, setOfStorageProvider));
        // The LibretroDB manager comes before the metadata provider on the next line, whose
        // factory takes it.
        this.libretroDBManagerProvider = DoubleCheck.provider(LemuroidApplicationModule_LibretroDBManagerFactory.create(seedInstanceProvider));
        this.gameMetadataProvider = DoubleCheck.provider(LemuroidApplicationModule_GameMetadataProviderFactory.create(libretroDBManagerProvider));
        // The library needs the database, registry, metadata and BIOS providers, all of which are
        // assigned above.
        this.lemuroidLibraryProvider = DoubleCheck.provider(LemuroidApplicationModule_LemuroidLibraryFactory.create(retrogradeDbProvider, gameStorageProviderRegistryProvider, gameMetadataProvider, biosManagerProvider));
        // The coherency engine pairs saves and states; the game loader on the next line needs it.
        this.savesCoherencyEngineProvider = DoubleCheck.provider(LemuroidApplicationModule_SavesCoherencyEngineFactory.create(savesManagerProvider, statesManagerProvider));
        // Eight inputs, each assigned earlier in this method. This is the deepest chain in the
        // graph: the first get can construct the library, storage registry, metadata, saves,
        // states, coherency engine and BIOS objects if none exists yet.
        this.gameLoaderProvider = DoubleCheck.provider(LemuroidApplicationModule_GameLoaderFactory.create(lemuroidLibraryProvider, statesManagerProvider, savesManagerProvider, coreVariablesManagerProvider, retrogradeDbProvider, savesCoherencyEngineProvider, directoriesManagerProvider, biosManagerProvider));
        this.retroControllerManagerProvider = DoubleCheck.provider(LemuroidApplicationModule_RetroControllerManagerFactory.create(sharedPreferencesProvider));
        // Rumble reads settings and input devices, which are assigned several lines above.
        this.rumbleManagerProvider = DoubleCheck.provider(LemuroidApplicationModule_RumbleManagerFactory.create((Provider) seedInstanceProvider, settingsManagerProvider, inputDeviceManagerProvider));
        // BIOS preferences reuse the single BIOS manager, and cores-selection preferences take no
        // input at all.
        this.biosPreferencesProvider = DoubleCheck.provider(LemuroidApplicationModule_BiosPreferencesFactory.create(biosManagerProvider));
        this.coreSelectionPreferencesProvider = DoubleCheck.provider(LemuroidApplicationModule_CoreSelectionPreferencesFactory.create());
        // The channel handler reuses the shared Retrofit and database instances rather than
        // receiving its own.
        this.channelHandlerProvider = DoubleCheck.provider(LemuroidApplicationModule_ChannelHandlerFactory.create((Provider) seedInstanceProvider, retrogradeDbProvider, retrofitProvider));
        // The core updater also shares Retrofit; it is the last field assigned, and nothing in
        // initialize reads it.
        this.coreManagerProvider = DoubleCheck.provider(LemuroidApplicationModule_CoreManagerFactory.create(directoriesManagerProvider, retrofitProvider));
    }

    /**
     * Entry point the application calls on itself; it forwards to the members injector below.
     */
    @Override
    public void inject(LemuroidApplication lemuroidApplication) {
        injectLemuroidApplication(lemuroidApplication);
    }

    /**
     * Installs seven dispatchers into the application. Five go through DaggerApplication's
     * injector (activity, receiver, framework fragment, service and content provider), the support
     * fragment one goes through the support variant, and the worker one through
     * LemuroidApplication's own injector. Building them here creates the root map seven times and
     * the worker map once, all over the same builder-provider fields.
     */
    private LemuroidApplication injectLemuroidApplication(LemuroidApplication instance) {
        DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
        // Marks the application as injected once the five framework dispatchers are set; the
        // support and worker injectors are assigned after it.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, getSupportDispatchingAndroidInjectorOfFragment());
        LemuroidApplication_MembersInjector.injectWorkerInjector(instance, getDispatchingAndroidInjectorOfListenableWorker());
        return instance;
    }

    /**
     * Builder for the BattleModeActivity subcomponent. seedInstance rejects null at once, and
     * build checks the field, so a builder that was never seeded fails rather than producing a
     * subcomponent without its activity.
     */
    private final class BattleModeActivitySubcomponentBuilder extends LemuroidApplicationModule_BattleActivity.BattleModeActivitySubcomponent.Builder {
        private BattleModeActivity seedInstance;

        private BattleModeActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidApplicationModule_BattleActivity.BattleModeActivitySubcomponent build() {
            if (seedInstance != null) {
                return new BattleModeActivitySubcomponentImpl(this);
            }
            // The message carries the canonical seed class name, for example
            // com.pelreno.lemuroid.chick.function.battle.BattleModeActivity must be set.
            throw new IllegalStateException(BattleModeActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(BattleModeActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Root builder. It is static because it has to exist before any component instance, and build
     * passes it to the constructor so initialize can read seedInstance.
     */
    private static final class Builder extends LemuroidApplicationComponent.Builder {
        private LemuroidApplication seedInstance;

        private Builder() {
        }

        @Override
        public LemuroidApplicationComponent build() {
            // A seeded application is the only precondition; everything else in the graph comes
            // from the factories wired in initialize.
            if (seedInstance != null) {
                return new DaggerLemuroidApplicationComponent(this);
            }
            throw new IllegalStateException(LemuroidApplication.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(LemuroidApplication instance) {
            // A second call replaces the earlier application, and null throws before the field
            // changes.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for ArchiveActivity, with the same seed-then-build contract as the other activity
     * builders; the subcomponent it builds reads only root services.
     */
    private final class ArchiveActivitySubcomponentBuilder extends LemuroidApplicationModule_ArchiveActivity.ArchiveActivitySubcomponent.Builder {
        private ArchiveActivity seedInstance;

        private ArchiveActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidApplicationModule_ArchiveActivity.ArchiveActivitySubcomponent build() {
            if (seedInstance != null) {
                return new ArchiveActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(ArchiveActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(ArchiveActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for ArchiveGameActivity; build throws IllegalStateException naming that class when
     * no activity was seeded.
     */
    private final class ArchiveGameActivitySubcomponentBuilder extends LemuroidApplicationModule_ArchiveGameActivity.ArchiveGameActivitySubcomponent.Builder {
        private ArchiveGameActivity seedInstance;

        private ArchiveGameActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidApplicationModule_ArchiveGameActivity.ArchiveGameActivitySubcomponent build() {
            if (seedInstance != null) {
                return new ArchiveGameActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(ArchiveGameActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(ArchiveGameActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for ArchiveGamesNetActivity; the seeded activity is checked but not passed on to any
     * factory.
     */
    private final class ArchiveGamesNetActivitySubcomponentBuilder extends LemuroidApplicationModule_ArchiveGameNetActivity.ArchiveGamesNetActivitySubcomponent.Builder {
        private ArchiveGamesNetActivity seedInstance;

        private ArchiveGamesNetActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidApplicationModule_ArchiveGameNetActivity.ArchiveGamesNetActivitySubcomponent build() {
            if (seedInstance != null) {
                return new ArchiveGamesNetActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(ArchiveGamesNetActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(ArchiveGamesNetActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects ArchiveGamesNetActivity from root services only, so every instance of this activity
     * shares the same states, previews, cores selection and database objects.
     */
    private final class ArchiveGamesNetActivitySubcomponentImpl implements LemuroidApplicationModule_ArchiveGameNetActivity.ArchiveGamesNetActivitySubcomponent {
        private ArchiveGamesNetActivitySubcomponentImpl(ArchiveGamesNetActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(ArchiveGamesNetActivity activity) {
            injectArchiveGamesNetActivity(activity);
        }

        /**
         * The two fragment dispatchers go in first through the AppCompat base-class injector, then
         * the activity's own fields. Both dispatchers come from the root map, so this activity has
         * no fragment classes of its own to inject.
         */
        private ArchiveGamesNetActivity injectArchiveGamesNetActivity(ArchiveGamesNetActivity instance) {
            RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            ArchiveGamesNetActivity_MembersInjector.injectStatesManager(instance, DaggerLemuroidApplicationComponent.this.statesManagerProvider.get());
            ArchiveGamesNetActivity_MembersInjector.injectStatesPreviewManager(instance, DaggerLemuroidApplicationComponent.this.statesPreviewManagerProvider.get());
            ArchiveGamesNetActivity_MembersInjector.injectCoresSelection(instance, DaggerLemuroidApplicationComponent.this.coresSelectionProvider.get());
            ArchiveGamesNetActivity_MembersInjector.injectRetrogradeDb(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
            return instance;
        }
    }

    /**
     * ArchiveGameActivity gets the same base injections, states, previews and database as the
     * other archive screens, but no cores selection.
     */
    private final class ArchiveGameActivitySubcomponentImpl implements LemuroidApplicationModule_ArchiveGameActivity.ArchiveGameActivitySubcomponent {
        private ArchiveGameActivitySubcomponentImpl(ArchiveGameActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(ArchiveGameActivity activity) {
            injectArchiveGameActivity(activity);
        }

        private ArchiveGameActivity injectArchiveGameActivity(ArchiveGameActivity instance) {
            RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            ArchiveGameActivity_MembersInjector.injectStatesManager(instance, DaggerLemuroidApplicationComponent.this.statesManagerProvider.get());
            ArchiveGameActivity_MembersInjector.injectStatesPreviewManager(instance, DaggerLemuroidApplicationComponent.this.statesPreviewManagerProvider.get());
            ArchiveGameActivity_MembersInjector.injectRetrogradeDb(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
            return instance;
        }
    }

    /**
     * Builder for ArchiveNetActivity, following the seed-then-build rule.
     */
    private final class ArchiveNetActivitySubcomponentBuilder extends LemuroidApplicationModule_ArchiveNetActivity.ArchiveNetActivitySubcomponent.Builder {
        private ArchiveNetActivity seedInstance;

        private ArchiveNetActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidApplicationModule_ArchiveNetActivity.ArchiveNetActivitySubcomponent build() {
            if (seedInstance != null) {
                return new ArchiveNetActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(ArchiveNetActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(ArchiveNetActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * ArchiveNetActivity receives the same four root services as ArchiveGamesNetActivity after the
     * two root-map dispatchers.
     */
    private final class ArchiveNetActivitySubcomponentImpl implements LemuroidApplicationModule_ArchiveNetActivity.ArchiveNetActivitySubcomponent {
        private ArchiveNetActivitySubcomponentImpl(ArchiveNetActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(ArchiveNetActivity activity) {
            injectArchiveNetActivity(activity);
        }

        private ArchiveNetActivity injectArchiveNetActivity(ArchiveNetActivity instance) {
            RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            ArchiveNetActivity_MembersInjector.injectStatesManager(instance, DaggerLemuroidApplicationComponent.this.statesManagerProvider.get());
            ArchiveNetActivity_MembersInjector.injectStatesPreviewManager(instance, DaggerLemuroidApplicationComponent.this.statesPreviewManagerProvider.get());
            ArchiveNetActivity_MembersInjector.injectCoresSelection(instance, DaggerLemuroidApplicationComponent.this.coresSelectionProvider.get());
            ArchiveNetActivity_MembersInjector.injectRetrogradeDb(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
            return instance;
        }
    }

    /**
     * ArchiveActivity's injection matches ArchiveNetActivity's: root dispatchers, then states,
     * previews, cores selection and database.
     */
    private final class ArchiveActivitySubcomponentImpl implements LemuroidApplicationModule_ArchiveActivity.ArchiveActivitySubcomponent {
        private ArchiveActivitySubcomponentImpl(ArchiveActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(ArchiveActivity activity) {
            injectArchiveActivity(activity);
        }

        private ArchiveActivity injectArchiveActivity(ArchiveActivity instance) {
            RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            ArchiveActivity_MembersInjector.injectStatesManager(instance, DaggerLemuroidApplicationComponent.this.statesManagerProvider.get());
            ArchiveActivity_MembersInjector.injectStatesPreviewManager(instance, DaggerLemuroidApplicationComponent.this.statesPreviewManagerProvider.get());
            ArchiveActivity_MembersInjector.injectCoresSelection(instance, DaggerLemuroidApplicationComponent.this.coresSelectionProvider.get());
            ArchiveActivity_MembersInjector.injectRetrogradeDb(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for BattleModeActivity. Unlike the archive ones, it keeps two providers of its
     * own: the seeded activity and a GameInteractor built from it.
     */
    private final class BattleModeActivitySubcomponentImpl implements LemuroidApplicationModule_BattleActivity.BattleModeActivitySubcomponent {
        /**
         * Wrapped in DoubleCheck per subcomponent, so one GameInteractor exists per injected
         * BattleModeActivity, separate from those of MainActivity or MainTVActivity.
         */
        private Provider<GameInteractor> gameInteractorProvider;
        private Provider<BattleModeActivity> seedInstanceProvider;

        private BattleModeActivitySubcomponentImpl(BattleModeActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * seedInstanceProvider must be assigned first because the interactor factory takes it as
         * its first input; the other three inputs are root fields reached through the enclosing
         * instance.
         */
        private void initialize(BattleModeActivitySubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.gameInteractorProvider = DoubleCheck.provider(BattleModeActivity_Module_GameInteractorFactory.create(seedInstanceProvider, retrogradeDbProvider, shortcutsGeneratorProvider, gameLauncherProvider));
        }

        @Override
        public void inject(BattleModeActivity activity) {
            injectBattleModeActivity(activity);
        }

        /**
         * Injects the launch-task handler, save sync, the activity's own GameInteractor and the
         * database. The GameInteractor get here is the only call on that provider, so this is when
         * the interactor is built.
         */
        private BattleModeActivity injectBattleModeActivity(BattleModeActivity instance) {
            RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            BattleModeActivity_MembersInjector.injectGameLaunchTaskHandler(instance, DaggerLemuroidApplicationComponent.this.postGameHandlerProvider.get());
            BattleModeActivity_MembersInjector.injectSaveSyncManager(instance, DaggerLemuroidApplicationComponent.this.saveSyncManagerImplProvider.get());
            BattleModeActivity_MembersInjector.injectGameInteractor(instance, gameInteractorProvider.get());
            BattleModeActivity_MembersInjector.injectRetrogradeDb(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the subcomponent that injects CacheCleanerWork; it applies the same null and
     * unseeded checks as the activity builders.
     */
    private final class CCW_SubcomponentBuilder extends CacheCleanerWork.Subcomponent.Builder {
        private CacheCleanerWork seedInstance;

        private CCW_SubcomponentBuilder() {
        }

        @Override
        public CacheCleanerWork.Subcomponent build() {
            if (seedInstance != null) {
                return new CCW_SubcomponentImpl(this);
            }
            throw new IllegalStateException(CacheCleanerWork.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(CacheCleanerWork instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class CCW_SubcomponentImpl implements CacheCleanerWork.Subcomponent {
        private CCW_SubcomponentImpl(CCW_SubcomponentBuilder builder) {
        }

        @Override
        public void inject(CacheCleanerWork work) {
            injectCacheCleanerWork(work);
        }

        /**
         * CacheCleanerWork receives only the settings manager, the same instance the game
         * activities and SaveSyncWork see.
         */
        private CacheCleanerWork injectCacheCleanerWork(CacheCleanerWork instance) {
            CacheCleanerWork_MembersInjector.injectSettingsManager(instance, DaggerLemuroidApplicationComponent.this.settingsManagerProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the CoreUpdateWork subcomponent; build throws if seedInstance was never called.
     */
    private final class CUW2_SubcomponentBuilder extends CoreUpdateWork.Subcomponent.Builder {
        private CoreUpdateWork seedInstance;

        private CUW2_SubcomponentBuilder() {
        }

        @Override
        public CoreUpdateWork.Subcomponent build() {
            if (seedInstance != null) {
                return new CUW2_SubcomponentImpl(this);
            }
            throw new IllegalStateException(CoreUpdateWork.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(CoreUpdateWork instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class CUW2_SubcomponentImpl implements CoreUpdateWork.Subcomponent {
        private CUW2_SubcomponentImpl(CUW2_SubcomponentBuilder builder) {
        }

        @Override
        public void inject(CoreUpdateWork work) {
            injectCoreUpdateWork(work);
        }

        /**
         * CoreUpdateWork receives the database, the CoreUpdater from coreManagerProvider and cores
         * selection. No other consumer reads the core updater, so it is created here on first use.
         */
        private CoreUpdateWork injectCoreUpdateWork(CoreUpdateWork instance) {
            CoreUpdateWork_MembersInjector.injectRetrogradeDatabase(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
            CoreUpdateWork_MembersInjector.injectCoreUpdater(instance, DaggerLemuroidApplicationComponent.this.coreManagerProvider.get());
            CoreUpdateWork_MembersInjector.injectCoresSelection(instance, DaggerLemuroidApplicationComponent.this.coresSelectionProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the ChannelUpdateWork subcomponent, with the usual seed check.
     */
    private final class CUW_SubcomponentBuilder extends ChannelUpdateWork.Subcomponent.Builder {
        private ChannelUpdateWork seedInstance;

        private CUW_SubcomponentBuilder() {
        }

        @Override
        public ChannelUpdateWork.Subcomponent build() {
            if (seedInstance != null) {
                return new CUW_SubcomponentImpl(this);
            }
            throw new IllegalStateException(ChannelUpdateWork.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(ChannelUpdateWork instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class CUW_SubcomponentImpl implements ChannelUpdateWork.Subcomponent {
        private CUW_SubcomponentImpl(CUW_SubcomponentBuilder builder) {
        }

        @Override
        public void inject(ChannelUpdateWork work) {
            injectChannelUpdateWork(work);
        }

        /**
         * ChannelUpdateWork gets only the channel handler. That handler's first get also creates
         * the database and Retrofit if they do not exist yet.
         */
        private ChannelUpdateWork injectChannelUpdateWork(ChannelUpdateWork instance) {
            ChannelUpdateWork_MembersInjector.injectChannelHandler(instance, DaggerLemuroidApplicationComponent.this.channelHandlerProvider.get());
            return instance;
        }
    }

    /**
     * Builder for ExternalGameLauncherActivity; the seeded activity is validated but the
     * subcomponent adds no local providers.
     */
    private final class ExternalGameLauncherActivitySubcomponentBuilder extends LemuroidApplicationModule_ExternalGameLauncherActivity.ExternalGameLauncherActivitySubcomponent.Builder {
        private ExternalGameLauncherActivity seedInstance;

        private ExternalGameLauncherActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidApplicationModule_ExternalGameLauncherActivity.ExternalGameLauncherActivitySubcomponent build() {
            if (seedInstance != null) {
                return new ExternalGameLauncherActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(ExternalGameLauncherActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(ExternalGameLauncherActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class ExternalGameLauncherActivitySubcomponentImpl implements LemuroidApplicationModule_ExternalGameLauncherActivity.ExternalGameLauncherActivitySubcomponent {
        private ExternalGameLauncherActivitySubcomponentImpl(ExternalGameLauncherActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(ExternalGameLauncherActivity activity) {
            injectExternalGameLauncherActivity(activity);
        }

        /**
         * Uses the plain-activity base injector rather than the AppCompat one, then injects the
         * database, launch-task handler, cores selection and the game launcher. The launcher is
         * the same one wired into every GameInteractor.
         */
        private ExternalGameLauncherActivity injectExternalGameLauncherActivity(ExternalGameLauncherActivity instance) {
            RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            ExternalGameLauncherActivity_MembersInjector.injectRetrogradeDatabase(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
            ExternalGameLauncherActivity_MembersInjector.injectGameLaunchTaskHandler(instance, DaggerLemuroidApplicationComponent.this.postGameHandlerProvider.get());
            ExternalGameLauncherActivity_MembersInjector.injectCoresSelection(instance, DaggerLemuroidApplicationComponent.this.coresSelectionProvider.get());
            ExternalGameLauncherActivity_MembersInjector.injectGameLauncher(instance, DaggerLemuroidApplicationComponent.this.gameLauncherProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the GameManagerIndexWork subcomponent.
     */
    private final class GMIW_SubcomponentBuilder extends GameManagerIndexWork.Subcomponent.Builder {
        private GameManagerIndexWork seedInstance;

        private GMIW_SubcomponentBuilder() {
        }

        @Override
        public GameManagerIndexWork.Subcomponent build() {
            if (seedInstance != null) {
                return new GMIW_SubcomponentImpl(this);
            }
            throw new IllegalStateException(GameManagerIndexWork.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(GameManagerIndexWork instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class GMIW_SubcomponentImpl implements GameManagerIndexWork.Subcomponent {
        private GMIW_SubcomponentImpl(GMIW_SubcomponentBuilder builder) {
        }

        @Override
        public void inject(GameManagerIndexWork work) {
            injectGameManagerIndexWork(work);
        }

        /**
         * GameManagerIndexWork receives only the database.
         */
        private GameManagerIndexWork injectGameManagerIndexWork(GameManagerIndexWork instance) {
            GameManagerIndexWork_MembersInjector.injectRetrogradeDb(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
            return instance;
        }
    }

    /**
     * Builder for GameActivity; like the other builders, it holds one seed field and offers no way
     * to clear it.
     */
    private final class GameActivitySubcomponentBuilder extends LemuroidApplicationModule_GameActivity.GameActivitySubcomponent.Builder {
        private GameActivity seedInstance;

        private GameActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidApplicationModule_GameActivity.GameActivitySubcomponent build() {
            if (seedInstance != null) {
                return new GameActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(GameActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(GameActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class GameActivitySubcomponentImpl implements LemuroidApplicationModule_GameActivity.GameActivitySubcomponent {
        private GameActivitySubcomponentImpl(GameActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(GameActivity activity) {
            injectGameActivity(activity);
        }

        /**
         * Fills the BaseGameActivity fields with nine injections, identical to the TV game
         * activity. The game loader get here is the one that may trigger creation of the library
         * and storage chain.
         */
        private GameActivity injectGameActivity(GameActivity instance) {
            RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            BaseGameActivity_MembersInjector.injectSettingsManager(instance, DaggerLemuroidApplicationComponent.this.settingsManagerProvider.get());
            BaseGameActivity_MembersInjector.injectStatesManager(instance, DaggerLemuroidApplicationComponent.this.statesManagerProvider.get());
            BaseGameActivity_MembersInjector.injectStatesPreviewManager(instance, DaggerLemuroidApplicationComponent.this.statesPreviewManagerProvider.get());
            BaseGameActivity_MembersInjector.injectLegacySavesManager(instance, DaggerLemuroidApplicationComponent.this.savesManagerProvider.get());
            BaseGameActivity_MembersInjector.injectCoreVariablesManager(instance, DaggerLemuroidApplicationComponent.this.coreVariablesManagerProvider.get());
            BaseGameActivity_MembersInjector.injectInputDeviceManager(instance, DaggerLemuroidApplicationComponent.this.inputDeviceManagerProvider.get());
            BaseGameActivity_MembersInjector.injectGameLoader(instance, DaggerLemuroidApplicationComponent.this.gameLoaderProvider.get());
            BaseGameActivity_MembersInjector.injectControllerConfigsManager(instance, DaggerLemuroidApplicationComponent.this.retroControllerManagerProvider.get());
            BaseGameActivity_MembersInjector.injectRumbleManager(instance, DaggerLemuroidApplicationComponent.this.rumbleManagerProvider.get());
            // SharedPreferences is handed over as a Lazy. DoubleCheck.lazy wraps the memoized
            // provider, so nothing is read until the activity calls get, and that get returns the
            // same instance every other consumer sees.
            GameActivity_MembersInjector.injectSharedPreferences(instance, DoubleCheck.lazy(DaggerLemuroidApplicationComponent.this.sharedPreferencesProvider));
            return instance;
        }
    }

    /**
     * Builder for GameManagerActivity, whose subcomponent nests a fragment subcomponent.
     */
    private final class GameManagerActivitySubcomponentBuilder extends LemuroidApplicationModule_GameManagerActivity.GameManagerActivitySubcomponent.Builder {
        private GameManagerActivity seedInstance;

        private GameManagerActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidApplicationModule_GameManagerActivity.GameManagerActivitySubcomponent build() {
            if (seedInstance != null) {
                return new GameManagerActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(GameManagerActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(GameManagerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class GameManagerActivitySubcomponentImpl implements LemuroidApplicationModule_GameManagerActivity.GameManagerActivitySubcomponent {
        /**
         * Per-subcomponent builder provider for GameManagerFragment, set in initialize. It exists
         * only inside a GameManagerActivity subcomponent, so the fragment can be injected only
         * through that activity's dispatchers.
         */
        private Provider<GameManagerActivity_Module_GameManagerFragment.GameManagerFragmentSubcomponent.Builder> gameManagerFragmentSubcomponentBuilderProvider;

        /**
         * Builder for the fragment subcomponent nested in the activity one. Because it is an inner
         * class, what it builds can read both this activity subcomponent and the root.
         */
        private final class GameManagerFragmentSubcomponentBuilder extends GameManagerActivity_Module_GameManagerFragment.GameManagerFragmentSubcomponent.Builder {
            private GameManagerFragment seedInstance;

            private GameManagerFragmentSubcomponentBuilder() {
            }

            @Override
            public GameManagerActivity_Module_GameManagerFragment.GameManagerFragmentSubcomponent build() {
                if (seedInstance != null) {
                    return new GameManagerFragmentSubcomponentImpl(this);
                }
                throw new IllegalStateException(GameManagerFragment.class.getCanonicalName() + " must be set");
            }

            @Override
            public void seedInstance(GameManagerFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class GameManagerFragmentSubcomponentImpl implements GameManagerActivity_Module_GameManagerFragment.GameManagerFragmentSubcomponent {
            private GameManagerFragmentSubcomponentImpl(GameManagerFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(GameManagerFragment fragment) {
                injectGameManagerFragment(fragment);
            }

            /**
             * GameManagerFragment takes only the root database, so its subcomponent needs no state
             * from the enclosing activity.
             */
            private GameManagerFragment injectGameManagerFragment(GameManagerFragment instance) {
                GameManagerFragment_MembersInjector.injectRetrogradeDb(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
                return instance;
            }
        }

        /**
         * Runs initialize so the fragment builder provider exists before any map or dispatcher
         * below reads the field.
         */
        private GameManagerActivitySubcomponentImpl(GameManagerActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Extends the 20 root entries with GameManagerFragment for 21 in total. The root entries
         * are the root's own fields, reached through the enclosing instance, so this nested map
         * can still build root-level subcomponents.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(21).put(BattleModeActivity.class, (Provider) battleModeActivitySubcomponentBuilderProvider).put(GameManagerActivity.class, (Provider) gameManagerActivitySubcomponentBuilderProvider).put(GameSettingActivity.class, (Provider) gameSettingActivitySubcomponentBuilderProvider).put(ArchiveActivity.class, (Provider) archiveActivitySubcomponentBuilderProvider).put(ArchiveGameActivity.class, (Provider) archiveGameActivitySubcomponentBuilderProvider).put(ArchiveNetActivity.class, (Provider) archiveNetActivitySubcomponentBuilderProvider).put(ArchiveGamesNetActivity.class, (Provider) archiveGamesNetActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ExternalGameLauncherActivity.class, (Provider) externalGameLauncherActivitySubcomponentBuilderProvider).put(GameActivity.class, (Provider) gameActivitySubcomponentBuilderProvider).put(GameMenuActivity.class, (Provider) gameMenuActivitySubcomponentBuilderProvider).put(StorageFrameworkPickerLauncher.class, (Provider) storageFrameworkPickerLauncherSubcomponentBuilderProvider).put(GamePadBindingActivity.class, (Provider) gamePadBindingActivitySubcomponentBuilderProvider).put(MainTVActivity.class, (Provider) mainTVActivitySubcomponentBuilderProvider).put(TVGameActivity.class, (Provider) tVGameActivitySubcomponentBuilderProvider).put(TVGameMenuActivity.class, (Provider) tVGameMenuActivitySubcomponentBuilderProvider).put(TVFolderPickerLauncher.class, (Provider) tVFolderPickerLauncherSubcomponentBuilderProvider).put(TVFolderPickerActivity.class, (Provider) tVFolderPickerActivitySubcomponentBuilderProvider).put(TVGamePadBindingActivity.class, (Provider) tVGamePadBindingActivitySubcomponentBuilderProvider).put(TVSettingsActivity.class, (Provider) tVSettingsActivitySubcomponentBuilderProvider).put(GameManagerFragment.class, (Provider) gameManagerFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * Shadows the root method of the same name, so unqualified calls inside this class get the
         * 21-entry map.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getSupportDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        /**
         * The framework Fragment dispatcher is shadowed the same way and uses the same 21-entry
         * map.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        /**
         * Only one field to wire, and its anonymous provider reads nothing until get, so no
         * ordering constraint exists here.
         */
        private void initialize(GameManagerActivitySubcomponentBuilder builder) {
            this.gameManagerFragmentSubcomponentBuilderProvider = new Provider<GameManagerActivity_Module_GameManagerFragment.GameManagerFragmentSubcomponent.Builder>() {
                @Override
                public GameManagerActivity_Module_GameManagerFragment.GameManagerFragmentSubcomponent.Builder get() {
                    return new GameManagerFragmentSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(GameManagerActivity gameManagerActivity) {
            injectGameManagerActivity(gameManagerActivity);
        }

        private GameManagerActivity injectGameManagerActivity(GameManagerActivity instance) {
            // Unlike the archive activities, these dispatchers come from this subcomponent's own
            // methods, giving the activity a fragment injector that knows GameManagerFragment; the
            // root ones would have no entry for it.
            RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            GameManagerActivity_MembersInjector.injectSaveSyncManager(instance, DaggerLemuroidApplicationComponent.this.saveSyncManagerImplProvider.get());
            GameManagerActivity_MembersInjector.injectRetrogradeDb(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the phone gamepad binding activity.
     */
    private final class GamePadBindingActivitySubcomponentBuilder extends LemuroidApplicationModule_GamepadBindingActivity.GamePadBindingActivitySubcomponent.Builder {
        private GamePadBindingActivity seedInstance;

        private GamePadBindingActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidApplicationModule_GamepadBindingActivity.GamePadBindingActivitySubcomponent build() {
            if (seedInstance != null) {
                return new GamePadBindingActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(GamePadBindingActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(GamePadBindingActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class GamePadBindingActivitySubcomponentImpl implements LemuroidApplicationModule_GamepadBindingActivity.GamePadBindingActivitySubcomponent {
        private GamePadBindingActivitySubcomponentImpl(GamePadBindingActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(GamePadBindingActivity gamePadBindingActivity) {
            injectGamePadBindingActivity(gamePadBindingActivity);
        }

        /**
         * The phone gamepad binding screen receives only the input device manager after the two
         * base dispatchers.
         */
        private GamePadBindingActivity injectGamePadBindingActivity(GamePadBindingActivity instance) {
            RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            GamePadBindingActivity_MembersInjector.injectInputDeviceManager(instance, DaggerLemuroidApplicationComponent.this.inputDeviceManagerProvider.get());
            return instance;
        }
    }

    /**
     * Builder for GameMenuActivity; it keeps the seeded activity only long enough to pass the null
     * check in build.
     */
    private final class GameMenuActivitySubcomponentBuilder extends LemuroidApplicationModule_GameMenuActivity.GameMenuActivitySubcomponent.Builder {
        private GameMenuActivity seedInstance;

        private GameMenuActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidApplicationModule_GameMenuActivity.GameMenuActivitySubcomponent build() {
            if (seedInstance != null) {
                return new GameMenuActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(GameMenuActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(GameMenuActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class GameMenuActivitySubcomponentImpl implements LemuroidApplicationModule_GameMenuActivity.GameMenuActivitySubcomponent {
        private GameMenuActivitySubcomponentImpl(GameMenuActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(GameMenuActivity gameMenuActivity) {
            injectGameMenuActivity(gameMenuActivity);
        }

        /**
         * GameMenuActivity goes through the component-activity base injector, then gets input
         * devices, states and previews, the same three services the TV game menu receives.
         */
        private GameMenuActivity injectGameMenuActivity(GameMenuActivity instance) {
            RetrogradeComponentActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeComponentActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            GameMenuActivity_MembersInjector.injectInputDeviceManager(instance, DaggerLemuroidApplicationComponent.this.inputDeviceManagerProvider.get());
            GameMenuActivity_MembersInjector.injectStatesManager(instance, DaggerLemuroidApplicationComponent.this.statesManagerProvider.get());
            GameMenuActivity_MembersInjector.injectStatesPreviewManager(instance, DaggerLemuroidApplicationComponent.this.statesPreviewManagerProvider.get());
            return instance;
        }
    }

    /**
     * Builder for GameSettingActivity.
     */
    private final class GameSettingActivitySubcomponentBuilder extends LemuroidApplicationModule_GameSettingActivity.GameSettingActivitySubcomponent.Builder {
        private GameSettingActivity seedInstance;

        private GameSettingActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidApplicationModule_GameSettingActivity.GameSettingActivitySubcomponent build() {
            if (seedInstance != null) {
                return new GameSettingActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(GameSettingActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(GameSettingActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class GameSettingActivitySubcomponentImpl implements LemuroidApplicationModule_GameSettingActivity.GameSettingActivitySubcomponent {
        private GameSettingActivitySubcomponentImpl(GameSettingActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(GameSettingActivity activity) {
            injectGameSettingActivity(activity);
        }

        /**
         * GameSettingActivity gets only the save-sync manager besides the base dispatchers.
         */
        private GameSettingActivity injectGameSettingActivity(GameSettingActivity instance) {
            RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            GameSettingActivity_MembersInjector.injectSaveSyncManager(instance, DaggerLemuroidApplicationComponent.this.saveSyncManagerImplProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the SaveSyncWork subcomponent, with the usual null and unseeded checks.
     */
    private final class SSW_SubcomponentBuilder extends SaveSyncWork.Subcomponent.Builder {
        private SaveSyncWork seedInstance;

        private SSW_SubcomponentBuilder() {
        }

        @Override
        public SaveSyncWork.Subcomponent build() {
            if (seedInstance != null) {
                return new SSW_SubcomponentImpl(this);
            }
            throw new IllegalStateException(SaveSyncWork.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(SaveSyncWork instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class SSW_SubcomponentImpl implements SaveSyncWork.Subcomponent {
        private SSW_SubcomponentImpl(SSW_SubcomponentBuilder builder) {
        }

        @Override
        public void inject(SaveSyncWork work) {
            injectSaveSyncWork(work);
        }

        /**
         * SaveSyncWork receives save sync and settings, the same two instances the activities and
         * fragments receive.
         */
        private SaveSyncWork injectSaveSyncWork(SaveSyncWork instance) {
            SaveSyncWork_MembersInjector.injectSaveSyncManager(instance, DaggerLemuroidApplicationComponent.this.saveSyncManagerImplProvider.get());
            SaveSyncWork_MembersInjector.injectSettingsManager(instance, DaggerLemuroidApplicationComponent.this.settingsManagerProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the LibraryIndexWork subcomponent.
     */
    private final class LIW_SubcomponentBuilder extends LibraryIndexWork.Subcomponent.Builder {
        private LibraryIndexWork seedInstance;

        private LIW_SubcomponentBuilder() {
        }

        @Override
        public LibraryIndexWork.Subcomponent build() {
            if (seedInstance != null) {
                return new LIW_SubcomponentImpl(this);
            }
            throw new IllegalStateException(LibraryIndexWork.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(LibraryIndexWork instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class LIW_SubcomponentImpl implements LibraryIndexWork.Subcomponent {
        private LIW_SubcomponentImpl(LIW_SubcomponentBuilder liwSubcomponentBuilder) {
        }

        @Override
        public void inject(LibraryIndexWork work) {
            injectLibraryIndexWork(work);
        }

        /**
         * LibraryIndexWork receives the library. Its first get can construct the database, storage
         * registry, metadata provider and BIOS manager.
         */
        private LibraryIndexWork injectLibraryIndexWork(LibraryIndexWork instance) {
            LibraryIndexWork_MembersInjector.injectLemuroidLibrary(instance, DaggerLemuroidApplicationComponent.this.lemuroidLibraryProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for MainActivity with three local providers: the activity itself, a
     * GameInteractor and a SettingsInteractor, each living as long as this subcomponent.
     */
    private final class MainActivitySubcomponentImpl implements LemuroidApplicationModule_MainActivity.MainActivitySubcomponent {
        private Provider<GameInteractor> gameInteractorProvider;
        private Provider<MainActivity> seedInstanceProvider;
        private Provider<SettingsInteractor> settingsInteractorProvider;

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The seed provider is assigned first because both interactor factories take it. The
         * GameInteractor also gets the database, shortcuts generator and launcher, and the
         * SettingsInteractor gets the directories manager.
         */
        private void initialize(MainActivitySubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.gameInteractorProvider = DoubleCheck.provider(MainActivity_Module_GameInteractorFactory.create(seedInstanceProvider, retrogradeDbProvider, shortcutsGeneratorProvider, gameLauncherProvider));
            this.settingsInteractorProvider = DoubleCheck.provider(MainActivity_Module_SettingsInteractorFactory.create(seedInstanceProvider, directoriesManagerProvider));
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Ten injections in order: two dispatchers from the root map, then the launch-task
         * handler, save sync, database, local GameInteractor, BIOS, cores selection, local
         * SettingsInteractor and input devices.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            RetrogradeComponentActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeComponentActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            MainActivity_MembersInjector.injectGameLaunchTaskHandler(instance, DaggerLemuroidApplicationComponent.this.postGameHandlerProvider.get());
            MainActivity_MembersInjector.injectSaveSyncManager(instance, DaggerLemuroidApplicationComponent.this.saveSyncManagerImplProvider.get());
            MainActivity_MembersInjector.injectRetrogradeDb(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
            MainActivity_MembersInjector.injectGameInteractor(instance, gameInteractorProvider.get());
            MainActivity_MembersInjector.injectBiosManager(instance, DaggerLemuroidApplicationComponent.this.biosManagerProvider.get());
            MainActivity_MembersInjector.injectCoresSelection(instance, DaggerLemuroidApplicationComponent.this.coresSelectionProvider.get());
            MainActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractorProvider.get());
            MainActivity_MembersInjector.injectInputDeviceManager(instance, DaggerLemuroidApplicationComponent.this.inputDeviceManagerProvider.get());
            return instance;
        }
    }

    /**
     * MainActivity builder, declared after the subcomponent it builds; Java allows inner classes
     * to refer to each other regardless of declaration order.
     */
    private final class MainActivitySubcomponentBuilder extends LemuroidApplicationModule_MainActivity.MainActivitySubcomponent.Builder {
        private MainActivity seedInstance;

        private MainActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidApplicationModule_MainActivity.MainActivitySubcomponent build() {
            if (seedInstance != null) {
                return new MainActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(MainActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for MainTVActivity, whose subcomponent holds the four TV fragment builders.
     */
    private final class MainTVActivitySubcomponentBuilder extends LemuroidTVApplicationModule_TvMainActivity.MainTVActivitySubcomponent.Builder {
        private MainTVActivity seedInstance;

        private MainTVActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidTVApplicationModule_TvMainActivity.MainTVActivitySubcomponent build() {
            if (seedInstance != null) {
                return new MainTVActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(MainTVActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(MainTVActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for MainTVActivity that owns the seeded activity, a GameInteractor and four
     * fragment builder providers.
     */
    private final class MainTVActivitySubcomponentImpl implements LemuroidTVApplicationModule_TvMainActivity.MainTVActivitySubcomponent {
        private Provider<GameInteractor> gameInteractorProvider;
        private Provider<MainTVActivity> seedInstanceProvider;
        /**
         * Four fragment builder providers local to this subcomponent. The fragment subcomponents
         * are inner classes of it, so all four fragments read this activity's single
         * gameInteractorProvider and share one GameInteractor.
         */
        private Provider<MainTVActivity_Module_TvFavoritesFragment.TVFavoritesFragmentSubcomponent.Builder> tVFavoritesFragmentSubcomponentBuilderProvider;
        private Provider<MainTVActivity_Module_TvGamesFragment.TVGamesFragmentSubcomponent.Builder> tVGamesFragmentSubcomponentBuilderProvider;
        private Provider<MainTVActivity_Module_TvHomeFragment.TVHomeFragmentSubcomponent.Builder> tVHomeFragmentSubcomponentBuilderProvider;
        private Provider<MainTVActivity_Module_TvSearchFragment.TVSearchFragmentSubcomponent.Builder> tVSearchFragmentSubcomponentBuilderProvider;

        /**
         * Builder for TVFavoritesFragment, nested so its subcomponent can reach the activity's
         * interactor.
         */
        private final class TVFavoritesFragmentSubcomponentBuilder extends MainTVActivity_Module_TvFavoritesFragment.TVFavoritesFragmentSubcomponent.Builder {
            private TVFavoritesFragment seedInstance;

            private TVFavoritesFragmentSubcomponentBuilder() {
            }

            @Override
            public MainTVActivity_Module_TvFavoritesFragment.TVFavoritesFragmentSubcomponent build() {
                if (seedInstance != null) {
                    return new TVFavoritesFragmentSubcomponentImpl(this);
                }
                throw new IllegalStateException(TVFavoritesFragment.class.getCanonicalName() + " must be set");
            }

            @Override
            public void seedInstance(TVFavoritesFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class TVFavoritesFragmentSubcomponentImpl implements MainTVActivity_Module_TvFavoritesFragment.TVFavoritesFragmentSubcomponent {
            private TVFavoritesFragmentSubcomponentImpl(TVFavoritesFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(TVFavoritesFragment tVFavoritesFragment) {
                injectTVFavoritesFragment(tVFavoritesFragment);
            }

            /**
             * TVFavoritesFragment gets the root database and the enclosing activity's
             * GameInteractor.
             */
            private TVFavoritesFragment injectTVFavoritesFragment(TVFavoritesFragment instance) {
                TVFavoritesFragment_MembersInjector.injectRetrogradeDb(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
                TVFavoritesFragment_MembersInjector.injectGameInteractor(instance, gameInteractorProvider.get());
                return instance;
            }
        }

        /**
         * Builder for TVGamesFragment, with the same seed check as its siblings.
         */
        private final class TVGamesFragmentSubcomponentBuilder extends MainTVActivity_Module_TvGamesFragment.TVGamesFragmentSubcomponent.Builder {
            private TVGamesFragment seedInstance;

            private TVGamesFragmentSubcomponentBuilder() {
            }

            @Override
            public MainTVActivity_Module_TvGamesFragment.TVGamesFragmentSubcomponent build() {
                if (seedInstance != null) {
                    return new TVGamesFragmentSubcomponentImpl(this);
                }
                throw new IllegalStateException(TVGamesFragment.class.getCanonicalName() + " must be set");
            }

            @Override
            public void seedInstance(TVGamesFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class TVGamesFragmentSubcomponentImpl implements MainTVActivity_Module_TvGamesFragment.TVGamesFragmentSubcomponent {
            private TVGamesFragmentSubcomponentImpl(TVGamesFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(TVGamesFragment fragment) {
                injectTVGamesFragment(fragment);
            }

            /**
             * TVGamesFragment receives the same database and shared GameInteractor pair.
             */
            private TVGamesFragment injectTVGamesFragment(TVGamesFragment instance) {
                TVGamesFragment_MembersInjector.injectRetrogradeDb(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
                TVGamesFragment_MembersInjector.injectGameInteractor(instance, gameInteractorProvider.get());
                return instance;
            }
        }

        /**
         * Builder for TVHomeFragment.
         */
        private final class TVHomeFragmentSubcomponentBuilder extends MainTVActivity_Module_TvHomeFragment.TVHomeFragmentSubcomponent.Builder {
            private TVHomeFragment seedInstance;

            private TVHomeFragmentSubcomponentBuilder() {
            }

            @Override
            public MainTVActivity_Module_TvHomeFragment.TVHomeFragmentSubcomponent build() {
                if (seedInstance != null) {
                    return new TVHomeFragmentSubcomponentImpl(this);
                }
                throw new IllegalStateException(TVHomeFragment.class.getCanonicalName() + " must be set");
            }

            @Override
            public void seedInstance(TVHomeFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class TVHomeFragmentSubcomponentImpl implements MainTVActivity_Module_TvHomeFragment.TVHomeFragmentSubcomponent {
            private TVHomeFragmentSubcomponentImpl(TVHomeFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(TVHomeFragment fragment) {
                injectTVHomeFragment(fragment);
            }

            /**
             * TVHomeFragment adds the save-sync manager to the database and shared GameInteractor.
             */
            private TVHomeFragment injectTVHomeFragment(TVHomeFragment instance) {
                TVHomeFragment_MembersInjector.injectRetrogradeDb(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
                TVHomeFragment_MembersInjector.injectGameInteractor(instance, gameInteractorProvider.get());
                TVHomeFragment_MembersInjector.injectSaveSyncManager(instance, DaggerLemuroidApplicationComponent.this.saveSyncManagerImplProvider.get());
                return instance;
            }
        }

        /**
         * Builder for TVSearchFragment.
         */
        private final class TVSearchFragmentSubcomponentBuilder extends MainTVActivity_Module_TvSearchFragment.TVSearchFragmentSubcomponent.Builder {
            private TVSearchFragment seedInstance;

            private TVSearchFragmentSubcomponentBuilder() {
            }

            @Override
            public MainTVActivity_Module_TvSearchFragment.TVSearchFragmentSubcomponent build() {
                if (seedInstance != null) {
                    return new TVSearchFragmentSubcomponentImpl(this);
                }
                throw new IllegalStateException(TVSearchFragment.class.getCanonicalName() + " must be set");
            }

            @Override
            public void seedInstance(TVSearchFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class TVSearchFragmentSubcomponentImpl implements MainTVActivity_Module_TvSearchFragment.TVSearchFragmentSubcomponent {
            private TVSearchFragmentSubcomponentImpl(TVSearchFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(TVSearchFragment fragment) {
                injectTVSearchFragment(fragment);
            }

            /**
             * TVSearchFragment receives the database and the activity's GameInteractor, like the
             * favorites and games fragments.
             */
            private TVSearchFragment injectTVSearchFragment(TVSearchFragment instance) {
                TVSearchFragment_MembersInjector.injectRetrogradeDb(instance, DaggerLemuroidApplicationComponent.this.retrogradeDbProvider.get());
                TVSearchFragment_MembersInjector.injectGameInteractor(instance, gameInteractorProvider.get());
                return instance;
            }
        }

        /**
         * initialize must run here before any dispatcher method reads the fragment builder fields.
         */
        private MainTVActivitySubcomponentImpl(MainTVActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Extends the 20 root entries with the four TV fragment classes, 24 in total. The last
         * four values are this subcomponent's own fields, so every dispatcher built from this map
         * ties fragments to this particular activity's GameInteractor.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(24).put(BattleModeActivity.class, (Provider) battleModeActivitySubcomponentBuilderProvider).put(GameManagerActivity.class, (Provider) gameManagerActivitySubcomponentBuilderProvider).put(GameSettingActivity.class, (Provider) gameSettingActivitySubcomponentBuilderProvider).put(ArchiveActivity.class, (Provider) archiveActivitySubcomponentBuilderProvider).put(ArchiveGameActivity.class, (Provider) archiveGameActivitySubcomponentBuilderProvider).put(ArchiveNetActivity.class, (Provider) archiveNetActivitySubcomponentBuilderProvider).put(ArchiveGamesNetActivity.class, (Provider) archiveGamesNetActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ExternalGameLauncherActivity.class, (Provider) externalGameLauncherActivitySubcomponentBuilderProvider).put(GameActivity.class, (Provider) gameActivitySubcomponentBuilderProvider).put(GameMenuActivity.class, (Provider) gameMenuActivitySubcomponentBuilderProvider).put(StorageFrameworkPickerLauncher.class, (Provider) storageFrameworkPickerLauncherSubcomponentBuilderProvider).put(GamePadBindingActivity.class, (Provider) gamePadBindingActivitySubcomponentBuilderProvider).put(MainTVActivity.class, (Provider) mainTVActivitySubcomponentBuilderProvider).put(TVGameActivity.class, (Provider) tVGameActivitySubcomponentBuilderProvider).put(TVGameMenuActivity.class, (Provider) tVGameMenuActivitySubcomponentBuilderProvider).put(TVFolderPickerLauncher.class, (Provider) tVFolderPickerLauncherSubcomponentBuilderProvider).put(TVFolderPickerActivity.class, (Provider) tVFolderPickerActivitySubcomponentBuilderProvider).put(TVGamePadBindingActivity.class, (Provider) tVGamePadBindingActivitySubcomponentBuilderProvider).put(TVSettingsActivity.class, (Provider) tVSettingsActivitySubcomponentBuilderProvider).put(TVHomeFragment.class, (Provider) tVHomeFragmentSubcomponentBuilderProvider).put(TVGamesFragment.class, (Provider) tVGamesFragmentSubcomponentBuilderProvider).put(TVSearchFragment.class, (Provider) tVSearchFragmentSubcomponentBuilderProvider).put(TVFavoritesFragment.class, (Provider) tVFavoritesFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * Hides the root method; MainTVActivity's injection below relies on that to get a fragment
         * injector that knows the four TV fragments.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getSupportDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        /**
         * Fragment builder providers first, then the seed, then the GameInteractor. Only the last
         * step depends on an earlier one, since its factory takes seedInstanceProvider.
         */
        private void initialize(MainTVActivitySubcomponentBuilder builder) {
            this.tVHomeFragmentSubcomponentBuilderProvider = new Provider<MainTVActivity_Module_TvHomeFragment.TVHomeFragmentSubcomponent.Builder>() {
                @Override
                public MainTVActivity_Module_TvHomeFragment.TVHomeFragmentSubcomponent.Builder get() {
                    return new TVHomeFragmentSubcomponentBuilder();
                }
            };
            this.tVGamesFragmentSubcomponentBuilderProvider = new Provider<MainTVActivity_Module_TvGamesFragment.TVGamesFragmentSubcomponent.Builder>() {
                @Override
                public MainTVActivity_Module_TvGamesFragment.TVGamesFragmentSubcomponent.Builder get() {
                    return new TVGamesFragmentSubcomponentBuilder();
                }
            };
            this.tVSearchFragmentSubcomponentBuilderProvider = new Provider<MainTVActivity_Module_TvSearchFragment.TVSearchFragmentSubcomponent.Builder>() {
                @Override
                public MainTVActivity_Module_TvSearchFragment.TVSearchFragmentSubcomponent.Builder get() {
                    return new TVSearchFragmentSubcomponentBuilder();
                }
            };
            this.tVFavoritesFragmentSubcomponentBuilderProvider = new Provider<MainTVActivity_Module_TvFavoritesFragment.TVFavoritesFragmentSubcomponent.Builder>() {
                @Override
                public MainTVActivity_Module_TvFavoritesFragment.TVFavoritesFragmentSubcomponent.Builder get() {
                    return new TVFavoritesFragmentSubcomponentBuilder();
                }
            };
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // Same four inputs as the MainActivity GameInteractor, but through the MainTVActivity
            // module factory and scoped to this subcomponent.
            this.gameInteractorProvider = DoubleCheck.provider(MainTVActivity_Module_GameInteractorFactory.create(seedInstanceProvider, retrogradeDbProvider, shortcutsGeneratorProvider, gameLauncherProvider));
        }

        @Override
        public void inject(MainTVActivity activity) {
            injectMainTVActivity(activity);
        }

        /**
         * The only non-base injection is the launch-task handler. The GameInteractor is not
         * injected into the activity and is reached only by the four fragments.
         */
        private MainTVActivity injectMainTVActivity(MainTVActivity instance) {
            RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            MainTVActivity_MembersInjector.injectGameLaunchTaskHandler(instance, DaggerLemuroidApplicationComponent.this.postGameHandlerProvider.get());
            return instance;
        }
    }

    /**
     * Builder for StorageFrameworkPickerLauncher.
     */
    private final class StorageFrameworkPickerLauncherSubcomponentBuilder extends LemuroidApplicationModule_StorageFrameworkPickerLauncher.StorageFrameworkPickerLauncherSubcomponent.Builder {
        private StorageFrameworkPickerLauncher seedInstance;

        private StorageFrameworkPickerLauncherSubcomponentBuilder() {
        }

        @Override
        public LemuroidApplicationModule_StorageFrameworkPickerLauncher.StorageFrameworkPickerLauncherSubcomponent build() {
            if (seedInstance != null) {
                return new StorageFrameworkPickerLauncherSubcomponentImpl(this);
            }
            throw new IllegalStateException(StorageFrameworkPickerLauncher.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(StorageFrameworkPickerLauncher instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class StorageFrameworkPickerLauncherSubcomponentImpl implements LemuroidApplicationModule_StorageFrameworkPickerLauncher.StorageFrameworkPickerLauncherSubcomponent {
        private StorageFrameworkPickerLauncherSubcomponentImpl(StorageFrameworkPickerLauncherSubcomponentBuilder builder) {
        }

        @Override
        public void inject(StorageFrameworkPickerLauncher launcher) {
            injectStorageFrameworkPickerLauncher(launcher);
        }

        /**
         * The storage picker launcher gets the directories manager after the plain-activity
         * dispatchers.
         */
        private StorageFrameworkPickerLauncher injectStorageFrameworkPickerLauncher(StorageFrameworkPickerLauncher instance) {
            RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            StorageFrameworkPickerLauncher_MembersInjector.injectDirectoriesManager(instance, DaggerLemuroidApplicationComponent.this.directoriesManagerProvider.get());
            return instance;
        }
    }

    /**
     * Builder for TVFolderPickerActivity.
     */
    private final class TVFolderPickerActivitySubcomponentBuilder extends LemuroidTVApplicationModule_TvFolderPickerActivity.TVFolderPickerActivitySubcomponent.Builder {
        private TVFolderPickerActivity seedInstance;

        private TVFolderPickerActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidTVApplicationModule_TvFolderPickerActivity.TVFolderPickerActivitySubcomponent build() {
            if (seedInstance != null) {
                return new TVFolderPickerActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(TVFolderPickerActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(TVFolderPickerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class TVFolderPickerActivitySubcomponentImpl implements LemuroidTVApplicationModule_TvFolderPickerActivity.TVFolderPickerActivitySubcomponent {
        private TVFolderPickerActivitySubcomponentImpl(TVFolderPickerActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(TVFolderPickerActivity activity) {
            injectTVFolderPickerActivity(activity);
        }

        /**
         * TVFolderPickerActivity receives only the two root dispatchers and no services.
         */
        private TVFolderPickerActivity injectTVFolderPickerActivity(TVFolderPickerActivity instance) {
            RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }

    /**
     * Builder for TVFolderPickerLauncher.
     */
    private final class TVFolderPickerLauncherSubcomponentBuilder extends LemuroidTVApplicationModule_TvFolderPickerLauncher.TVFolderPickerLauncherSubcomponent.Builder {
        private TVFolderPickerLauncher seedInstance;

        private TVFolderPickerLauncherSubcomponentBuilder() {
        }

        @Override
        public LemuroidTVApplicationModule_TvFolderPickerLauncher.TVFolderPickerLauncherSubcomponent build() {
            if (seedInstance != null) {
                return new TVFolderPickerLauncherSubcomponentImpl(this);
            }
            throw new IllegalStateException(TVFolderPickerLauncher.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(TVFolderPickerLauncher instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class TVFolderPickerLauncherSubcomponentImpl implements LemuroidTVApplicationModule_TvFolderPickerLauncher.TVFolderPickerLauncherSubcomponent {
        private TVFolderPickerLauncherSubcomponentImpl(TVFolderPickerLauncherSubcomponentBuilder builder) {
        }

        @Override
        public void inject(TVFolderPickerLauncher launcher) {
            injectTVFolderPickerLauncher(launcher);
        }

        /**
         * Like the folder picker activity, the launcher receives only the two root dispatchers.
         */
        private TVFolderPickerLauncher injectTVFolderPickerLauncher(TVFolderPickerLauncher instance) {
            RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }

    /**
     * Builder for TVGamePadBindingActivity.
     */
    private final class TVGamePadBindingActivitySubcomponentBuilder extends LemuroidTVApplicationModule_TvGamePadBindingActivity.TVGamePadBindingActivitySubcomponent.Builder {
        private TVGamePadBindingActivity seedInstance;

        private TVGamePadBindingActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidTVApplicationModule_TvGamePadBindingActivity.TVGamePadBindingActivitySubcomponent build() {
            if (seedInstance != null) {
                return new TVGamePadBindingActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(TVGamePadBindingActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(TVGamePadBindingActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class TVGamePadBindingActivitySubcomponentImpl implements LemuroidTVApplicationModule_TvGamePadBindingActivity.TVGamePadBindingActivitySubcomponent {
        private TVGamePadBindingActivitySubcomponentImpl(TVGamePadBindingActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(TVGamePadBindingActivity activity) {
            injectTVGamePadBindingActivity(activity);
        }

        /**
         * The TV binding screen mirrors the phone one: base dispatchers plus the input device
         * manager.
         */
        private TVGamePadBindingActivity injectTVGamePadBindingActivity(TVGamePadBindingActivity instance) {
            RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            TVGamePadBindingActivity_MembersInjector.injectInputDeviceManager(instance, DaggerLemuroidApplicationComponent.this.inputDeviceManagerProvider.get());
            return instance;
        }
    }

    /**
     * Builder for TVGameActivity.
     */
    private final class TVGameActivitySubcomponentBuilder extends LemuroidTVApplicationModule_TvGameActivity.TVGameActivitySubcomponent.Builder {
        private TVGameActivity seedInstance;

        private TVGameActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidTVApplicationModule_TvGameActivity.TVGameActivitySubcomponent build() {
            if (seedInstance != null) {
                return new TVGameActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(TVGameActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(TVGameActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class TVGameActivitySubcomponentImpl implements LemuroidTVApplicationModule_TvGameActivity.TVGameActivitySubcomponent {
        private TVGameActivitySubcomponentImpl(TVGameActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(TVGameActivity activity) {
            injectTVGameActivity(activity);
        }

        /**
         * The same nine BaseGameActivity injections as GameActivity, without the extra
         * SharedPreferences handle.
         */
        private TVGameActivity injectTVGameActivity(TVGameActivity instance) {
            RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            BaseGameActivity_MembersInjector.injectSettingsManager(instance, DaggerLemuroidApplicationComponent.this.settingsManagerProvider.get());
            BaseGameActivity_MembersInjector.injectStatesManager(instance, DaggerLemuroidApplicationComponent.this.statesManagerProvider.get());
            BaseGameActivity_MembersInjector.injectStatesPreviewManager(instance, DaggerLemuroidApplicationComponent.this.statesPreviewManagerProvider.get());
            BaseGameActivity_MembersInjector.injectLegacySavesManager(instance, DaggerLemuroidApplicationComponent.this.savesManagerProvider.get());
            BaseGameActivity_MembersInjector.injectCoreVariablesManager(instance, DaggerLemuroidApplicationComponent.this.coreVariablesManagerProvider.get());
            BaseGameActivity_MembersInjector.injectInputDeviceManager(instance, DaggerLemuroidApplicationComponent.this.inputDeviceManagerProvider.get());
            BaseGameActivity_MembersInjector.injectGameLoader(instance, DaggerLemuroidApplicationComponent.this.gameLoaderProvider.get());
            BaseGameActivity_MembersInjector.injectControllerConfigsManager(instance, DaggerLemuroidApplicationComponent.this.retroControllerManagerProvider.get());
            BaseGameActivity_MembersInjector.injectRumbleManager(instance, DaggerLemuroidApplicationComponent.this.rumbleManagerProvider.get());
            return instance;
        }
    }

    /**
     * Builder for TVGameMenuActivity.
     */
    private final class TVGameMenuActivitySubcomponentBuilder extends LemuroidTVApplicationModule_TvGameMenuActivity.TVGameMenuActivitySubcomponent.Builder {
        private TVGameMenuActivity seedInstance;

        private TVGameMenuActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidTVApplicationModule_TvGameMenuActivity.TVGameMenuActivitySubcomponent build() {
            if (seedInstance != null) {
                return new TVGameMenuActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(TVGameMenuActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(TVGameMenuActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class TVGameMenuActivitySubcomponentImpl implements LemuroidTVApplicationModule_TvGameMenuActivity.TVGameMenuActivitySubcomponent {
        private TVGameMenuActivitySubcomponentImpl(TVGameMenuActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(TVGameMenuActivity activity) {
            injectTVGameMenuActivity(activity);
        }

        /**
         * Base dispatchers, then states, previews and input devices, the same services the phone
         * game menu receives in a different order.
         */
        private TVGameMenuActivity injectTVGameMenuActivity(TVGameMenuActivity instance) {
            RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLemuroidApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            TVGameMenuActivity_MembersInjector.injectStatesManager(instance, DaggerLemuroidApplicationComponent.this.statesManagerProvider.get());
            TVGameMenuActivity_MembersInjector.injectStatesPreviewManager(instance, DaggerLemuroidApplicationComponent.this.statesPreviewManagerProvider.get());
            TVGameMenuActivity_MembersInjector.injectInputDeviceManager(instance, DaggerLemuroidApplicationComponent.this.inputDeviceManagerProvider.get());
            return instance;
        }
    }

    /**
     * Builder for TVSettingsActivity, whose subcomponent nests the settings fragment.
     */
    private final class TVSettingsActivitySubcomponentBuilder extends LemuroidTVApplicationModule_TvSettingsActivity.TVSettingsActivitySubcomponent.Builder {
        private TVSettingsActivity seedInstance;

        private TVSettingsActivitySubcomponentBuilder() {
        }

        @Override
        public LemuroidTVApplicationModule_TvSettingsActivity.TVSettingsActivitySubcomponent build() {
            if (seedInstance != null) {
                return new TVSettingsActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(TVSettingsActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(TVSettingsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for TVSettingsActivity holding the seeded activity, a SettingsInteractor, a
     * GamePadPreferencesHelper and the TVSettingsFragment builder provider, all scoped to this one
     * activity.
     */
    private final class TVSettingsActivitySubcomponentImpl implements LemuroidTVApplicationModule_TvSettingsActivity.TVSettingsActivitySubcomponent {
        private Provider<GamePadPreferencesHelper> gamePadPreferencesHelperProvider;
        private Provider<TVSettingsActivity> seedInstanceProvider;
        private Provider<SettingsInteractor> settingsInteractorProvider;
        private Provider<TVSettingsActivity_Module_TvSettingsFragment.TVSettingsFragmentSubcomponent.Builder> tVSettingsFragmentSubcomponentBuilderProvider;

        /**
         * Builder for the nested settings fragment subcomponent; as an inner class, what it builds
         * reads this activity's helper providers.
         */
        private final class TVSettingsFragmentSubcomponentBuilder extends TVSettingsActivity_Module_TvSettingsFragment.TVSettingsFragmentSubcomponent.Builder {
            private TVSettingsFragment seedInstance;

            private TVSettingsFragmentSubcomponentBuilder() {
            }

            @Override
            public TVSettingsActivity_Module_TvSettingsFragment.TVSettingsFragmentSubcomponent build() {
                if (seedInstance != null) {
                    return new TVSettingsFragmentSubcomponentImpl(this);
                }
                throw new IllegalStateException(TVSettingsFragment.class.getCanonicalName() + " must be set");
            }

            @Override
            public void seedInstance(TVSettingsFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class TVSettingsFragmentSubcomponentImpl implements TVSettingsActivity_Module_TvSettingsFragment.TVSettingsFragmentSubcomponent {
            private TVSettingsFragmentSubcomponentImpl(TVSettingsFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(TVSettingsFragment fragment) {
                injectTVSettingsFragment(fragment);
            }

            /**
             * TVSettingsFragment reads the two helpers from the enclosing activity subcomponent
             * and four root services; it is the only consumer here of the BIOS and cores-selection
             * preference objects.
             */
            private TVSettingsFragment injectTVSettingsFragment(TVSettingsFragment instance) {
                TVSettingsFragment_MembersInjector.injectSettingsInteractor(instance, settingsInteractorProvider.get());
                TVSettingsFragment_MembersInjector.injectBiosPreferences(instance, DaggerLemuroidApplicationComponent.this.biosPreferencesProvider.get());
                TVSettingsFragment_MembersInjector.injectGamePadPreferencesHelper(instance, gamePadPreferencesHelperProvider.get());
                TVSettingsFragment_MembersInjector.injectInputDeviceManager(instance, DaggerLemuroidApplicationComponent.this.inputDeviceManagerProvider.get());
                TVSettingsFragment_MembersInjector.injectCoresSelectionPreferences(instance, DaggerLemuroidApplicationComponent.this.coreSelectionPreferencesProvider.get());
                TVSettingsFragment_MembersInjector.injectSaveSyncManager(instance, DaggerLemuroidApplicationComponent.this.saveSyncManagerImplProvider.get());
                return instance;
            }
        }

        /**
         * Runs initialize so the helpers and fragment builder exist before injection or map
         * building.
         */
        private TVSettingsActivitySubcomponentImpl(TVSettingsActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Root entries plus TVSettingsFragment, 21 in total.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(21).put(BattleModeActivity.class, (Provider) battleModeActivitySubcomponentBuilderProvider).put(GameManagerActivity.class, (Provider) gameManagerActivitySubcomponentBuilderProvider).put(GameSettingActivity.class, (Provider) gameSettingActivitySubcomponentBuilderProvider).put(ArchiveActivity.class, (Provider) archiveActivitySubcomponentBuilderProvider).put(ArchiveGameActivity.class, (Provider) archiveGameActivitySubcomponentBuilderProvider).put(ArchiveNetActivity.class, (Provider) archiveNetActivitySubcomponentBuilderProvider).put(ArchiveGamesNetActivity.class, (Provider) archiveGamesNetActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ExternalGameLauncherActivity.class, (Provider) externalGameLauncherActivitySubcomponentBuilderProvider).put(GameActivity.class, (Provider) gameActivitySubcomponentBuilderProvider).put(GameMenuActivity.class, (Provider) gameMenuActivitySubcomponentBuilderProvider).put(StorageFrameworkPickerLauncher.class, (Provider) storageFrameworkPickerLauncherSubcomponentBuilderProvider).put(GamePadBindingActivity.class, (Provider) gamePadBindingActivitySubcomponentBuilderProvider).put(MainTVActivity.class, (Provider) mainTVActivitySubcomponentBuilderProvider).put(TVGameActivity.class, (Provider) tVGameActivitySubcomponentBuilderProvider).put(TVGameMenuActivity.class, (Provider) tVGameMenuActivitySubcomponentBuilderProvider).put(TVFolderPickerLauncher.class, (Provider) tVFolderPickerLauncherSubcomponentBuilderProvider).put(TVFolderPickerActivity.class, (Provider) tVFolderPickerActivitySubcomponentBuilderProvider).put(TVGamePadBindingActivity.class, (Provider) tVGamePadBindingActivitySubcomponentBuilderProvider).put(TVSettingsActivity.class, (Provider) tVSettingsActivitySubcomponentBuilderProvider).put(TVSettingsFragment.class, (Provider) tVSettingsFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * Shadows the root method, so the activity's fragment injector knows TVSettingsFragment.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getSupportDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        /**
         * The fragment builder provider needs no ordering. The seed must precede the
         * SettingsInteractor, whose factory takes it with the root directories manager, while the
         * gamepad helper depends only on the root input device manager.
         */
        private void initialize(TVSettingsActivitySubcomponentBuilder builder) {
            this.tVSettingsFragmentSubcomponentBuilderProvider = new Provider<TVSettingsActivity_Module_TvSettingsFragment.TVSettingsFragmentSubcomponent.Builder>() {
                @Override
                public TVSettingsActivity_Module_TvSettingsFragment.TVSettingsFragmentSubcomponent.Builder get() {
                    return new TVSettingsFragmentSubcomponentBuilder();
                }
            };
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            this.settingsInteractorProvider = DoubleCheck.provider(TVSettingsActivity_Module_SettingsInteractorFactory.create(seedInstanceProvider, DaggerLemuroidApplicationComponent.this.directoriesManagerProvider));
            this.gamePadPreferencesHelperProvider = DoubleCheck.provider(TVSettingsActivity_Module_GamePadPreferencesHelperFactory.create(DaggerLemuroidApplicationComponent.this.inputDeviceManagerProvider));
        }

        @Override
        public void inject(TVSettingsActivity activity) {
            injectTVSettingsActivity(activity);
        }

        /**
         * Only the two dispatchers are injected into the activity itself; the interactor and
         * gamepad helper reach the fragment, not the activity.
         */
        private TVSettingsActivity injectTVSettingsActivity(TVSettingsActivity instance) {
            RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, getSupportDispatchingAndroidInjectorOfFragment());
            RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }
}
