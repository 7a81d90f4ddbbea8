/*
 * Lets Dagger Hilt inject a search fragment whose presenter type extends SearchPresenter. On the
 * first attach it wraps the host context and lazily builds a FragmentComponentManager. It then
 * casts the component to ReleaseSearchFragment_GeneratedInjector and injects this instance as a
 * ReleaseSearchFragment, so the runtime subclass must be that type. After that, getContext and
 * onGetLayoutInflater hand out contexts wrapped around this fragment, and view models come from
 * Hilt's factory.
 */
package com.oblelio.anixart.ui.fragment.main.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.oblelio.anixart.presentation.main.search.SearchPresenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ReleaseSearchFragment<T extends SearchPresenter<?, ?>> extends SearchFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Limits injection to one run: a second onAttach on the same instance skips inject.
     */
    public boolean injected = false;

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
        // contextFixApplied only becomes true inside initContextWrapper, together with the
        // wrapper. So once it is set, a detached fragment keeps returning the old wrapper instead
        // of null.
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
        // Fails if the fragment is attached again to a different activity than the one its stored
        // wrapper belongs to, because the wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null ||
            FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if(!injected) {
            injected = true;
            ((ReleaseSearchFragment_GeneratedInjector) generatedComponent()).inject(((ReleaseSearchFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if(!injected) {
            injected = true;
            ((ReleaseSearchFragment_GeneratedInjector) generatedComponent()).inject(((ReleaseSearchFragment) this));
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
