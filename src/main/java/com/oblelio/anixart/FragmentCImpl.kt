package com.oblelio.anixart

import com.google.common.collect.ImmutableMap
import com.oblelio.anixart.App_HiltComponents.FragmentC
import com.oblelio.anixart.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory

/**
 * Fragment-level component. Each fragment screen's injector is implemented here, giving the
 * screen its presenter built from the repositories of the shared singletonCImpl.
 */
internal class FragmentCImpl : FragmentC {
  val singletonCImpl: SingletonCImpl

  val activityRetainedCImpl: ActivityRetainedCImpl

  val activityCImpl: ActivityCImpl

  constructor(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    activityCImpl: ActivityCImpl
  ) : super() {
    this.singletonCImpl = singletonCImpl
    this.activityRetainedCImpl = activityRetainedCImpl
    this.activityCImpl = activityCImpl
  }

  /**
   * Both maps are empty, so no view model is bound through this factory.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory  = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), ViewModelCBuilder())
}
