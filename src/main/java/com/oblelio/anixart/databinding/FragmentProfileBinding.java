/*
 * Gives typed access to the fragment_profile layout: a RelativeLayout root with a refresh
 * container, an Epoxy list, a progress bar, a nested error section and a search ImageView. Both
 * inflate overloads end in bind, which finds each child by id and throws a NullPointerException
 * naming the first id missing. The lookup order differs from the field order: the error section is
 * found and bound before the search button.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ErrorBinding error;

    /**
     * Bound from R.id.btnSearch, an id that does not match this field's name.
     */
    @NonNull
    public final ImageView searchButton;

    public FragmentProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull SwipeRefreshLayout refresh,
            @NonNull EpoxyRecyclerView recyclerView,
            @NonNull ProgressBar progressBar,
            @NonNull ErrorBinding error,
            @NonNull ImageView searchButton) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.error = error;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; adding to parent happens below and requires parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        missingId: {
            // The refresh container is checked first, so if it is absent it is reported ahead of
            // any other missing view.
            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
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
            // ErrorBinding.bind runs before the search button is checked, so an exception it
            // throws is raised even when btnSearch is also absent.
            ErrorBinding error = ErrorBinding.bind(errorView);

            id = R.id.btnSearch;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; any other type throws ClassCastException.
            return new FragmentProfileBinding((RelativeLayout) rootView, refresh, recyclerView, progressBar, error, searchButton);
        }
        // If only btnSearch is missing, id holds R.id.btnSearch here, so the message names
        // btnSearch rather than the searchButton field.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
