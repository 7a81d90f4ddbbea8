package com.oblelio.anixart.ui.fragment.main.preference;

/**
 * The fragment component implements this to inject DataPreferenceFragment's members.
 */
public interface DataPreferenceFragment_GeneratedInjector {
  void inject(DataPreferenceFragment dataPreferenceFragment);
}
