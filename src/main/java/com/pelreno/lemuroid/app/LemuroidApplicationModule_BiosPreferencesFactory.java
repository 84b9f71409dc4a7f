/*
 * Builds BiosPreferences from a BiosManager provider: get goes through provideInstance, which
 * resolves the BiosManager, then through proxyBiosPreferences, which calls
 * LemuroidApplicationModule.biosPreferences and refuses a null result. Resolving the BiosManager
 * can in turn require a DirectoriesManager, as LemuroidApplicationModule_BiosManagerFactory shows.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.tv.settings.BiosPreferences;
import com.pelreno.lemuroid.lib.bios.BiosManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single BiosPreferences of the application graph through LemuroidApplicationModule.biosPreferences.
 */
public final class LemuroidApplicationModule_BiosPreferencesFactory implements Factory<BiosPreferences> {
  private final Provider<BiosManager> biosManagerProvider;

  public LemuroidApplicationModule_BiosPreferencesFactory(
      Provider<BiosManager> biosManagerProvider) {
    this.biosManagerProvider = biosManagerProvider;
  }

  @Override
  public BiosPreferences get() {
    return provideInstance(biosManagerProvider);
  }

  public static BiosPreferences provideInstance(
      Provider<BiosManager> biosManagerProvider) {
    // Each call resolves the BiosManager again before building a new BiosPreferences.
    return proxyBiosPreferences(biosManagerProvider.get());
  }

  public static LemuroidApplicationModule_BiosPreferencesFactory create(
      Provider<BiosManager> biosManagerProvider) {
    // create only stores the provider; nothing is resolved until get.
    return new LemuroidApplicationModule_BiosPreferencesFactory(biosManagerProvider);
  }

  public static BiosPreferences proxyBiosPreferences(BiosManager biosManager) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(LemuroidApplicationModule.biosPreferences(biosManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
