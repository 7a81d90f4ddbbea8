/*
 * Binds the article suggestions screen, whose LinearLayout root holds an app bar, a refreshable
 * Epoxy list, a progress bar and an included error view. inflate creates the view tree and then
 * calls bind, and bind can also wrap an existing tree. bind requires ten IDs to be present but
 * keeps only the back button, the error binding, the progress bar, the recycler view and the
 * refresh layout. The app bar, container, toolbar layouts and title are checked for presence only.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;

public final class FragmentArticleSuggestionsBinding implements ViewBinding {
    /**
     * Top element of the layout; bind casts the passed view to LinearLayout in its final step.
     */
    public final LinearLayout rootView;

    public final ImageButton backButton;
    /**
     * Wraps the included error layout; it is built from the view with ID R.id.error once that view
     * is found.
     */
    public final ErrorBinding errorBinding;
    public final ProgressBar progressBar;
    public final EpoxyRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public FragmentArticleSuggestionsBinding(LinearLayout rootView,
            ImageButton backButton,
            ErrorBinding errorBinding,
            ProgressBar progressBar,
            EpoxyRecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.errorBinding = errorBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentArticleSuggestionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the root is added to parent explicitly after inflation, so parent
     * must be non-null in that case.
     */
    public static FragmentArticleSuggestionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_article_suggestions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentArticleSuggestionsBinding bind(View rootView) {
        int id;
        // Because id is set just before each lookup, breaking out leaves it on the first missing
        // view in lookup order, and that is the one reported below.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.container;
            CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.error;
            View error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            // Built before the remaining lookups, so it exists even if a later ID check fails and
            // the method then throws.
            ErrorBinding errorBinding = ErrorBinding.bind(error);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Two separate views are required here, the LinearLayout at search_linearLayout and
            // the Toolbar at R.id.toolbar; both locals are discarded after the check.
            id = R.id.search_linearLayout;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
            if (toolbar2 == null) {
                break missingId;
            }

            // The title uses the ID tvTitle, unlike R.id.title in the reposts layout, and it is
            // not stored.
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast comes after every lookup has succeeded, so a root of another type throws
            // ClassCastException, not the missing-view error.
            return new FragmentArticleSuggestionsBinding((LinearLayout) rootView, backButton, errorBinding,
                    progressBar,
                    recyclerView, refreshLayout);
        }
        // Only the first missing ID is reported; if both R.id.appbar and R.id.toolbar were absent,
        // the message would name appbar, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
