package com.oblelio.anixart.ui.fragment.main.preference;

/**
 * The fragment component implements this to inject ProfileReleaseNotificationPreferencesFragment's members.
 */
public interface ProfileReleaseNotificationPreferencesFragment_GeneratedInjector {
  void inject(ProfileReleaseNotificationPreferencesFragment profileReleaseNotificationPreferencesFragment);
}
