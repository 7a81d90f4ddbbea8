/*
 * Sets up Dagger Hilt support for a tabbed fragment built on CommonTabsFragment, forwarding a
 * KClass to its constructor. Attaching wraps the host context once and marks the fragment as
 * injected. Because TopFragment_GeneratedInjector declares nothing, that guarded step just fetches
 * the component. The lazily made FragmentComponentManager still backs the wrapped contexts from
 * getContext and onGetLayoutInflater, and view models come from Hilt's factory.
 */
package com.oblelio.anixart.ui.fragment.main.top;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.ui.fragment.main.CommonTabsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

public abstract class Hilt_TopFragment<T extends ViewBinding> extends CommonTabsFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public boolean contextFixApplied;

    /**
     * Passes the KClass straight to CommonTabsFragment; this class keeps no reference to it.
     */
    public Hilt_TopFragment(KClass clazz) {
        super(clazz);
    }

    public final void initContextWrapper() {
        if(contextWrapper == null) {
            contextWrapper =
                FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            contextFixApplied =
                FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null whenever the base fragment has no context and contextFixApplied is false,
        // even if a wrapper was built earlier. Otherwise it returns the wrapper, building it on
        // the first call.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Compares the activity behind the stored wrapper with the new one. On a later attach to
        // another activity, the check fails instead of reusing a wrapper tied to the old host.
        Preconditions.checkState(contextWrapper == null ||
            FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if(!injected) {
            // generatedComponent is still called inside this block, so the first attach creates
            // the component manager. The cast throws ClassCastException if the component does not
            // implement TopFragment_GeneratedInjector.
            injected = true;
            // The injector declares no members for this fragment; only the casts remain.
            TopFragment_GeneratedInjector injector = (TopFragment_GeneratedInjector) generatedComponent();
            TopFragment fragment = (TopFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if(!injected) {
            injected = true;
            // The injector declares no members for this fragment; only the casts remain.
            TopFragment_GeneratedInjector injector = (TopFragment_GeneratedInjector) generatedComponent();
            TopFragment fragment = (TopFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater =
            super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller to find componentManager null while holding componentLock
        // constructs it; every later call reuses that manager's component.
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
