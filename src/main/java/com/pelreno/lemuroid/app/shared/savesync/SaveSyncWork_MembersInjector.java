/*
 * Fills a SaveSyncWork's save sync manager and settings manager fields from two providers.
 * injectMembers pulls one value from each and passes it to the matching static setter, which
 * assigns a single field.
 */
package com.pelreno.lemuroid.app.shared.savesync;

import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager;
import com.pelreno.lemuroid.lib.savesync.SaveSyncManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fields of a SaveSyncWork.
 */
public final class SaveSyncWork_MembersInjector implements MembersInjector<SaveSyncWork> {
  private final Provider<SaveSyncManager> saveSyncManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public SaveSyncWork_MembersInjector(
      Provider<SaveSyncManager> saveSyncManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.saveSyncManagerProvider = saveSyncManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<SaveSyncWork> create(
      Provider<SaveSyncManager> saveSyncManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    // Same as the constructor, with the providers in the same order.
    return new SaveSyncWork_MembersInjector(saveSyncManagerProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(SaveSyncWork instance) {
    // The save sync manager is set before the settings manager, and each get() happens anew per
    // worker instance.
    injectSaveSyncManager(instance, saveSyncManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectSaveSyncManager(SaveSyncWork instance, SaveSyncManager saveSyncManager) {
    // Assigns the worker's lateinit backing field directly, with no checks.
    instance.saveSyncManager = saveSyncManager;
  }

  public static void injectSettingsManager(SaveSyncWork instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
