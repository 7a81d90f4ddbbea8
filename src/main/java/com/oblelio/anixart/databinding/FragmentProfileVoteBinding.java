/*
 * Inflates or wraps the fragment_profile_vote layout and exposes its back button, refresh
 * container, Epoxy list, progress bar and nested error binding as final fields. Each inflate
 * overload ends in bind. bind searches for each required child in a fixed order and either builds
 * the binding or throws, naming the first id it could not find. The refresh container is stored as
 * swipeRefreshLayout, but it is found under the id refresh.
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

public final class FragmentProfileVoteBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ErrorBinding error;

    public FragmentProfileVoteBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton back,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull EpoxyRecyclerView recyclerView,
            @NonNull ProgressBar progressBar,
            @NonNull ErrorBinding error) {
        this.rootView = rootView;
        this.back = back;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.error = error;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root for bind, with parent used
        // only for layout parameters.
        View root = inflater.inflate(R.layout.fragment_profile_vote, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        // Attaching comes first, so a failing bind leaves the view added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileVoteBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // A failed lookup breaks out with id still set to that view's id. Example: with refresh
        // absent, back is found, id is R.id.refresh at the break, the three later views are never
        // searched, and the message names refresh.
        missingId: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // The id is refresh even though the field is swipeRefreshLayout, so the layout must
            // use that id.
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

            id = R.id.error;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            ErrorBinding error = ErrorBinding.bind(errorView);

            // A layout root that is not a RelativeLayout throws ClassCastException here.
            return new FragmentProfileVoteBinding((RelativeLayout) rootView, back, swipeRefreshLayout, recyclerView, progressBar, error);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
