package com.oblelio.anixart.ui.fragment.main.preference;

/**
 * The fragment component implements this to inject ProfileSectionPreferenceFragment's members.
 */
public interface ProfileSectionPreferenceFragment_GeneratedInjector {
  void inject(ProfileSectionPreferenceFragment profileSectionPreferenceFragment);
}
