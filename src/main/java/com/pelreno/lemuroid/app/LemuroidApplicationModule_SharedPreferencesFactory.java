/*
 * Builds SharedPreferences from a Context by calling the module's static method. get() resolves
 * the Context provider through provideInstance, and the proxy checks that the result is not null.
 * The factory itself caches nothing.
 */
package com.pelreno.lemuroid.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single SharedPreferences of the application graph through LemuroidApplicationModule.sharedPreferences.
 */
public final class LemuroidApplicationModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public LemuroidApplicationModule_SharedPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(contextProvider);
  }

  public static SharedPreferences provideInstance(
      Provider<Context> contextProvider) {
    // The Context is read on each call, so the module method runs again for every get().
    return proxySharedPreferences(contextProvider.get());
  }

  public static LemuroidApplicationModule_SharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new LemuroidApplicationModule_SharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences proxySharedPreferences(Context context) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(LemuroidApplicationModule.sharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
