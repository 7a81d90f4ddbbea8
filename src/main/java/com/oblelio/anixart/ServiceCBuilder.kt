/*
 * Builds the service component. service() stores the given service cast to
 * Hilt_NotificationService, and build() requires it to be non-null before returning a ServiceCImpl
 * over the singleton component.
 */
package com.oblelio.anixart

import com.oblelio.anixart.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import android.app.Service
import com.oblelio.anixart.notification.Hilt_NotificationService
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

internal class ServiceCBuilder : ServiceComponentBuilder {
  val singletonCImpl: SingletonCImpl

  var notificationService: Hilt_NotificationService? = null

  constructor(singletonCImpl: SingletonCImpl)  {
    this.singletonCImpl = singletonCImpl
  }

  override fun service(service: Service?): ServiceComponentBuilder  {
    // Any service that is not a Hilt_NotificationService makes this cast throw ClassCastException.
    // A null service passes the cast and is rejected later by build().
    this.notificationService = service as Hilt_NotificationService?
    return this
  }

  override fun build(): ServiceComponent {
    checkNotNull(notificationService) { "${Service::class.java.canonicalName} must be set" }
    return ServiceCImpl(singletonCImpl)
  }
}
