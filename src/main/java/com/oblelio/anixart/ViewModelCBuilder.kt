package com.oblelio.anixart

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.Preconditions

internal class ViewModelCBuilder : ViewModelComponentBuilder {
  var savedStateHandle: SavedStateHandle? = null

  var retainedLifecycle: RetainedLifecycleImpl? = null

  override fun savedStateHandle(handle: SavedStateHandle?): ViewModelComponentBuilder  {
    this.savedStateHandle = handle
    return this
  }

  override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle?): ViewModelComponentBuilder  {
    // A lifecycle that is not a RetainedLifecycleImpl throws ClassCastException here. Null passes
    // through to the check in build.
    this.retainedLifecycle = viewModelLifecycle as RetainedLifecycleImpl?
    return this
  }

  override fun build(): ViewModelComponent {
    // Both values are required, but they are only checked. ViewModelCImpl receives neither of
    // them.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
    Preconditions.checkBuilderRequirement(retainedLifecycle, ViewModelLifecycle::class.java)
    return ViewModelCImpl()
  }
}
