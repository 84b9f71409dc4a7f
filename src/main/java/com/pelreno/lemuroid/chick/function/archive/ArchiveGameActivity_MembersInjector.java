/*
 * Fills the fields of an ArchiveGameActivity from five Dagger providers. It sets the same fields
 * as ArchiveActivity's injector except CoresSelection, which it does not set. The constructor or
 * create stores the providers. injectMembers asks each provider for a value and assigns it: first
 * the two fragment injectors through the base activity's injector, then the states manager,
 * preview manager and database through the static setters below.
 */
package com.pelreno.lemuroid.chick.function.archive;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.lib.android.RetrogradeAppCompatActivity_MembersInjector;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.saves.StatesManager;
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ArchiveGameActivity_MembersInjector
    implements MembersInjector<ArchiveGameActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<StatesManager> statesManagerProvider;

  private final Provider<StatesPreviewManager> statesPreviewManagerProvider;

  /**
   * Providers are kept rather than values, so each injectMembers call takes new results from
   * get().
   */
  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  public ArchiveGameActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<StatesPreviewManager> statesPreviewManagerProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.statesManagerProvider = statesManagerProvider;
    this.statesPreviewManagerProvider = statesPreviewManagerProvider;
    this.retrogradeDbProvider = retrogradeDbProvider;
  }

  /**
   * Equivalent to the constructor. The five parameters have distinct types, so two of them cannot
   * be swapped without a compile error.
   */
  public static MembersInjector<ArchiveGameActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<StatesPreviewManager> statesPreviewManagerProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider) {
    return new ArchiveGameActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, statesManagerProvider, statesPreviewManagerProvider, retrogradeDbProvider);
  }

  @Override
  public void injectMembers(ArchiveGameActivity instance) {
    // Base-class members are assigned before the fields declared on ArchiveGameActivity.
    RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectStatesManager(instance, statesManagerProvider.get());
    injectStatesPreviewManager(instance, statesPreviewManagerProvider.get());
    // The database handle is set last. Because every step is a plain assignment, a repeated
    // injectMembers call replaces all five fields.
    injectRetrogradeDb(instance, retrogradeDbProvider.get());
  }

  /**
   * Can be called on its own to set statesManager without a provider. It assigns whatever is
   * passed, including null.
   */
  public static void injectStatesManager(ArchiveGameActivity instance,
      StatesManager statesManager) {
    instance.statesManager = statesManager;
  }

  public static void injectStatesPreviewManager(ArchiveGameActivity instance,
      StatesPreviewManager statesPreviewManager) {
    instance.statesPreviewManager = statesPreviewManager;
  }

  public static void injectRetrogradeDb(ArchiveGameActivity instance,
      RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }
}
