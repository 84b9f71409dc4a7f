/*
 * Builds a ShortcutsGenerator from a Context and a Retrofit instance. The graph holds the factory
 * made by create. Each get() resolves both providers through provideInstance and hands them to the
 * module's static method, and the proxy refuses a null result. Nothing is stored here, so reuse of
 * one generator comes only from the scope the graph applies.
 */
package com.pelreno.lemuroid.app;

import android.content.Context;

import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides the single ShortcutsGenerator of the application graph through LemuroidApplicationModule.shortcutsGenerator.
 */
public final class LemuroidApplicationModule_ShortcutsGeneratorFactory implements Factory<ShortcutsGenerator> {
  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  public LemuroidApplicationModule_ShortcutsGeneratorFactory(
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShortcutsGenerator get() {
    return provideInstance(contextProvider, retrofitProvider);
  }

  public static ShortcutsGenerator provideInstance(
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    // Context is resolved before Retrofit, following left-to-right argument evaluation.
    return proxyShortcutsGenerator(contextProvider.get(), retrofitProvider.get());
  }

  public static LemuroidApplicationModule_ShortcutsGeneratorFactory create(
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    return new LemuroidApplicationModule_ShortcutsGeneratorFactory(contextProvider, retrofitProvider);
  }

  public static ShortcutsGenerator proxyShortcutsGenerator(Context context, Retrofit retrofit) {
    // checkNotNull turns a null return into a NullPointerException with this message.
    return Preconditions.checkNotNull(LemuroidApplicationModule.shortcutsGenerator(context, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
