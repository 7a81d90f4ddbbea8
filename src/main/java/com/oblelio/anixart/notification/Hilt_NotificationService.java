/*
 * Hilt base of the Firebase messaging service NotificationService: onCreate injects its fields,
 * then lets FirebaseMessagingService start. Injection goes through the component that
 * componentManager builds once and keeps, and generatedComponent reads that same manager.
 */
package com.oblelio.anixart.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for NotificationService. Fields are injected in onCreate, before any message arrives.
 */
public abstract class Hilt_NotificationService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked lock in componentManager never hands another thread a
   * manager that is only partly built.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a second call to inject, even one made
      // during injection, does nothing.
      injected = true;
      ((NotificationService_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<NotificationService>unsafeCast(this));
    }
  }
}
