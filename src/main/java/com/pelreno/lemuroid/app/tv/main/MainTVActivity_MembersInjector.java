/*
 * Injects a MainTVActivity. Three providers are stored at construction and create forwards them in
 * the same order. injectMembers first sets the two fragment dispatchers that RetrogradeActivity
 * declares, through that class's static setters, and then the activity's own
 * GameLaunchTaskHandler, resolving each provider once per call. The static setter lets code that
 * already holds a handler assign it without building an injector.
 */
package com.pelreno.lemuroid.app.tv.main;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler;
import com.pelreno.lemuroid.lib.android.RetrogradeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the fields of the TV main screen.
 */
public final class MainTVActivity_MembersInjector implements MembersInjector<MainTVActivity> {
  /**
   * Androidx fragment dispatcher, given to the base-class setter, so fragments in this activity
   * can be injected through it.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Platform-fragment counterpart with its own injector type.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Resolved last in injectMembers, after both base-class fields are set.
   */
  private final Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider;

  public MainTVActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.gameLaunchTaskHandlerProvider = gameLaunchTaskHandlerProvider;
  }

  public static MembersInjector<MainTVActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider) {
    return new MainTVActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, gameLaunchTaskHandlerProvider);
  }

  @Override
  public void injectMembers(MainTVActivity instance) {
    // Base-class fields first, matching superclass-before-subclass injection order.
    RetrogradeActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    RetrogradeActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // If either dispatcher provider throws, gameLaunchTaskHandler stays uninitialized and reading
    // it throws.
    injectGameLaunchTaskHandler(instance, gameLaunchTaskHandlerProvider.get());
  }

  /**
   * Plain field write; the handler passed in is used as given.
   */
  public static void injectGameLaunchTaskHandler(MainTVActivity instance, GameLaunchTaskHandler gameLaunchTaskHandler) {
    instance.gameLaunchTaskHandler = gameLaunchTaskHandler;
  }
}
