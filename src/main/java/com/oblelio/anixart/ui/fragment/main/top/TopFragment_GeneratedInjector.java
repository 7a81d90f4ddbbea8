package com.oblelio.anixart.ui.fragment.main.top;

/**
 * The fragment component implements this to inject TopFragment's members.
 */
public interface TopFragment_GeneratedInjector {
  void inject(TopFragment fragment);
}
