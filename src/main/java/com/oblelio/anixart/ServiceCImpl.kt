package com.oblelio.anixart

import com.oblelio.anixart.notification.NotificationService
import com.oblelio.anixart.repository.AuthRepository

internal class ServiceCImpl : ServiceC {
  val singletonCImpl: SingletonCImpl

  constructor(singletonCImpl: SingletonCImpl) : super() {
    this.singletonCImpl = singletonCImpl

  }

  override fun injectNotificationService(notificationService: NotificationService)  {
    // Sets authRepository on an already created service, from the provider shared across the
    // singleton component.
    notificationService.authRepository = singletonCImpl.authRepositoryProvider.get() as AuthRepository
  }
}
