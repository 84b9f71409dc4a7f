/*
 * Dagger members injector that fills the injected fields of an ArchiveNetActivity. The constructor
 * and create only store one Provider per dependency, and nothing is fetched until injectMembers
 * runs. injectMembers then asks each provider for an instance and writes it into a field. The two
 * fragment-injector fields belong to the RetrogradeAppCompatActivity base, so they are set through
 * that base's injector before the four fields of the activity itself. The static inject methods
 * each write one field, so a single field can be set without building this class.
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

/**
 * Fills the injected fields of an ArchiveNetActivity after the shared activity base.
 */
public final class ArchiveNetActivity_MembersInjector implements MembersInjector<ArchiveNetActivity> {
  /**
   * Providers are stored rather than values, so each injectMembers call fetches afresh; whether
   * that gives a new or a shared instance depends on how each provider is bound.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<StatesManager> statesManagerProvider;

  private final Provider<StatesPreviewManager> statesPreviewManagerProvider;

  private final Provider<CoresSelection> coresSelectionProvider;

  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  public ArchiveNetActivity_MembersInjector(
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
   * Takes the six providers in the same order as the constructor and only forwards them; no
   * provider is called here.
   */
  public static MembersInjector<ArchiveNetActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<StatesPreviewManager> statesPreviewManagerProvider,
      Provider<CoresSelection> coresSelectionProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    return new ArchiveNetActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, statesManagerProvider, statesPreviewManagerProvider, coresSelectionProvider, retrogradeDbProvider);
  }

  /**
   * Base-class fields are set first, then the activity's own. Each get() runs inline, so a
   * provider that throws stops the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(ArchiveNetActivity instance) {
    RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectStatesManager(instance, statesManagerProvider.get());
    injectStatesPreviewManager(instance, statesPreviewManagerProvider.get());
    injectCoresSelection(instance, coresSelectionProvider.get());
    injectRetrogradeDb(instance, retrogradeDbProvider.get());
  }

  /**
   * Plain field assignment with no null check; the assignment compiles only because the field is
   * not private and this class shares the activity's package.
   */
  public static void injectStatesManager(ArchiveNetActivity instance, StatesManager statesManager) {
    instance.statesManager = statesManager;
  }

  public static void injectStatesPreviewManager(ArchiveNetActivity instance, StatesPreviewManager statesPreviewManager) {
    instance.statesPreviewManager = statesPreviewManager;
  }

  public static void injectCoresSelection(ArchiveNetActivity instance, CoresSelection coresSelection) {
    instance.coresSelection = coresSelection;
  }

  public static void injectRetrogradeDb(ArchiveNetActivity instance, RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }
}
