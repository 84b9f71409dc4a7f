/*
 * Fills each injected field of MainActivity from its own Provider. The constructor and create only
 * keep the ten providers, and nothing is fetched until injectMembers. That method calls get() on
 * every provider once per call and writes each result straight into the activity's lateinit
 * fields. The two fragment injectors belong to the parent class and are set through that class's
 * injector helpers, before MainActivity's own eight fields. The public static inject methods set a
 * single field without going through a provider.
 */
package com.pelreno.lemuroid.app.mobile.feature.main;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.shared.GameInteractor;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler;
import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor;
import com.pelreno.lemuroid.lib.android.RetrogradeComponentActivity_MembersInjector;
import com.pelreno.lemuroid.lib.bios.BiosManager;
import com.pelreno.lemuroid.lib.core.CoresSelection;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.savesync.SaveSyncManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the fields of the emulator main screen.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Fills the androidx Fragment injector field that the parent class declares, not a field of
   * MainActivity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The framework android.app.Fragment type is a different class from the androidx one, so it has
   * its own injector and provider.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider;

  private final Provider<SaveSyncManager> saveSyncManagerProvider;

  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  private final Provider<GameInteractor> gameInteractorProvider;

  private final Provider<BiosManager> biosManagerProvider;

  private final Provider<CoresSelection> coresSelectionProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<InputDeviceManager> inputDeviceManagerProvider;

  /**
   * Stores the providers in the order injectMembers reads them. None is called here, so building
   * the injector fetches no dependency.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider,
      Provider<SaveSyncManager> saveSyncManagerProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<BiosManager> biosManagerProvider,
      Provider<CoresSelection> coresSelectionProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.gameLaunchTaskHandlerProvider = gameLaunchTaskHandlerProvider;
    this.saveSyncManagerProvider = saveSyncManagerProvider;
    this.retrogradeDbProvider = retrogradeDbProvider;
    this.gameInteractorProvider = gameInteractorProvider;
    this.biosManagerProvider = biosManagerProvider;
    this.coresSelectionProvider = coresSelectionProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.inputDeviceManagerProvider = inputDeviceManagerProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider,
      Provider<SaveSyncManager> saveSyncManagerProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<BiosManager> biosManagerProvider,
      Provider<CoresSelection> coresSelectionProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    return new MainActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, gameLaunchTaskHandlerProvider, saveSyncManagerProvider, retrogradeDbProvider, gameInteractorProvider, biosManagerProvider, coresSelectionProvider, settingsInteractorProvider, inputDeviceManagerProvider);
  }

  /**
   * Parent-class fields go first, then this class's fields in declaration order. Every get() runs
   * now, so if a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    RetrogradeComponentActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeComponentActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectGameLaunchTaskHandler(instance, gameLaunchTaskHandlerProvider.get());
    injectSaveSyncManager(instance, saveSyncManagerProvider.get());
    injectRetrogradeDb(instance, retrogradeDbProvider.get());
    injectGameInteractor(instance, gameInteractorProvider.get());
    injectBiosManager(instance, biosManagerProvider.get());
    injectCoresSelection(instance, coresSelectionProvider.get());
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
    injectInputDeviceManager(instance, inputDeviceManagerProvider.get());
  }

  /**
   * This is a plain field write: Kotlin gives a lateinit property's backing field the setter's
   * visibility, so Java can assign it directly.
   */
  public static void injectGameLaunchTaskHandler(MainActivity instance, GameLaunchTaskHandler gameLaunchTaskHandler) {
    instance.gameLaunchTaskHandler = gameLaunchTaskHandler;
  }

  public static void injectSaveSyncManager(MainActivity instance, SaveSyncManager saveSyncManager) {
    instance.saveSyncManager = saveSyncManager;
  }

  public static void injectRetrogradeDb(MainActivity instance, RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }

  /**
   * Stores whatever GameInteractor the provider returned. Whether that instance is reused across
   * calls is decided by the provider, not here.
   */
  public static void injectGameInteractor(MainActivity instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }

  public static void injectBiosManager(MainActivity instance, BiosManager biosManager) {
    instance.biosManager = biosManager;
  }

  public static void injectCoresSelection(MainActivity instance, CoresSelection coresSelection) {
    instance.coresSelection = coresSelection;
  }

  public static void injectSettingsInteractor(MainActivity instance, SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  /**
   * Last of the eight fields; reading inputDeviceManager before this runs throws
   * UninitializedPropertyAccessException.
   */
  public static void injectInputDeviceManager(MainActivity instance, InputDeviceManager inputDeviceManager) {
    instance.inputDeviceManager = inputDeviceManager;
  }
}
