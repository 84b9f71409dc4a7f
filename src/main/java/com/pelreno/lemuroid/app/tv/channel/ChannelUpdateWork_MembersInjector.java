/*
 * Fills ChannelUpdateWork.channelHandler from a provider. injectMembers resolves the provider once
 * per call and passes the result to the static setter, and other code can also call that setter
 * directly with an instance it already holds.
 */
package com.pelreno.lemuroid.app.tv.channel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the channel handler of a ChannelUpdateWork.
 */
public final class ChannelUpdateWork_MembersInjector implements MembersInjector<ChannelUpdateWork> {
  private final Provider<ChannelHandler> channelHandlerProvider;

  public ChannelUpdateWork_MembersInjector(
      Provider<ChannelHandler> channelHandlerProvider) {
    this.channelHandlerProvider = channelHandlerProvider;
  }

  public static MembersInjector<ChannelUpdateWork> create(
      Provider<ChannelHandler> channelHandlerProvider) {
    return new ChannelUpdateWork_MembersInjector(channelHandlerProvider);
  }

  @Override
  public void injectMembers(ChannelUpdateWork instance) {
    // Whether get() returns a shared or a fresh handler depends on how ChannelHandler is bound;
    // this class does not cache it.
    injectChannelHandler(instance, channelHandlerProvider.get());
  }

  public static void injectChannelHandler(ChannelUpdateWork instance, ChannelHandler channelHandler) {
    instance.channelHandler = channelHandler;
  }
}
