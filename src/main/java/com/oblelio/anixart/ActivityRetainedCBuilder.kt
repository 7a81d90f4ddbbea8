/*
 * Builds the retained component, which sits between the singleton and activity scopes.
 * savedStateHandleHolder() stores the holder, and build() throws IllegalStateException if the
 * holder is null or was never set. It then returns an ActivityRetainedCImpl tied only to the
 * singleton component.
 */
package com.oblelio.anixart

import com.oblelio.anixart.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

internal class ActivityRetainedCBuilder(
  val singletonCImpl: SingletonCImpl
) : ActivityRetainedComponentBuilder {
  var savedStateHandleHolder: SavedStateHandleHolder? = null

  override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?):
      ActivityRetainedComponentBuilder  {
    this.savedStateHandleHolder = savedStateHandleHolder
    return this
  }

  override fun build(): ActivityRetainedComponent {
    // The holder is required but is not passed to ActivityRetainedCImpl.
    checkNotNull(savedStateHandleHolder) { "${SavedStateHandleHolder::class.java.canonicalName} must be set" }
    return ActivityRetainedCImpl(singletonCImpl)
  }
}
