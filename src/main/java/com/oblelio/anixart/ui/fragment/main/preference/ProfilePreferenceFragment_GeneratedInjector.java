package com.oblelio.anixart.ui.fragment.main.preference;

/**
 * The fragment component implements this to inject ProfilePreferenceFragment's members.
 */
public interface ProfilePreferenceFragment_GeneratedInjector {
  void inject(ProfilePreferenceFragment profilePreferenceFragment);
}
