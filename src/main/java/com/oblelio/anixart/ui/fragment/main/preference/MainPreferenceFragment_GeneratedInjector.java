package com.oblelio.anixart.ui.fragment.main.preference;

/**
 * The fragment component implements this to inject MainPreferenceFragment's members.
 */
public interface MainPreferenceFragment_GeneratedInjector {
  void inject(MainPreferenceFragment mainPreferenceFragment);
}
