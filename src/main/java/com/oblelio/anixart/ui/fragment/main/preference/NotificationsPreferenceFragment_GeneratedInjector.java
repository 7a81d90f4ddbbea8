package com.oblelio.anixart.ui.fragment.main.preference;

/**
 * The fragment component implements this to inject NotificationsPreferenceFragment's members.
 */
public interface NotificationsPreferenceFragment_GeneratedInjector {
  void inject(NotificationsPreferenceFragment notificationsPreferenceFragment);
}
