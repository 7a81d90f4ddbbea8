/*
 * Holds the retained scope. It hands out new ActivityCBuilder instances that point back to itself
 * and exposes one retained lifecycle object, which is created on first request and reused for as
 * long as this component lives.
 */
package com.oblelio.anixart

import com.oblelio.anixart.App_HiltComponents.ActivityRetainedC
import com.oblelio.anixart.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DoubleCheck
import dagger.internal.Provider

internal class ActivityRetainedCImpl(
  val singletonCImpl: SingletonCImpl
) : ActivityRetainedC() {
  val activityRetainedCImpl: ActivityRetainedCImpl = this

  val retainedLifecycleProvider: Provider<ActivityRetainedLifecycle> =
      DoubleCheck.provider<ActivityRetainedLifecycle>(SwitchingProvider<ActivityRetainedLifecycle>())

  override fun activityComponentBuilder(): ActivityComponentBuilder  = ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle  = retainedLifecycleProvider.get()

  /**
   * A new RetainedLifecycleImpl is built on each get(), so the single-instance behavior comes only
   * from the DoubleCheck.provider wrapper above.
   */
  class SwitchingProvider<T : Any> : Provider<T> {
    override fun `get`(): T  {
      return RetainedLifecycleImpl() as T
    }
  }
}
