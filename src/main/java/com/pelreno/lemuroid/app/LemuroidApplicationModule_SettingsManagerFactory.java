/*
 * Builds the SettingsManager from a Context and SharedPreferences. The graph obtains this factory
 * through create. get() pulls both dependencies through provideInstance and passes them to the
 * module's static method, and the proxy rejects null. No result is kept here, so repeated get()
 * calls reach the module again unless the binding is scoped.
 */
package com.pelreno.lemuroid.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single SettingsManager of the application graph through LemuroidApplicationModule.settingsManager.
 */
public final class LemuroidApplicationModule_SettingsManagerFactory implements Factory<SettingsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LemuroidApplicationModule_SettingsManagerFactory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SettingsManager get() {
    return provideInstance(contextProvider, sharedPreferencesProvider);
  }

  public static SettingsManager provideInstance(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Both providers are resolved on every call, Context first, so any work they do is repeated
    // for each get().
    return proxySettingsManager(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static LemuroidApplicationModule_SettingsManagerFactory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LemuroidApplicationModule_SettingsManagerFactory(contextProvider, sharedPreferencesProvider);
  }

  public static SettingsManager proxySettingsManager(Context context, SharedPreferences sharedPreferences) {
    // A null from LemuroidApplicationModule.settingsManager surfaces here as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(LemuroidApplicationModule.settingsManager(context, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
