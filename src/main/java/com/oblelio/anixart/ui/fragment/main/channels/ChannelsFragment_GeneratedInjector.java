package com.oblelio.anixart.ui.fragment.main.channels;

/**
 * The fragment component implements this to inject ChannelsFragment's members.
 */
public interface ChannelsFragment_GeneratedInjector {
  void inject(ChannelsFragment channelsFragment);
}
