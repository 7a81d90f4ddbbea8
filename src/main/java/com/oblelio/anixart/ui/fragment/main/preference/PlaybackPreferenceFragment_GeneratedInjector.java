package com.oblelio.anixart.ui.fragment.main.preference;

/**
 * The fragment component implements this to inject PlaybackPreferenceFragment's members.
 */
public interface PlaybackPreferenceFragment_GeneratedInjector {
  void inject(PlaybackPreferenceFragment playbackPreferenceFragment);
}
