package com.oblelio.anixart.ui.fragment.main.search;

/**
 * The fragment component implements this to inject FeedSearchFragment's members.
 */
public interface FeedSearchFragment_GeneratedInjector {
  void inject(FeedSearchFragment feedSearchFragment);
}
