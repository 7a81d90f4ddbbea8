/*
 * Builds the activity-level injection component for Dagger Hilt. The caller passes the current
 * Activity through activity(), and build() checks that it was set before returning an
 * ActivityCImpl tied to the singleton and retained components.
 */
package com.oblelio.anixart

import com.oblelio.anixart.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder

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
    // The activity is only checked here and is not passed on, since ActivityCImpl receives just
    // the two parent components.
    checkNotNull(activity) { "${Activity::class.java.canonicalName} must be set" }
    return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
  }
}
