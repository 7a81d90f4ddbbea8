/*
 * Adds dependency injection to the release comments list fragment. Attaching creates and caches a
 * context wrapper for this fragment, then injects it once via
 * ReleaseCommentsFragment_GeneratedInjector, using a component manager built lazily under a lock.
 * The view-model factory and the layout inflater are both routed through that same fragment
 * component, and getContext exposes the wrapper only once there is a host context.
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
import com.oblelio.anixart.database.entity.comment.Commentable;
import com.oblelio.anixart.presentation.main.comments.CommentsPresenter;
import com.oblelio.anixart.presentation.main.comments.CommentsView;
import com.oblelio.anixart.ui.fragment.main.comments.CommentsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The four type parameters are only passed on to CommentsFragment; the inject calls rely on the
 * runtime type being ReleaseCommentsFragment.
 */
public abstract class Hilt_ReleaseCommentsFragment<T extends CommentsPresenter<?, U, V, W>, U extends Commentable, V extends Comment<?>, W extends CommentsView<V>> extends CommentsFragment<T, U, V, W> implements GeneratedComponentManager<Object> {
    /**
     * Lazily built and never reset here, so it is tied to the first host it was created for.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the fragment context flag at the same moment the wrapper is built, and never
     * changed afterwards.
     */
    public boolean contextFromFragment;
    /**
     * Volatile so the first, unlocked check in generatedComponent is reliable across threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object used only while creating componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * One injection per instance: both onAttach overloads test and set it, so whichever runs first
     * injects.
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
        // Example: before attach, super.getContext() is null and contextFromFragment is false, so
        // this returns null; after attach, it returns the wrapper.
        if (super.getContext() == null && !contextFromFragment) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public final @NonNull ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so that view models can get their dependencies from this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper cached for one activity must not be reused for another, so attaching to a
        // different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        // Injection waits until the wrapper exists, and then happens once through the fragment's
        // component.
        if (!injected) {
            injected = true;
            ((ReleaseCommentsFragment_GeneratedInjector) generatedComponent()).inject((ReleaseCommentsFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        createContextWrapper();
        if (!injected) {
            injected = true;
            ((ReleaseCommentsFragment_GeneratedInjector) generatedComponent()).inject((ReleaseCommentsFragment) this);
        }
    }

    @Override
    public final @NonNull LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context lets views inflated here reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps creation to one manager without taking the lock on every
        // call.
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
