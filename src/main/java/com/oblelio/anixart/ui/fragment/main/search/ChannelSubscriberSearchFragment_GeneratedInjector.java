package com.oblelio.anixart.ui.fragment.main.search;

/**
 * The fragment component implements this to inject ChannelSubscriberSearchFragment's members.
 */
public interface ChannelSubscriberSearchFragment_GeneratedInjector {
  void inject(ChannelSubscriberSearchFragment channelSubscriberSearchFragment);
}
