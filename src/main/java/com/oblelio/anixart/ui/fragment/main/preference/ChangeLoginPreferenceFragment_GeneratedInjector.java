package com.oblelio.anixart.ui.fragment.main.preference;

/**
 * The fragment component implements this to inject ChangeLoginPreferenceFragment's members.
 */
public interface ChangeLoginPreferenceFragment_GeneratedInjector {
  void inject(ChangeLoginPreferenceFragment changeLoginPreferenceFragment);
}
