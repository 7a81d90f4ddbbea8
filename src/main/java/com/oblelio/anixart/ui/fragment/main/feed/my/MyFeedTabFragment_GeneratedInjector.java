package com.oblelio.anixart.ui.fragment.main.feed.my;

/**
 * The fragment component implements this to inject MyFeedTabFragment's members.
 */
public interface MyFeedTabFragment_GeneratedInjector {
  void inject(MyFeedTabFragment myFeedTabFragment);
}
