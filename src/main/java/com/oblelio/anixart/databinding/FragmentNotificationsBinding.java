/*
 * Binds the fragment_notifications layout under a CoordinatorLayout root: back, delete and
 * settings buttons, a nested error binding, a progress bar, an EpoxyRecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads build the tree and pass it to bind. bind checks nine
 * IDs in a fixed order and either builds the binding or throws with the name of the first missing
 * one.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;

/**
 * Fields are set once by the constructor. Of the three ImageButton fields, back, delete and
 * settings come from their matching IDs.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton deleteButton;
    /**
     * Made by ErrorBinding.bind from the view with ID error, so the views inside the error layout
     * are reached through it.
     */
    @NonNull
    public final ErrorBinding errorBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ImageButton settingsButton;

    public FragmentNotificationsBinding(
            @NonNull CoordinatorLayout root,
            @NonNull ImageButton backButton,
            @NonNull ImageButton deleteButton,
            @NonNull ErrorBinding errorBinding,
            @NonNull ProgressBar progressBar,
            @NonNull EpoxyRecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ImageButton settingsButton) {
        this.root = root;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.errorBinding = errorBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.settingsButton = settingsButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater. It must be non-null when
     * attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step assigns id before its lookup. After a break, the code below the block names
     * exactly the view that was not found.
     */
    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.appbar;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // The cast happens after only two lookups. A root that is not a CoordinatorLayout
            // fails here with ClassCastException before delete, error and the later IDs are
            // checked.
            CoordinatorLayout root = (CoordinatorLayout) rootView;

            id = R.id.delete;
            ImageButton delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.error;
            View error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            // Runs only once the error view is known to be non-null, so ErrorBinding.bind never
            // receives null from here.
            ErrorBinding errorBinding = ErrorBinding.bind(error);

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The SwipeRefreshLayout with ID refresh becomes refreshLayout.
            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // Required for bind to succeed, although the constructor call has no argument for it.
            id = R.id.search_linearLayout;
            LinearLayout searchLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLinearLayout == null) {
                break missingId;
            }

            id = R.id.settings;
            ImageButton settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            // Three arguments are ImageButtons, so their order must match the constructor's back,
            // delete, settings order. Swapping them would compile and silently bind the wrong
            // buttons.
            return new FragmentNotificationsBinding(root, back, delete, errorBinding, progressBar, recyclerView, refresh,
                    settings);
        }
        // The name is that of the last ID assigned, for example the settings ID when settings is
        // the only view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
