/*
 * Connects the discover fragment to dependency injection. On attach it creates a cached context
 * wrapper, gets a lazily built per-fragment component and injects the concrete subclass once
 * through DiscoverFragment_GeneratedInjector. The view-model factory and the layout inflater reuse
 * that component, and getContext returns the wrapper only once a host context exists.
 */
package com.oblelio.anixart.ui.fragment.main.discover;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Implements GeneratedComponentManager as a raw type, and generatedComponent returns Object.
 */
public abstract class Hilt_DiscoverFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Cached after the first createContextWrapper call and shared by getContext and both attach
     * paths.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured when the wrapper is built; when true, getContext returns the wrapper even without a
     * host context.
     */
    public boolean contextFromFragment;
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to once per instance when both onAttach overloads run.
     */
    public boolean injected = false;

    /**
     * The KClass argument is passed straight to BaseFragment unchanged.
     */
    public Hilt_DiscoverFragment(KClass tKClass) {
        super(tKClass);
    }

    public final void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromFragment = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the Hilt context wrapper once the fragment has a host context.
     */
    @Override
    public final @Nullable Context getContext() {
        // Returns null before attach or after detach unless the flag is set, in which case the
        // cached wrapper is returned.
        if (super.getContext() == null && !contextFromFragment) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public final @NonNull ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching to an activity other than the one the cached wrapper belongs to fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        // Set before inject runs, so a second attach call or a failed inject does not trigger
        // another injection.
        if (!injected) {
            injected = true;
            ((DiscoverFragment_GeneratedInjector) generatedComponent()).inject((DiscoverFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        createContextWrapper();
        if (!injected) {
            injected = true;
            ((DiscoverFragment_GeneratedInjector) generatedComponent()).inject((DiscoverFragment) this);
        }
    }

    @Override
    public final @NonNull LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives inflated views the component-aware wrapper instead of the
        // plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips locking once the manager exists, and the
        // inner one keeps creation to a single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


}
