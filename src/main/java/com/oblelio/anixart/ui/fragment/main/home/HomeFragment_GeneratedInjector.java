package com.oblelio.anixart.ui.fragment.main.home;

/**
 * The fragment component implements this to inject HomeFragment's members.
 */
public interface HomeFragment_GeneratedInjector {
  void inject(HomeFragment fragment);
}
