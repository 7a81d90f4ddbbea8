/*
 * Hilt_NotificationService casts its generated component to this type to fill the service's
 * fields.
 */
package com.oblelio.anixart.notification;

public interface NotificationService_GeneratedInjector {
  void inject(NotificationService notificationService);
}
