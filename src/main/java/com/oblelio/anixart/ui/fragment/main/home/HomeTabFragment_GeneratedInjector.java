package com.oblelio.anixart.ui.fragment.main.home;

/**
 * The fragment component implements this to inject HomeTabFragment's members.
 */
public interface HomeTabFragment_GeneratedInjector {
  void inject(HomeTabFragment fragment);
}
