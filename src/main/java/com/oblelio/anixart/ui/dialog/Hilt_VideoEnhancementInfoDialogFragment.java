/*
 * Gives VideoEnhancementInfoDialogFragment the same Hilt attach path as the other dialog bases.
 * Its injector interface declares nothing, so the injection step only casts the component and the
 * fragment. The context wrapper is created on the first attach and reused by getContext.
 * onGetLayoutInflater wraps each inflater it returns, and the default ViewModel factory comes from
 * DefaultViewModelFactories.
 */
package com.oblelio.anixart.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_VideoEnhancementInfoDialogFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * componentManager is created at most once under componentLock; the volatile read outside the
   * lock lets later calls skip locking.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
          }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Both fields are assigned together on the first call; later calls leave the earlier wrapper and
   * flag untouched.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: calling getContext before any attach finds the super context null and the flag
    // false, so it returns null and creates no wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Инжектор не объявляет методов: внедрять нечего.
      VideoEnhancementInfoDialogFragment_GeneratedInjector injector = (VideoEnhancementInfoDialogFragment_GeneratedInjector) generatedComponent();
      // The casts still execute. A component that does not implement the injector interface, or an
      // instance that is not a VideoEnhancementInfoDialogFragment, fails here with
      // ClassCastException.
      VideoEnhancementInfoDialogFragment fragment = (VideoEnhancementInfoDialogFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The field is read before ensureContextWrapper, so the check compares against the wrapper
    // from an earlier attach and not one made now.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Инжектор не объявляет методов: внедрять нечего.
      VideoEnhancementInfoDialogFragment_GeneratedInjector injector = (VideoEnhancementInfoDialogFragment_GeneratedInjector) generatedComponent();
      VideoEnhancementInfoDialogFragment fragment = (VideoEnhancementInfoDialogFragment) this;
    }
  }
}
