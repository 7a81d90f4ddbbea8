/*
 * Binds the fragment_filtered layout, whose root is a CoordinatorLayout: back and edit buttons, a
 * nested error binding, a progress bar and an EpoxyRecyclerView. inflate builds the tree from
 * R.layout.fragment_filtered and calls bind. bind checks nine IDs in order and either constructs
 * the binding or throws with the name of the first missing one.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

/**
 * Holds only what the constructor receives. Several views that bind requires, such as the app bar
 * and the filter icon, have no field here.
 */
public final class FragmentFilteredBinding implements ViewBinding {
    public final CoordinatorLayout root;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button editButton;
    /**
     * Made by ErrorBinding.bind from the view with ID error, so the error layout's inner views are
     * reached through this nested binding.
     */
    @NonNull
    public final ErrorBinding errorBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final EpoxyRecyclerView recyclerView;

    public FragmentFilteredBinding(
            @NonNull CoordinatorLayout root,
            @NonNull ImageButton backButton,
            @NonNull Button editButton,
            @NonNull ErrorBinding errorBinding,
            @NonNull ProgressBar progressBar,
            @NonNull EpoxyRecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.editButton = editButton;
        this.errorBinding = errorBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFilteredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand. A null parent with
     * attachToParent true throws at addView before any binding happens.
     */
    @NonNull
    public static FragmentFilteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_filtered, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step assigns id before its lookup, so a break leaves id naming the view that was not
     * found. A root without the filter ImageView fails even though it has no field here.
     */
    @NonNull
    public static FragmentFilteredBinding bind(@NonNull View rootView) {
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

            id = R.id.edit;
            Button edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            // The error view is null-checked before ErrorBinding.bind sees it. Failures inside
            // that nested bind are not caught here.
            id = R.id.error;
            View error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            ErrorBinding errorBinding = ErrorBinding.bind(error);

            id = R.id.filter;
            ImageView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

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

            id = R.id.resultLayout;
            RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.search_linearLayout;
            LinearLayout searchLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLinearLayout == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed. A wrong root type surfaces as
            // ClassCastException only when no ID was missing.
            return new FragmentFilteredBinding((CoordinatorLayout) rootView, back, edit, errorBinding, progressBar,
                    recyclerView);
        }
        // The message comes from the last ID assigned before the break: for example, the name of
        // the recycler_view ID when the list view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
