/*
 * Supplies a RumbleManager by passing a Context, a SettingsManager and an InputDeviceManager to
 * LemuroidApplicationModule.rumbleManager. The InputDeviceManager type is the one produced by the
 * input device factory in this package. Each get resolves the three Providers in order, Context,
 * settings, then input devices, and null-checks the result. The factory stores only the Providers
 * and builds a new manager on every call.
 */
package com.pelreno.lemuroid.app;

import android.content.Context;

import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.shared.rumble.RumbleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single RumbleManager of the application graph through LemuroidApplicationModule.rumbleManager.
 */
public final class LemuroidApplicationModule_RumbleManagerFactory implements Factory<RumbleManager> {
  /**
   * Not resolved until get runs; the same holds for the two Provider fields below.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<InputDeviceManager> inputDeviceManagerProvider;

  /**
   * The three parameters have distinct types, so passing the Providers in the wrong order fails to
   * compile.
   */
  public LemuroidApplicationModule_RumbleManagerFactory(
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.inputDeviceManagerProvider = inputDeviceManagerProvider;
  }

  @Override
  public RumbleManager get() {
    // No RumbleManager is cached here; every call goes through the module method.
    return provideInstance(contextProvider, settingsManagerProvider, inputDeviceManagerProvider);
  }

  public static RumbleManager provideInstance(
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    // Left-to-right evaluation fixes the order. If, for example, the SettingsManager Provider
    // throws, the InputDeviceManager is never resolved and no RumbleManager is built.
    return proxyRumbleManager(contextProvider.get(), settingsManagerProvider.get(), inputDeviceManagerProvider.get());
  }

  /**
   * Only wraps the three Providers; none is resolved by create.
   */
  public static LemuroidApplicationModule_RumbleManagerFactory create(
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<InputDeviceManager> inputDeviceManagerProvider) {
    return new LemuroidApplicationModule_RumbleManagerFactory(contextProvider, settingsManagerProvider, inputDeviceManagerProvider);
  }

  /**
   * For callers that already hold all three instances; it skips the Providers and keeps the null
   * check.
   */
  public static RumbleManager proxyRumbleManager(Context context, SettingsManager settingsManager, InputDeviceManager inputDeviceManager) {
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(LemuroidApplicationModule.rumbleManager(context, settingsManager, inputDeviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
