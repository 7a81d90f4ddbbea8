/*
 * Hooks ArticleMoreBottomFragment into Hilt. On the first attach it wraps the host context, casts
 * a lazily created fragment component to ArticleMoreBottomFragment_GeneratedInjector and injects
 * the fragment's members. getContext and onGetLayoutInflater hand out component-aware wrappers
 * rather than the raw context, and ViewModel creation goes through DefaultViewModelFactories. The
 * contextWrapper and injected fields are filled by the first attach and read by these paths.
 */
package com.oblelio.anixart.ui.bottom;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

public abstract class Hilt_ArticleMoreBottomFragment<T extends ViewBinding> extends BaseBottomFragment<T> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ArticleMoreBottomFragment(KClass bindingClass) {
    super(bindingClass);
  }

  /**
   * Double-checked locking on componentLock: two threads racing on first use create one
   * FragmentComponentManager between them.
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
   * Built at most once; contextFixApplied records whether the context fix is disabled for that
   * host context.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag false, this returns null; with the flag true, the wrapper
    // cached by an earlier attach is returned even after super loses its context.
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
      ((ArticleMoreBottomFragment_GeneratedInjector) generatedComponent()).injectArticleMoreBottomFragment((ArticleMoreBottomFragment) this);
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
    // checkState throws IllegalStateException when a wrapper already exists and its activity
    // differs from the one now attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ArticleMoreBottomFragment_GeneratedInjector) generatedComponent()).injectArticleMoreBottomFragment((ArticleMoreBottomFragment) this);
    }
  }
}
