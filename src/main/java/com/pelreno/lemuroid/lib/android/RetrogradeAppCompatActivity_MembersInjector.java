/*
 * Fills the activity's two fragment-dispatcher fields. create wraps the two providers, and
 * injectMembers takes one value from each provider and assigns it through a public static setter.
 * Fields are set in a fixed order, support dispatcher first; neither assignment depends on the
 * other.
 */
package com.pelreno.lemuroid.lib.android;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the two fragment dispatchers that RetrogradeAppCompatActivity hands to its fragments.
 */
public final class RetrogradeAppCompatActivity_MembersInjector implements MembersInjector<RetrogradeAppCompatActivity> {
  /**
   * Providers are kept, not values, so each injection call gets whatever the provider yields at
   * that moment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public RetrogradeAppCompatActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  public static MembersInjector<RetrogradeAppCompatActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    // Same as the constructor; the static form lets callers build the injector without naming the
    // class.
    return new RetrogradeAppCompatActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(RetrogradeAppCompatActivity instance) {
    // get() runs once per field on every injectMembers call.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(RetrogradeAppCompatActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // Writes the field directly; Kotlin's lateinit gives the property a backing field as visible
    // as its setter.
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFrameworkFragmentInjector(RetrogradeAppCompatActivity instance, DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
    // Assigns the framework-fragment dispatcher the same way.
    instance.frameworkFragmentInjector = frameworkFragmentInjector;
  }
}
