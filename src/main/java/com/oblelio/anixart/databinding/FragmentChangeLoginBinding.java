/*
 * Binds the change-login screen layout to typed view references. inflate builds the view tree and
 * hands it to bind, which looks up each required child by ID and keeps the ones the screen works
 * with in final fields. Callers use one inflate overload, or call bind on a view they inflated
 * themselves, and then read the fields or getRoot. If any required child is absent, binding stops
 * with a NullPointerException naming that ID, so the layout file and this class must agree on
 * every ID.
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

public final class FragmentChangeLoginBinding implements ViewBinding {

    /**
     * Top of the inflated tree; bind casts the given view to RelativeLayout, so the layout's
     * outermost element has to be one.
     */
    public final RelativeLayout root;

    public final ImageButton back;

    public final ErrorBinding error;

    public final ProgressBar progressBar;

    public final EpoxyRecyclerView recyclerView;

    public final SwipeRefreshLayout refresh;

    public FragmentChangeLoginBinding(RelativeLayout rootView, ImageButton back, ErrorBinding error, ProgressBar progressBar, EpoxyRecyclerView recyclerView, SwipeRefreshLayout refresh) {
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
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static FragmentChangeLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so the root gets layout params that suit that
     * container, and attaching happens separately afterwards. When attachToParent is true, parent
     * must not be null, because addView is called on it.
     */
    public static FragmentChangeLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in a fixed order and sets id before each lookup, so on failure id still
     * names the view that was not found. For example, if back is absent the nested checks fall
     * through with id equal to R.id.back. The app bar, container and search layout are also
     * required for binding to succeed.
     */
    public static FragmentChangeLoginBinding bind(View rootView) {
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
                        // The error child is its own included layout, so it is wrapped in its own
                        // binding rather than kept as a plain view.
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
                                        return new FragmentChangeLoginBinding((RelativeLayout) rootView, back, errorBinding, progressBar, recyclerView, refresh);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null; getResourceName turns the last assigned id
        // into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
