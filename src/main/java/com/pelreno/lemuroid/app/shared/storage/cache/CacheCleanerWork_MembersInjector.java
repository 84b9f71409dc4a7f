/*
 * Sets a CacheCleanerWork's one injected field: injectMembers takes a SettingsManager from the
 * stored provider and passes it to injectSettingsManager, which assigns it.
 */
package com.pelreno.lemuroid.app.shared.storage.cache;

import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the settings manager of a CacheCleanerWork.
 */
public final class CacheCleanerWork_MembersInjector implements MembersInjector<CacheCleanerWork> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public CacheCleanerWork_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<CacheCleanerWork> create(
      Provider<SettingsManager> settingsManagerProvider) {
    // Same as the constructor.
    return new CacheCleanerWork_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(CacheCleanerWork instance) {
    // get() runs for each worker, so an instance is shared only if the binding is scoped.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectSettingsManager(CacheCleanerWork instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
