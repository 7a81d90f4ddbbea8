package com.oblelio.anixart.ui.fragment.main.channels.blocks;

/**
 * The fragment component implements this to inject ChannelBlocksFragment's members.
 */
public interface ChannelBlocksFragment_GeneratedInjector {
  void inject(ChannelBlocksFragment channelBlocksFragment);
}
