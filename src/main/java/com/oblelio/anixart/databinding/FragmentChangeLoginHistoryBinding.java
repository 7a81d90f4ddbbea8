/*
 * Binds the change-login-history screen layout to typed references for its back button, error
 * block, progress bar, list and pull-to-refresh container. Either inflate overload inflates the
 * layout and delegates to bind. bind walks the required child IDs one by one and builds the
 * binding only when every one is found. Any absent ID aborts with a NullPointerException whose
 * message carries that ID's resource name.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;

public final class FragmentChangeLoginHistoryBinding implements ViewBinding {

    /**
     * Same view as getRoot returns; bind casts the incoming view to RelativeLayout, so any other
     * root type fails with a ClassCastException.
     */
    public final RelativeLayout root;

    public final ImageButton back;

    public final ErrorBinding error;

    public final ProgressBar progressBar;

    public final EpoxyRecyclerView recyclerView;

    public final SwipeRefreshLayout refresh;

    public FragmentChangeLoginHistoryBinding(RelativeLayout rootView, ImageButton back, ErrorBinding error, ProgressBar progressBar, EpoxyRecyclerView recyclerView, SwipeRefreshLayout refresh) {
        this.root = rootView;
        this.back = back;
        this.error = error;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Convenience overload: the root is detached and has no container-derived layout params.
     */
    public static FragmentChangeLoginHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call; the optional addView afterwards does the
     * attaching, and it needs a non-null parent.
     */
    public static FragmentChangeLoginHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_login_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each nested check guards the next lookup, so the order of IDs here decides which missing
     * view gets reported. appbar is checked first: a layout lacking both appbar and back reports
     * appbar. The app bar, container and search_linearLayout must all exist even though the
     * binding holds only six references.
     */
    public static FragmentChangeLoginHistoryBinding bind(View rootView) {
        int id = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appbar != null) {
            id = R.id.back;
            ImageButton back = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                id = R.id.container;
                CoordinatorLayout container = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = R.id.error;
                    View error = ViewBindings.findChildViewById(rootView, id);
                    if (error != null) {
                        // Converts the included error layout into its binding before the remaining
                        // lookups run.
                        ErrorBinding errorBinding = ErrorBinding.bind(error);
                        id = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.recycler_view;
                            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.refresh;
                                SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                if (refresh != null) {
                                    id = R.id.search_linearLayout;
                                    LinearLayout searchLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (searchLinearLayout != null) {
                                        return new FragmentChangeLoginHistoryBinding((RelativeLayout) rootView, back, errorBinding, progressBar, recyclerView, refresh);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Uses the id left over from the failed check; for example, a missing refresh view leaves
        // id at R.id.refresh, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
