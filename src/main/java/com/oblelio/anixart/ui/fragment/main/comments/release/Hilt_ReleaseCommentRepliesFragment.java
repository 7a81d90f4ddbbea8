/*
 * Supplies dependency injection for the release comment replies fragment. On attach it builds a
 * context wrapper tied to a per-fragment component, casts that component to
 * ReleaseCommentRepliesFragment_GeneratedInjector and injects the concrete subclass once per
 * instance. The component manager is created lazily and then shared by generatedComponent, the
 * view-model factory and the inflater, so all three resolve against the same component. Until a
 * host context exists, getContext returns null.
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
import com.oblelio.anixart.presentation.main.comments.replies.CommentRepliesPresenter;
import com.oblelio.anixart.presentation.main.comments.replies.CommentRepliesView;
import com.oblelio.anixart.ui.fragment.main.comments.CommentRepliesFragment;
import com.oblelio.anixart.ui.logic.main.comments.CommentRepliesUiLogic;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The type parameters are only passed on to CommentRepliesFragment, and the casts in onAttach
 * assume this instance is a ReleaseCommentRepliesFragment.
 */
public abstract class Hilt_ReleaseCommentRepliesFragment<S extends CommentRepliesUiLogic<V>, T extends CommentRepliesPresenter<S, V, W>, V extends Comment<?>, W extends CommentRepliesView<V>> extends CommentRepliesFragment<S, T, V, W> implements GeneratedComponentManager<Object> {
    /**
     * Built on first use and then cached; once it is non-null, createContextWrapper never rebuilds
     * it for a new host.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set only when the wrapper is first built, from the fragment context flag; when true,
     * getContext keeps returning the cached wrapper after the host context is gone.
     */
    public boolean contextFromFragment;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * created on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run for one attach; it is set before
     * inject runs, so a failing inject is not tried again.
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
        // contextFromFragment can only be true after the wrapper exists, so passing this check
        // with a null host context returns the cached wrapper rather than building a new one.
        if (super.getContext() == null && !contextFromFragment) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public final @NonNull ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models for this fragment are created through its
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If the fragment is attached to activity A and later to activity B, the cached wrapper
        // still points at A, and this check fails instead of reusing it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        // Injection runs after the wrapper exists, using the component obtained from
        // generatedComponent.
        if (!injected) {
            injected = true;
            ((ReleaseCommentRepliesFragment_GeneratedInjector) generatedComponent()).inject((ReleaseCommentRepliesFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        createContextWrapper();
        if (!injected) {
            injected = true;
            ((ReleaseCommentRepliesFragment_GeneratedInjector) generatedComponent()).inject((ReleaseCommentRepliesFragment) this);
        }
    }

    @Override
    public final @NonNull LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a component-aware wrapper so that views inflated for this
        // fragment see that context, not the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from creating two managers.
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
