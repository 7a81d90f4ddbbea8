package com.oblelio.anixart.ui.fragment.main.episodes;

/**
 * The fragment component implements this to inject EpisodesFragment's members.
 */
public interface EpisodesFragment_GeneratedInjector {
  void inject(EpisodesFragment episodesFragment);
}
