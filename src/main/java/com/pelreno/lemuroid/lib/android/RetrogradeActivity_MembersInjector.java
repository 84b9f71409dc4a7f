/*
 * Fills RetrogradeActivity's two lateinit injector fields from Dagger providers. create and the
 * constructor store one provider per field. injectMembers pulls a value from each provider and
 * passes it to the matching static setter. The static setters can also be called on their own to
 * set one field without going through the providers.
 */
package com.pelreno.lemuroid.lib.android;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the two fragment dispatchers that RetrogradeActivity hands to its fragments.
 */
public final class RetrogradeActivity_MembersInjector implements MembersInjector<RetrogradeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public RetrogradeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  public static MembersInjector<RetrogradeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new RetrogradeActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(RetrogradeActivity instance) {
    // Calls get on each provider every time injectMembers runs, so whether two activities share a
    // dispatcher depends on the provider's scope, not on this class.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }

  /**
   * Assigns the field directly. For a Kotlin lateinit var, the backing field has the property's
   * visibility, so Java code can write it without a setter.
   */
  public static void injectSupportFragmentInjector(RetrogradeActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFrameworkFragmentInjector(RetrogradeActivity instance, DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
    instance.frameworkFragmentInjector = frameworkFragmentInjector;
  }
}
