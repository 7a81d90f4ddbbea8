package com.oblelio.anixart.ui.fragment.main.channels.mutes;

/**
 * The component from generatedComponent is cast to this type to inject the fragment.
 */
public interface ChannelMutesFragment_GeneratedInjector {
  void injectChannelMutesFragment(ChannelMutesFragment channelMutesFragment);
}
