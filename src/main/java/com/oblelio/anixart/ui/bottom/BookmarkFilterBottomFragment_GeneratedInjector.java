package com.oblelio.anixart.ui.bottom;

/**
 * The fragment component implements this; the sheet has no injected members, so inject sets
 * nothing.
 */
public interface BookmarkFilterBottomFragment_GeneratedInjector {
  void inject(BookmarkFilterBottomFragment bookmarkFilterBottomFragment);
}
