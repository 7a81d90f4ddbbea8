package com.oblelio.anixart.ui.fragment.main.preference;

/**
 * The fragment component implements this to inject AppearancePreferenceFragment's members.
 */
public interface AppearancePreferenceFragment_GeneratedInjector {
  void inject(AppearancePreferenceFragment appearancePreferenceFragment);
}
