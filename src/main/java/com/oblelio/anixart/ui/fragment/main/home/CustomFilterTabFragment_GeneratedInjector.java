package com.oblelio.anixart.ui.fragment.main.home;

/**
 * The fragment component implements this to inject CustomFilterTabFragment's members.
 */
public interface CustomFilterTabFragment_GeneratedInjector {
  void inject(CustomFilterTabFragment customFilterTabFragment);
}
