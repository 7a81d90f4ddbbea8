/*
 * Injects ChannelMutesFragment through Hilt when it attaches. The fragment component, created
 * lazily in generatedComponent, is cast to ChannelMutesFragment_GeneratedInjector, and its inject
 * method fills the fragment's members once. The first attach also builds the context wrapper that
 * getContext returns. onGetLayoutInflater clones inflaters with component-aware contexts, and the
 * ViewModel factory is routed through DefaultViewModelFactories. Attaching again to a different
 * activity fails in onAttach(Activity).
 */
package com.oblelio.anixart.ui.fragment.main.channels.mutes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.presentation.BasePresenter;
import com.oblelio.anixart.ui.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

public abstract class Hilt_ChannelMutesFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Passes the binding class straight to BaseFragment.
   */
  public Hilt_ChannelMutesFragment(KClass bindingClass) {
    super(bindingClass);
  }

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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Once contextFixApplied is true, a null from super no longer yields null; the wrapper cached
    // by ensureContextWrapper is returned instead.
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
    // super.onAttach runs first so the host context exists before ensureContextWrapper wraps it.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // The flag is raised before inject runs, so a second attach of the same instance does not
      // inject again.
      injected = true;
      ((ChannelMutesFragment_GeneratedInjector) generatedComponent()).inject((ChannelMutesFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context on each call rather than reusing contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // findActivity resolves the wrapper back to its activity; a mismatch with the new activity
    // throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ChannelMutesFragment_GeneratedInjector) generatedComponent()).inject((ChannelMutesFragment) this);
    }
  }
}
