/*
 * Fills a GameSettingActivity's injectable fields from three providers. The androidx and framework
 * fragment injectors are set through the base activity's helper methods, and the save-sync manager
 * is set directly on the activity. No database field is injected for this activity.
 */
package com.pelreno.lemuroid.chick.function.mine.activity;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.lib.android.RetrogradeAppCompatActivity_MembersInjector;
import com.pelreno.lemuroid.lib.savesync.SaveSyncManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GameSettingActivity_MembersInjector implements MembersInjector<GameSettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SaveSyncManager> saveSyncManagerProvider;

  /**
   * Stores the providers without resolving them; values are fetched only when injectMembers runs.
   */
  public GameSettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SaveSyncManager> saveSyncManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.saveSyncManagerProvider = saveSyncManagerProvider;
  }

  public static MembersInjector<GameSettingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SaveSyncManager> saveSyncManagerProvider) {
    return new GameSettingActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, saveSyncManagerProvider);
  }

  @Override
  public void injectMembers(GameSettingActivity instance) {
    // The inherited injector fields are set before the activity's own field. A failing get() stops
    // the method, leaving the later fields unset.
    RetrogradeAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectSaveSyncManager(instance, saveSyncManagerProvider.get());
  }

  public static void injectSaveSyncManager(GameSettingActivity instance,
      SaveSyncManager saveSyncManager) {
    // Writes the field in place, so it must be reachable from this package.
    instance.saveSyncManager = saveSyncManager;
  }
}
