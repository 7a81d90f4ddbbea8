/*
 * Exposes the views of the fragment_feed_tab layout: a RelativeLayout root containing a
 * pull-to-refresh container, an Epoxy list, a progress bar, two LinearLayout strips each with a
 * MaterialButton, and a nested error section wrapped in ErrorBinding. inflate creates the views
 * and always hands them to bind. bind searches for eight ids in a fixed order and throws a
 * NullPointerException naming the first one not found. Callers reach every part of the screen
 * through these final fields once bind succeeds; the class keeps no other state.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class FragmentFeedTabBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Filled from the view with id R.id.refresh.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Each strip and its button are looked up separately by id among all descendants, so the
     * button need not be a direct child of its strip.
     */
    @NonNull
    public final LinearLayout updateAvailableLayout;

    @NonNull
    public final MaterialButton updateAvailableButton;

    @NonNull
    public final LinearLayout continueLayout;

    @NonNull
    public final MaterialButton continueButton;

    /**
     * Wraps the view under R.id.error; ErrorBinding resolves the views inside it.
     */
    @NonNull
    public final ErrorBinding error;

    public FragmentFeedTabBinding(@NonNull RelativeLayout rootView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull EpoxyRecyclerView recyclerView,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout updateAvailableLayout,
            @NonNull MaterialButton updateAvailableButton,
            @NonNull LinearLayout continueLayout,
            @NonNull MaterialButton continueButton,
            @NonNull ErrorBinding error) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.updateAvailableLayout = updateAvailableLayout;
        this.updateAvailableButton = updateAvailableButton;
        this.continueLayout = continueLayout;
        this.continueButton = continueButton;
        this.error = error;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater only takes layout params from parent; adding to
        // parent is done below and needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_feed_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedTabBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Lookups run in declaration order; the first null breaks out to the throw and skips the
        // rest.
        missingId: {
            id = R.id.refresh;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.updateAvailableLayout;
            // findChildViewById returns null when no descendant has the id, and that null is what
            // triggers the break.
            LinearLayout updateAvailableLayout = ViewBindings.findChildViewById(rootView, id);
            if (updateAvailableLayout == null) {
                break missingId;
            }

            id = R.id.updateAvailableButton;
            MaterialButton updateAvailableButton = ViewBindings.findChildViewById(rootView, id);
            if (updateAvailableButton == null) {
                break missingId;
            }

            id = R.id.continueLayout;
            LinearLayout continueLayout = ViewBindings.findChildViewById(rootView, id);
            if (continueLayout == null) {
                break missingId;
            }

            id = R.id.continueButton;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.error;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            // An exception thrown by ErrorBinding.bind leaves this method before the outer binding
            // is created.
            ErrorBinding error = ErrorBinding.bind(errorView);

            // The cast needs a RelativeLayout root; any other type throws ClassCastException.
            return new FragmentFeedTabBinding((RelativeLayout) rootView, swipeRefreshLayout, recyclerView, progressBar, updateAvailableLayout, updateAvailableButton, continueLayout, continueButton, error);
        }
        // For instance, with updateAvailableButton and continueButton both absent, the message
        // names updateAvailableButton, because it is the first of the two that is tried.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
