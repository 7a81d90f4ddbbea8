/*
 * Binds the fragment_tab layout, whose RelativeLayout root holds a swipe-refresh container, an
 * included error layout and an Epoxy recycler view. inflate builds the view tree and hands its
 * root to bind. bind resolves the three children in order and throws if any of them is absent.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import com.oblelio.anixart.R;

public final class FragmentTabBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refresh;

    /**
     * This field is a nested binding built over the child view with id error, not a view itself.
     */
    @NonNull
    public final ErrorBinding error;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    public FragmentTabBinding(@NonNull RelativeLayout rootView,
            @NonNull SwipeRefreshLayout refresh,
            @NonNull ErrorBinding error,
            @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.error = error;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only supplies layout params; attaching
        // happens below and only on request.
        View root = inflater.inflate(R.layout.fragment_tab, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        missingId: {
            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.error;
            // The lookup returns a plain View because it is wrapped by ErrorBinding below rather
            // than stored directly.
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            // This line runs only after the error view is found, so ErrorBinding.bind is never
            // handed null here. Any exception it throws propagates before the recycler view is
            // checked.
            ErrorBinding error = ErrorBinding.bind(errorView);

            id = R.id.recycler_view;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new FragmentTabBinding((RelativeLayout) rootView, refresh, error, recyclerView);
        }
        // Reached only through a break, so id names the first of refresh, error and recycler_view
        // that was missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
