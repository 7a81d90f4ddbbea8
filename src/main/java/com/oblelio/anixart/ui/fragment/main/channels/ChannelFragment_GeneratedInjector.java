package com.oblelio.anixart.ui.fragment.main.channels;

/**
 * The fragment component implements this to inject ChannelFragment's members.
 */
public interface ChannelFragment_GeneratedInjector {
  void inject(ChannelFragment channelFragment);
}
