/*
 * Holds typed references to the views of the fragment_channel_mutes layout: a RelativeLayout root
 * with an add button, a swipe-to-refresh container, an Epoxy list, a progress bar and a nested
 * error section wrapped in ErrorBinding. Callers either inflate the layout through inflate, which
 * always ends in bind, or pass an already inflated root straight to bind. bind finds every child
 * by id and throws a NullPointerException naming the first id it cannot find, so an instance built
 * by bind never holds a null view.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class FragmentChannelMutesBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton addButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Wraps the view found under R.id.error; its inner views are resolved by ErrorBinding.bind.
     */
    @NonNull
    public final ErrorBinding errorBinding;

    public FragmentChannelMutesBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton addButton,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull EpoxyRecyclerView recyclerView,
            @NonNull ProgressBar progressBar,
            @NonNull ErrorBinding errorBinding) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.errorBinding = errorBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChannelMutesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChannelMutesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view; attaching is a separate step below, done only when asked.
        View root = inflater.inflate(R.layout.fragment_channel_mutes, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChannelMutesBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        missingId: {
            id = R.id.addButton;
            ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.refresh;
            // findChildViewById searches the root's descendants and returns null when none carries
            // the id, which triggers the break.
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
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

            id = R.id.error;
            View errorBindingView = ViewBindings.findChildViewById(rootView, id);
            if (errorBindingView == null) {
                break missingId;
            }
            // An exception thrown by ErrorBinding.bind leaves this method before the outer binding
            // is created.
            ErrorBinding errorBinding = ErrorBinding.bind(errorBindingView);

            // The cast requires the passed root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new FragmentChannelMutesBinding((RelativeLayout) rootView, addButton, swipeRefresh, recyclerView, progressBar, errorBinding);
        }
        // Reached only through a break, with id still set to the first missing view; if both
        // R.id.refresh and R.id.error are absent, the message names refresh because the search
        // stops there.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
