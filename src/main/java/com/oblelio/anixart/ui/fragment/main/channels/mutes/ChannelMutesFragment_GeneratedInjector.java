package com.oblelio.anixart.ui.fragment.main.channels.mutes;

/**
 * The fragment component implements this to inject ChannelMutesFragment's members.
 */
public interface ChannelMutesFragment_GeneratedInjector {
  void inject(ChannelMutesFragment channelMutesFragment);
}
