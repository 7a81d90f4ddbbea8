/*
 * Binds the article reposts list screen, whose RelativeLayout root holds a back button, a
 * pull-to-refresh layout around an Epoxy recycler view, a progress bar and an included error view.
 * inflate creates the tree and passes it to bind, which can also wrap a tree the caller already
 * has. bind requires nine IDs to be present and stores five results plus the root. The error view
 * is wrapped in its own ErrorBinding, so its children are reached through errorBinding rather than
 * directly.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;

public final class FragmentArticleRepostsBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageButton backButton;
    /**
     * Nested binding for the included error layout, built in bind from the view with ID
     * R.id.error.
     */
    public final ErrorBinding errorBinding;
    public final ProgressBar progressBar;
    public final EpoxyRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public FragmentArticleRepostsBinding(RelativeLayout rootView,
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

    public static FragmentArticleRepostsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment disabled, then calls addView itself when attachToParent is true; in
     * that case parent must not be null.
     */
    public static FragmentArticleRepostsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_article_reposts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentArticleRepostsBinding bind(View rootView) {
        int id;
        // Assigning each ID to id before its lookup means a break leaves id on the first missing
        // view, which the code after the block names in the exception.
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
            // Runs as soon as the error root is confirmed non-null and before the later lookups,
            // so the nested binding is already built even when a later ID turns out to be missing.
            ErrorBinding errorBinding = ErrorBinding.bind(error);

            // This layout uses the IDs progress_bar and recycler_view, while the suggestions
            // layout uses progressBar and recyclerView; renaming either ID in the XML must be
            // matched here.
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

            id = R.id.refresh;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The toolbar layout and the title below it are required, but neither is kept, so the
            // title text cannot be set through this binding.
            id = R.id.search_linearLayout;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast happens only after all nine lookups pass; a root of another type then
            // throws ClassCastException rather than the missing-view error.
            return new FragmentArticleRepostsBinding((RelativeLayout) rootView, backButton, errorBinding, progressBar,
                    recyclerView, refreshLayout);
        }
        // getResourceName yields the full package:type/entry name; for example, with R.id.refresh
        // absent but all earlier IDs present, the message ends with the full name of refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
