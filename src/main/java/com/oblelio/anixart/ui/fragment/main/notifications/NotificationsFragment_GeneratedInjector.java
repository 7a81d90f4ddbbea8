package com.oblelio.anixart.ui.fragment.main.notifications;

/**
 * The fragment component implements this to inject NotificationsFragment's members.
 */
public interface NotificationsFragment_GeneratedInjector {
  void inject(NotificationsFragment notificationsFragment);
}
