package com.oblelio.anixart.ui.fragment.main.watching;

/**
 * The fragment component implements this to inject WatchingFragment's members.
 */
public interface WatchingFragment_GeneratedInjector {
  void inject(WatchingFragment watchingFragment);
}
