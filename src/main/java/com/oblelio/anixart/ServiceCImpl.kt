/*
 * Injects NotificationService with the AuthRepository taken from the singleton component, read
 * once per inject call. It holds no state beyond the singleton reference.
 */
package com.oblelio.anixart

import com.oblelio.anixart.App_HiltComponents.ServiceC
import com.oblelio.anixart.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import com.oblelio.anixart.notification.NotificationService
import com.oblelio.anixart.repository.AuthRepository

internal class ServiceCImpl : ServiceC {
  val singletonCImpl: SingletonCImpl

  constructor(singletonCImpl: SingletonCImpl) : super() {
    this.singletonCImpl = singletonCImpl

  }

  override fun inject(notificationService: NotificationService)  {
    notificationService.authRepository = singletonCImpl.authRepositoryProvider.get() as AuthRepository
  }
}
