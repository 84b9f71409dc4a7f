/*
 * Supplies a LibretroDBManager by passing the LemuroidApplication itself, rather than a plain
 * Context, to LemuroidApplicationModule.libretroDBManager. The application is resolved on each
 * get, and a null result is rejected with a NullPointerException.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.metadata.libretrodb.db.LibretroDBManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the single LibretroDBManager of the application graph through LemuroidApplicationModule.libretroDBManager.
 */
public final class LemuroidApplicationModule_LibretroDBManagerFactory implements Factory<LibretroDBManager> {
  /**
   * Typed to LemuroidApplication, so the graph must bind that exact class and not just Context.
   */
  private final Provider<LemuroidApplication> appProvider;

  public LemuroidApplicationModule_LibretroDBManagerFactory(
      Provider<LemuroidApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public LibretroDBManager get() {
    // Each call reruns the module method; no manager is kept here.
    return provideInstance(appProvider);
  }

  public static LibretroDBManager provideInstance(
      Provider<LemuroidApplication> appProvider) {
    // The application Provider is asked once per get.
    return proxyLibretroDBManager(appProvider.get());
  }

  public static LemuroidApplicationModule_LibretroDBManagerFactory create(
      Provider<LemuroidApplication> appProvider) {
    return new LemuroidApplicationModule_LibretroDBManagerFactory(appProvider);
  }

  /**
   * Lets a caller holding the application skip the Provider and keep the null check.
   */
  public static LibretroDBManager proxyLibretroDBManager(LemuroidApplication app) {
    return Preconditions.checkNotNull(LemuroidApplicationModule.libretroDBManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
