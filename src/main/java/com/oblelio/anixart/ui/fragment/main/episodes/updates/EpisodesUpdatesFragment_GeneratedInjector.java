package com.oblelio.anixart.ui.fragment.main.episodes.updates;

/**
 * The fragment component implements this to inject EpisodesUpdatesFragment's members.
 */
public interface EpisodesUpdatesFragment_GeneratedInjector {
  void inject(EpisodesUpdatesFragment episodesUpdatesFragment);
}
