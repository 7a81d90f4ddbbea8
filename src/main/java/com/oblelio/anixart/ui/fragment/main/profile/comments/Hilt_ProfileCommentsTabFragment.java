/*
 * Makes its subclass injectable by Hilt when it attaches. Each attach ensures one context wrapper
 * built from the base context, then casts the lazily created fragment component to the subclass
 * injector and calls injectProfileCommentsTabFragment on it. getContext returns that wrapper. The
 * layout inflater and the default ViewModel factory are passed through Hilt as well. The component
 * manager is shared by every call and guarded by componentLock.
 */
package com.oblelio.anixart.ui.fragment.main.profile.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.ui.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

/**
 * Base for ProfileCommentsTabFragment; any other subclass fails the casts in onAttach.
 */
public abstract class Hilt_ProfileCommentsTabFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Built once by ensureContextWrapper and kept across detach and reattach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled for the first base context; getContext
     * reads it when the base context is null.
     */
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ProfileCommentsTabFragment(KClass bindingClass) {
        super(bindingClass);
    }

    /**
     * Runs on each attach and on each getContext call that gets past the null check, but builds
     * the wrapper only the first time.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no wrapper built the flag is false, so this returns null; with the flag true it
        // returns the kept wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is made around BaseFragment's own default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This local copy is the wrapper from an earlier attach, or null on the first attach.
        ContextWrapper contextWrapper = this.contextWrapper;
        // On the first attach the check passes; on a later attach it fails unless the activity
        // matches the one the wrapper was built for.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Dependencies are injected only once per fragment instance
        if (!this.injected) {
            this.injected = true;
            ((ProfileCommentsTabFragment_GeneratedInjector) this.generatedComponent()).injectProfileCommentsTabFragment((ProfileCommentsTabFragment) this);
        }
    }

    /**
     * Unlike the Activity overload, this one does not check the activity; it reuses the first
     * wrapper as is.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ProfileCommentsTabFragment_GeneratedInjector) this.generatedComponent()).injectProfileCommentsTabFragment((ProfileCommentsTabFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a Hilt wrapper built from the base inflater as
        // their context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking for lazy creation of the component manager
        if (this.componentManager == null) {
            final Object obj = this.componentLock;
            synchronized(obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Each call after the first reaches this line without taking the lock.
        return this.componentManager.generatedComponent();
    }
}
