/*
 * Fills the injected fields of an ExternalGameLauncherActivity from six providers. The constructor
 * or create stores the providers. injectMembers then asks each provider for a value and hands it
 * to a setter: first the two fragment injectors through RetrogradeActivity_MembersInjector, then
 * the four fields declared on the activity itself. The static setters each assign one field, so
 * they can also be called on their own.
 */
package com.pelreno.lemuroid.app.shared.game;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler;
import com.pelreno.lemuroid.lib.android.RetrogradeActivity_MembersInjector;
import com.pelreno.lemuroid.lib.core.CoresSelection;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the fields of the external game launcher.
 */
public final class ExternalGameLauncherActivity_MembersInjector implements MembersInjector<ExternalGameLauncherActivity> {
  /**
   * Fragment injector for androidx fragments, set on the RetrogradeActivity part of the instance.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Injector for the platform android.app.Fragment type, kept apart from the androidx one because
   * they are different classes.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<RetrogradeDatabase> retrogradeDatabaseProvider;

  private final Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider;

  private final Provider<CoresSelection> coresSelectionProvider;

  private final Provider<GameLauncher> gameLauncherProvider;

  public ExternalGameLauncherActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<RetrogradeDatabase> retrogradeDatabaseProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider,
      Provider<CoresSelection> coresSelectionProvider,
      Provider<GameLauncher> gameLauncherProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.retrogradeDatabaseProvider = retrogradeDatabaseProvider;
    this.gameLaunchTaskHandlerProvider = gameLaunchTaskHandlerProvider;
    this.coresSelectionProvider = coresSelectionProvider;
    this.gameLauncherProvider = gameLauncherProvider;
  }

  public static MembersInjector<ExternalGameLauncherActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<RetrogradeDatabase> retrogradeDatabaseProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider,
      Provider<CoresSelection> coresSelectionProvider,
      Provider<GameLauncher> gameLauncherProvider) {
    // Same as calling the constructor, with the arguments in the same order.
    return new ExternalGameLauncherActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, retrogradeDatabaseProvider, gameLaunchTaskHandlerProvider, coresSelectionProvider, gameLauncherProvider);
  }

  @Override
  public void injectMembers(ExternalGameLauncherActivity instance) {
    // Base-class fields are set before the subclass fields, so the RetrogradeActivity part is
    // already filled when the activity's own setters run.
    RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Provider.get() runs on every call of injectMembers, so whether two activities share one
    // database depends on how the binding is scoped, not on this class.
    injectRetrogradeDatabase(instance, retrogradeDatabaseProvider.get());
    injectGameLaunchTaskHandler(instance, gameLaunchTaskHandlerProvider.get());
    injectCoresSelection(instance, coresSelectionProvider.get());
    injectGameLauncher(instance, gameLauncherProvider.get());
  }

  /**
   * Writes straight into the activity's lateinit property, whose backing field Kotlin exposes with
   * the setter's visibility.
   */
  public static void injectRetrogradeDatabase(ExternalGameLauncherActivity instance, RetrogradeDatabase retrogradeDatabase) {
    instance.retrogradeDatabase = retrogradeDatabase;
  }

  public static void injectGameLaunchTaskHandler(ExternalGameLauncherActivity instance, GameLaunchTaskHandler gameLaunchTaskHandler) {
    instance.gameLaunchTaskHandler = gameLaunchTaskHandler;
  }

  public static void injectCoresSelection(ExternalGameLauncherActivity instance, CoresSelection coresSelection) {
    instance.coresSelection = coresSelection;
  }

  public static void injectGameLauncher(ExternalGameLauncherActivity instance, GameLauncher gameLauncher) {
    instance.gameLauncher = gameLauncher;
  }
}
