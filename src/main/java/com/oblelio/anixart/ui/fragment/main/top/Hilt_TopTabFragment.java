/*
 * Gives a TabFragment Dagger Hilt injection for TopTabFragment. On first attach it wraps the base
 * context and creates a FragmentComponentManager when the component is first requested. It then
 * casts the component to TopTabFragment_GeneratedInjector and injects this object, which must
 * therefore be a TopTabFragment. After that, getContext and onGetLayoutInflater hand out contexts
 * wrapped around this fragment, and view models come from Hilt's factory.
 */
package com.oblelio.anixart.ui.fragment.main.top;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.oblelio.anixart.ui.fragment.main.TabFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TopTabFragment extends TabFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContextWrapper and never cleared, so it keeps pointing at the first host
     * for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the first context. When
     * true, getContext keeps returning the wrapper after the base context is gone.
     */
    public boolean contextFixApplied;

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
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base fragment's factory so Hilt can build injected view models and fall back
        // to the wrapped factory for all others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null ||
            FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if(!injected) {
            injected = true;
            ((TopTabFragment_GeneratedInjector) generatedComponent()).inject(((TopTabFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this overload does no activity check; it only prepares the
        // wrapper before injecting.
        initContextWrapper();
        if(!injected) {
            injected = true;
            ((TopTabFragment_GeneratedInjector) generatedComponent()).inject(((TopTabFragment) this));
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
