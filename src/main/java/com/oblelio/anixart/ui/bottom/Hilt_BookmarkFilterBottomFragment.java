/*
 * Hilt base for BookmarkFilterBottomFragment, a bottom sheet on BaseBottomFragment with a view
 * binding class. Each onAttach overload builds a fragment-bound context wrapper and then runs a
 * one-time injection step through a lazily created FragmentComponentManager, but because the
 * injector interface has no members to fill, that step only resolves the component. getContext
 * serves the wrapper, onGetLayoutInflater clones the inflater onto a fresh wrapper, and view
 * models come from Hilt's fragment factory. Both the wrapper and the injected flag persist across
 * attaches, which is why the Activity overload checks that the host activity has not changed.
 */
package com.oblelio.anixart.ui.bottom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

public abstract class Hilt_BookmarkFilterBottomFragment<T extends ViewBinding> extends BaseBottomFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach that has a base context; from then on it is the object returned by
   * getContext.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set when the wrapper is created from the Hilt flag; a true value lets getContext return the
   * wrapper after detach, and false makes it return null once the base context is gone.
   */
  public boolean contextFixApplied;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_BookmarkFilterBottomFragment(KClass bindingClass) {
    super(bindingClass);
  }

  @Override
  public final Object generatedComponent() {
    // Created on first use; the recheck inside componentManagerLock stops two threads that both
    // saw null from building two managers.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // createContextWrapper gets the base context from super.getContext, because this class's own
      // getContext would return the wrapper that is still being built.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no base context and the flag false, null is returned without creating a wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
       ) {
    // The default factory is passed in as the fallback for view models that Hilt does not supply.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper from an earlier attach belongs to another activity, this fails with the message
    // shown; if no wrapper exists yet, the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // injected is set before the component is resolved, so if resolving throws, a later attach
    // will not try again.
    if (injected) {
      return;
    }
    injected = true;
    // The injector has no members to inject; the component is only resolved and checked.
    BookmarkFilterBottomFragment_GeneratedInjector injector = (BookmarkFilterBottomFragment_GeneratedInjector) generatedComponent();
    BookmarkFilterBottomFragment fragment = (BookmarkFilterBottomFragment) this;
    // getClass throws NullPointerException if the component is null, and the cast above already
    // throws if the component does not implement the injector interface.
    injector.getClass();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // When both overloads run during a single attach, this flag makes the second one return here.
    if (injected) {
      return;
    }
    injected = true;
    // The injector has no members to inject; the component is only resolved and checked.
    BookmarkFilterBottomFragment_GeneratedInjector injector = (BookmarkFilterBottomFragment_GeneratedInjector) generatedComponent();
    BookmarkFilterBottomFragment fragment = (BookmarkFilterBottomFragment) this;
    injector.getClass();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made for each inflater, which binds views inflated through it to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
