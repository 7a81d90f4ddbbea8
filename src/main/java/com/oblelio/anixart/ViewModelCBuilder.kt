/*
 * Collects the saved state handle and the view model lifecycle for a view model component. build()
 * requires both to be non-null and then returns a ViewModelCImpl, but neither value is passed into
 * it.
 */
package com.oblelio.anixart

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

internal class ViewModelCBuilder : ViewModelComponentBuilder {
  var savedStateHandle: SavedStateHandle? = null

  var retainedLifecycle: RetainedLifecycleImpl? = null

  override fun savedStateHandle(handle: SavedStateHandle?): ViewModelComponentBuilder  {
    this.savedStateHandle = handle
    return this
  }

  override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle?): ViewModelComponentBuilder  {
    // The lifecycle must be a RetainedLifecycleImpl or null; any other ViewModelLifecycle type
    // makes this cast throw ClassCastException.
    this.retainedLifecycle = viewModelLifecycle as RetainedLifecycleImpl?
    return this
  }

  override fun build(): ViewModelComponent {
    checkNotNull(savedStateHandle) { "${SavedStateHandle::class.java.canonicalName} must be set" }
    checkNotNull(retainedLifecycle) { "${ViewModelLifecycle::class.java.canonicalName} must be set" }
    return ViewModelCImpl()
  }
}
