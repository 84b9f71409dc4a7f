/*
 * Fills a CoreUpdateWork's database, core updater and core selection fields from three providers.
 * The constructor or create keeps the providers. injectMembers takes one value from each and
 * passes it to the matching static setter, and each setter assigns a single field.
 */
package com.pelreno.lemuroid.app.shared.library;

import com.pelreno.lemuroid.lib.core.CoreUpdater;
import com.pelreno.lemuroid.lib.core.CoresSelection;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fields of a CoreUpdateWork.
 */
public final class CoreUpdateWork_MembersInjector implements MembersInjector<CoreUpdateWork> {
  private final Provider<RetrogradeDatabase> retrogradeDatabaseProvider;

  private final Provider<CoreUpdater> coreUpdaterProvider;

  private final Provider<CoresSelection> coresSelectionProvider;

  public CoreUpdateWork_MembersInjector(
      Provider<RetrogradeDatabase> retrogradeDatabaseProvider,
      Provider<CoreUpdater> coreUpdaterProvider,
      Provider<CoresSelection> coresSelectionProvider) {
    this.retrogradeDatabaseProvider = retrogradeDatabaseProvider;
    this.coreUpdaterProvider = coreUpdaterProvider;
    this.coresSelectionProvider = coresSelectionProvider;
  }

  public static MembersInjector<CoreUpdateWork> create(
      Provider<RetrogradeDatabase> retrogradeDatabaseProvider,
      Provider<CoreUpdater> coreUpdaterProvider,
      Provider<CoresSelection> coresSelectionProvider) {
    // Equivalent to the constructor, with the arguments in the same order.
    return new CoreUpdateWork_MembersInjector(retrogradeDatabaseProvider, coreUpdaterProvider, coresSelectionProvider);
  }

  @Override
  public void injectMembers(CoreUpdateWork instance) {
    // A new get() happens on every injectMembers call, so a worker instance shares a value with
    // another only if that binding is scoped.
    injectRetrogradeDatabase(instance, retrogradeDatabaseProvider.get());
    injectCoreUpdater(instance, coreUpdaterProvider.get());
    injectCoresSelection(instance, coresSelectionProvider.get());
  }

  public static void injectRetrogradeDatabase(CoreUpdateWork instance, RetrogradeDatabase retrogradeDatabase) {
    instance.retrogradeDatabase = retrogradeDatabase;
  }

  /**
   * Assigns the worker's lateinit backing field directly.
   */
  public static void injectCoreUpdater(CoreUpdateWork instance, CoreUpdater coreUpdater) {
    instance.coreUpdater = coreUpdater;
  }

  public static void injectCoresSelection(CoreUpdateWork instance, CoresSelection coresSelection) {
    instance.coresSelection = coresSelection;
  }
}
