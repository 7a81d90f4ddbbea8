package com.oblelio.anixart.ui.fragment.main.search;

/**
 * The fragment component implements this to inject ChannelSearchFragment's members.
 */
public interface ChannelSearchFragment_GeneratedInjector {
  void inject(ChannelSearchFragment channelSearchFragment);
}
