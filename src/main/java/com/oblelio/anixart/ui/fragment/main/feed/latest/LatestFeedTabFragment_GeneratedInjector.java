package com.oblelio.anixart.ui.fragment.main.feed.latest;

/**
 * The fragment component implements this to inject LatestFeedTabFragment's members.
 */
public interface LatestFeedTabFragment_GeneratedInjector {
  void inject(LatestFeedTabFragment latestFeedTabFragment);
}
