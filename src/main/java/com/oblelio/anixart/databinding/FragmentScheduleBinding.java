/*
 * Wraps the views of the schedule layout, with a RelativeLayout root, a back button, a nested
 * error view, a progress bar and an Epoxy recycler view. bind checks the required IDs in order and
 * delegates the error subtree to ErrorBinding.bind. It then builds the binding or throws naming
 * the first missing ID. The inflate overloads inflate the layout, optionally attach it, and bind
 * it.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;

public final class FragmentScheduleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton back;

    /**
     * A nested binding for the included error view rather than a raw View, giving typed access to
     * the widgets inside it.
     */
    @NonNull
    public final ErrorBinding error;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    public FragmentScheduleBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageButton imageButton, @NonNull ErrorBinding errorBinding, @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView epoxyRecyclerView) {
        this.rootView = relativeLayout;
        this.back = imageButton;
        this.error = errorBinding;
        this.progressBar = progressBar;
        this.recyclerView = epoxyRecyclerView;
    }

    @NonNull
    public static FragmentScheduleBinding bind(@NonNull View view) {
        // Each lookup first records its ID in id, so the throw at the end reports exactly the view
        // whose lookup came back null.
        int id = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
        // The app bar, container and search_linearLayout are checked only for presence; none is
        // stored in the binding.
        if (appBarLayout != null) {
            id = R.id.back;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.back);
            if (imageButton != null) {
                id = R.id.container;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.container);
                if (coordinatorLayout != null) {
                    id = R.id.error;
                    View errorView = ViewBindings.findChildViewById(view, R.id.error);
                    if (errorView != null) {
                        // Binds the included error subtree. A missing child inside it is reported
                        // by ErrorBinding.bind, not by this method.
                        ErrorBinding errorBinding = ErrorBinding.bind(errorView);
                        id = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                        if (progressBar != null) {
                            id = R.id.recycler_view;
                            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                            if (epoxyRecyclerView != null) {
                                id = R.id.search_linearLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.search_linearLayout);
                                if (linearLayout != null) {
                                    // The root is cast to RelativeLayout only here, after every
                                    // lookup has passed. A different root type throws
                                    // ClassCastException.
                                    return new FragmentScheduleBinding((RelativeLayout) view, imageButton, errorBinding, progressBar, epoxyRecyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if recycler_view is missing, id is R.id.recycler_view, and the message
        // gives its resource name in "package:id/recycler_view" form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentScheduleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentScheduleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated unattached but with layout params from viewGroup when one is given.
        View root = layoutInflater.inflate(R.layout.fragment_schedule, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the RelativeLayout root that bind cast from the inflated view.
        return this.rootView;
    }
}
