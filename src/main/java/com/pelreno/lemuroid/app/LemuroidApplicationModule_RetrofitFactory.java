/*
 * Supplies a Retrofit instance from LemuroidApplicationModule.retrofit, which takes no inputs, so
 * the factory holds no fields. Each get calls the module method again, and a null result is
 * rejected with a NullPointerException.
 */
package com.pelreno.lemuroid.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides the single Retrofit of the application graph through LemuroidApplicationModule.retrofit.
 */
public final class LemuroidApplicationModule_RetrofitFactory implements Factory<Retrofit> {
  public LemuroidApplicationModule_RetrofitFactory() {
  }

  @Override
  public Retrofit get() {
    // No instance is cached; repeated calls return whatever the module method builds each time.
    return provideInstance();
  }

  public static Retrofit provideInstance() {
    return proxyRetrofit();
  }

  /**
   * Returns a new factory on each call, although every instance behaves the same because none has
   * state.
   */
  public static LemuroidApplicationModule_RetrofitFactory create() {
    return new LemuroidApplicationModule_RetrofitFactory();
  }

  public static Retrofit proxyRetrofit() {
    return Preconditions.checkNotNull(LemuroidApplicationModule.retrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
