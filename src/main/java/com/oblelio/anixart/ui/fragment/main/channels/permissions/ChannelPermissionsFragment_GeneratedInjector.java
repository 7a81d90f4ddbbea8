package com.oblelio.anixart.ui.fragment.main.channels.permissions;

/**
 * The fragment component implements this to inject ChannelPermissionsFragment's members.
 */
public interface ChannelPermissionsFragment_GeneratedInjector {
  void inject(ChannelPermissionsFragment channelPermissionsFragment);
}
