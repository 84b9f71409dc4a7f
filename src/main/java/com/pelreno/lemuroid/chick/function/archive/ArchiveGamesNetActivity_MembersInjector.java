/*
 * Fills the fields of an ArchiveGamesNetActivity from six Dagger providers, the same set
 * ArchiveActivity's injector uses. The constructor or create stores the providers. injectMembers
 * draws one value from each and assigns them in order: the two fragment injectors through the base
 * activity's injector, then the states manager, preview manager, cores selection and database
 * through this class's static setters. Those static setters can also be used directly, for example
 * to set a single field without any provider.
 */
package com.pelreno.lemuroid.chick.function.archive;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.lib.android.RetrogradeAppCompatActivity_MembersInjector;
import com.pelreno.lemuroid.lib.core.CoresSelection;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.saves.StatesManager;
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ArchiveGamesNetActivity_MembersInjector
    implements MembersInjector<ArchiveGamesNetActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<StatesManager> statesManagerProvider;

  private final Provider<StatesPreviewManager> statesPreviewManagerProvider;

  /**
   * Unlike ArchiveGameActivity's injector, this one carries a CoresSelection provider as well.
   */
  private final Provider<CoresSelection> coresSelectionProvider;

  /**
   * Like the other fields, this holds a provider; the database handle itself is only fetched when
   * injectMembers runs.
   */
  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  public ArchiveGamesNetActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<StatesPreviewManager> statesPreviewManagerProvider,
      Provider<CoresSelection> coresSelectionProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.statesManagerProvider = statesManagerProvider;
    this.statesPreviewManagerProvider = statesPreviewManagerProvider;
    this.coresSelectionProvider = coresSelectionProvider;
    this.retrogradeDbProvider = retrogradeDbProvider;
  }

  /**
   * Same as calling the constructor. All six parameters differ in type, so a misordered call fails
   * to compile rather than wiring the wrong dependency.
   */
  public static MembersInjector<ArchiveGamesNetActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<StatesPreviewManager> statesPreviewManagerProvider,
      Provider<CoresSelection> coresSelectionProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    return new ArchiveGamesNetActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, statesManagerProvider, statesPreviewManagerProvider, coresSelectionProvider, retrogradeDbProvider);
  }

  @Override
  public void injectMembers(ArchiveGamesNetActivity instance) {
    // Fields inherited from the base activity are filled first, then those declared on
    // ArchiveGamesNetActivity.
    RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectStatesManager(instance, statesManagerProvider.get());
    injectStatesPreviewManager(instance, statesPreviewManagerProvider.get());
    injectCoresSelection(instance, coresSelectionProvider.get());
    // Each step is a plain assignment, so calling injectMembers twice on one instance replaces all
    // six fields with new provider results.
    injectRetrogradeDb(instance, retrogradeDbProvider.get());
  }

  public static void injectStatesManager(ArchiveGamesNetActivity instance,
      StatesManager statesManager) {
    instance.statesManager = statesManager;
  }

  public static void injectStatesPreviewManager(ArchiveGamesNetActivity instance,
      StatesPreviewManager statesPreviewManager) {
    instance.statesPreviewManager = statesPreviewManager;
  }

  /**
   * Assigns the field directly with no null check, so the field must be reachable from this
   * package.
   */
  public static void injectCoresSelection(ArchiveGamesNetActivity instance,
      CoresSelection coresSelection) {
    instance.coresSelection = coresSelection;
  }

  public static void injectRetrogradeDb(ArchiveGamesNetActivity instance,
      RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }
}
