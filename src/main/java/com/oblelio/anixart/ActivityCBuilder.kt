package com.oblelio.anixart

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.Preconditions

internal class ActivityCBuilder(
  val singletonCImpl: SingletonCImpl,
  val activityRetainedCImpl: ActivityRetainedCImpl
) : ActivityComponentBuilder {
  var activity: Activity? = null

  override fun activity(activity: Activity): ActivityComponentBuilder  {
    this.activity = activity
    return this
  }

  override fun build(): ActivityComponent {
    // Throws unless activity() was called first. The activity is only checked here and is never
    // passed to ActivityCImpl.
    Preconditions.checkBuilderRequirement(activity, Activity::class.java)
    return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
  }
}
