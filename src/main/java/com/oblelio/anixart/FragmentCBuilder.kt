/*
 * Builds fragment components under a given activity component. It carries the singleton, retained
 * and activity components handed over by ActivityCImpl.fragmentComponentBuilder() and takes the
 * fragment through fragment(). build() checks that the fragment is set before creating a
 * FragmentCImpl over the same three parents.
 */
package com.oblelio.anixart

import com.oblelio.anixart.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder

internal class FragmentCBuilder : FragmentComponentBuilder {
  val singletonCImpl: SingletonCImpl

  val activityRetainedCImpl: ActivityRetainedCImpl

  val activityCImpl: ActivityCImpl

  var fragment: Fragment? = null

  constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl,
      activityCImpl: ActivityCImpl)  {
    this.singletonCImpl = singletonCImpl
    this.activityRetainedCImpl = activityRetainedCImpl
    this.activityCImpl = activityCImpl
  }

  override fun fragment(fragment: Fragment): FragmentComponentBuilder  {
    this.fragment = fragment
    return this
  }

  override fun build(): FragmentComponent {
    // Without an earlier fragment() call this throws IllegalStateException, and the fragment
    // itself is not passed on.
    checkNotNull(fragment) { "${Fragment::class.java.canonicalName} must be set" }
    return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
  }
}
