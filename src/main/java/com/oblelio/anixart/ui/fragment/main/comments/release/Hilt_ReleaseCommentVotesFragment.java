/*
 * Wires dependency injection into the release comment votes fragment. The first attach caches a
 * context wrapper bound to this fragment, fetches the lazily built component and injects it once
 * through ReleaseCommentVotesFragment_GeneratedInjector. That same component backs the view-model
 * factory and the inflater context.
 */
package com.oblelio.anixart.ui.fragment.main.comments.release;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.oblelio.anixart.database.entity.comment.Comment;
import com.oblelio.anixart.ui.fragment.main.comments.CommentVotesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * T is only passed on to CommentVotesFragment, and the inject calls cast this to
 * ReleaseCommentVotesFragment.
 */
public abstract class Hilt_ReleaseCommentVotesFragment<T extends Comment<?>> extends CommentVotesFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created once by createContextWrapper and reused by getContext and both attach paths.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper; true means getContext returns the cached wrapper even
     * when the host context is null.
     */
    public boolean contextFromFragment;
    /**
     * Volatile, paired with componentLock, so readers outside the lock see a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when the Activity and Context onAttach overloads both run for
     * one attach.
     */
    public boolean injected = false;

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
        // Returns null only before attach or after detach, and only if the flag is not set.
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
        // Fails when a cached wrapper belongs to a different activity than the one now attaching,
        // which a retained fragment would hit.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        // The flag is set before inject, so injection is never repeated, even if it throws.
        if (!injected) {
            injected = true;
            ((ReleaseCommentVotesFragment_GeneratedInjector) generatedComponent()).inject((ReleaseCommentVotesFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        createContextWrapper();
        if (!injected) {
            injected = true;
            ((ReleaseCommentVotesFragment_GeneratedInjector) generatedComponent()).inject((ReleaseCommentVotesFragment) this);
        }
    }

    @Override
    public final @NonNull LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the fragment's wrapper, so inflated views can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking on every call, and the second, under the lock, keeps
        // creation to a single manager.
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
