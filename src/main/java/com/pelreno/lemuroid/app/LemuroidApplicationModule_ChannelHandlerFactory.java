/*
 * Builds ChannelHandler from three providers, for the context, the Room database and the Retrofit
 * client. get passes the providers to provideInstance, which resolves all three and calls
 * proxyChannelHandler; that forwards them to LemuroidApplicationModule.channelHandler and rejects
 * a null result. Each get yields a new ChannelHandler from the values the providers return at that
 * moment.
 */
package com.pelreno.lemuroid.app;

import android.content.Context;

import com.pelreno.lemuroid.app.tv.channel.ChannelHandler;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides the single ChannelHandler of the application graph through LemuroidApplicationModule.channelHandler.
 */
public final class LemuroidApplicationModule_ChannelHandlerFactory implements Factory<ChannelHandler> {
  /**
   * The three providers stay unresolved until get, so creating the factory builds no database or
   * Retrofit.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RetrogradeDatabase> retrogradeDbProvider;

  private final Provider<Retrofit> retrofitProvider;

  public LemuroidApplicationModule_ChannelHandlerFactory(
      Provider<Context> contextProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.retrogradeDbProvider = retrogradeDbProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChannelHandler get() {
    return provideInstance(contextProvider, retrogradeDbProvider, retrofitProvider);
  }

  public static ChannelHandler provideInstance(
      Provider<Context> contextProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<Retrofit> retrofitProvider) {
    // Java evaluates the arguments left to right, so the context is resolved first, then the
    // database, then Retrofit; a failure while building the database stops before Retrofit is
    // touched.
    return proxyChannelHandler(contextProvider.get(), retrogradeDbProvider.get(), retrofitProvider.get());
  }

  public static LemuroidApplicationModule_ChannelHandlerFactory create(
      Provider<Context> contextProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<Retrofit> retrofitProvider) {
    // create is the static way to build the factory and does the same as the constructor.
    return new LemuroidApplicationModule_ChannelHandlerFactory(contextProvider, retrogradeDbProvider, retrofitProvider);
  }

  public static ChannelHandler proxyChannelHandler(Context context, RetrogradeDatabase retrogradeDb, Retrofit retrofit) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(LemuroidApplicationModule.channelHandler(context, retrogradeDb, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
