/*
 * Fills LemuroidApplication's worker injector field, the dispatcher used to inject
 * ListenableWorker instances. injectMembers resolves the provider once per call and delegates to
 * the static setter, which can also be called directly with a ready dispatcher.
 */
package com.pelreno.lemuroid.app;

import androidx.work.ListenableWorker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the worker dispatcher that LemuroidApplication hands to AndroidWorkerInjection.
 */
public final class LemuroidApplication_MembersInjector implements MembersInjector<LemuroidApplication> {
  private final Provider<DispatchingAndroidInjector<ListenableWorker>> workerInjectorProvider;

  public LemuroidApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<ListenableWorker>> workerInjectorProvider) {
    this.workerInjectorProvider = workerInjectorProvider;
  }

  public static MembersInjector<LemuroidApplication> create(
      Provider<DispatchingAndroidInjector<ListenableWorker>> workerInjectorProvider) {
    return new LemuroidApplication_MembersInjector(workerInjectorProvider);
  }

  @Override
  public void injectMembers(LemuroidApplication instance) {
    injectWorkerInjector(instance, workerInjectorProvider.get());
  }

  public static void injectWorkerInjector(LemuroidApplication instance, DispatchingAndroidInjector<ListenableWorker> workerInjector) {
    // The field is assigned directly, so it cannot be private in LemuroidApplication, and it stays
    // unset until injection runs.
    instance.workerInjector = workerInjector;
  }
}
