/*
 * Fills the fields of an ArchiveActivity from six Dagger providers. The constructor or create
 * stores the providers. injectMembers then takes one value from each provider and assigns them in
 * a fixed order: first the two fragment injectors through the base activity's injector, then the
 * states manager, preview manager, cores selection and database through the static setters below.
 * Those setters can also be called on their own to set one field without going through a provider.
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
 * Each field holds a provider rather than a value, so get() runs once per injectMembers call.
 * Whether that returns a shared or a new object depends on how the provider was bound.
 */
public final class ArchiveActivity_MembersInjector implements MembersInjector<ArchiveActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<StatesManager> statesManagerProvider;

  private final Provider<StatesPreviewManager> statesPreviewManagerProvider;

  private final Provider<CoresSelection> coresSelectionProvider;

  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  public ArchiveActivity_MembersInjector(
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
   * Does the same as calling the constructor. Each of the six parameters has a distinct provider
   * type, so the compiler rejects swapped arguments.
   */
  public static MembersInjector<ArchiveActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<StatesPreviewManager> statesPreviewManagerProvider,
      Provider<CoresSelection> coresSelectionProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    return new ArchiveActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, statesManagerProvider, statesPreviewManagerProvider, coresSelectionProvider, retrogradeDbProvider);
  }

  @Override
  public void injectMembers(ArchiveActivity instance) {
    // The base-class fields are set first, before any field declared on ArchiveActivity itself.
    RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectStatesManager(instance, statesManagerProvider.get());
    injectStatesPreviewManager(instance, statesPreviewManagerProvider.get());
    injectCoresSelection(instance, coresSelectionProvider.get());
    // All six fields are plain assignments, so calling injectMembers again on the same instance
    // overwrites each of them.
    injectRetrogradeDb(instance, retrogradeDbProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. No null check is
   * made, so a null argument is stored as-is.
   */
  public static void injectStatesManager(ArchiveActivity instance, StatesManager statesManager) {
    instance.statesManager = statesManager;
  }

  public static void injectStatesPreviewManager(ArchiveActivity instance,
      StatesPreviewManager statesPreviewManager) {
    instance.statesPreviewManager = statesPreviewManager;
  }

  public static void injectCoresSelection(ArchiveActivity instance,
      CoresSelection coresSelection) {
    instance.coresSelection = coresSelection;
  }

  public static void injectRetrogradeDb(ArchiveActivity instance,
      RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }
}
