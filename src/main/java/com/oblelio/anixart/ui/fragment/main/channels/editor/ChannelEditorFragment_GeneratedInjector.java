package com.oblelio.anixart.ui.fragment.main.channels.editor;

/**
 * The fragment component implements this to inject ChannelEditorFragment's members.
 */
public interface ChannelEditorFragment_GeneratedInjector {
  void inject(ChannelEditorFragment channelEditorFragment);
}
