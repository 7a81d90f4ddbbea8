/*
 * Binds the discover_interesting layout, whose root is a LinearLayout, to fields for the root and
 * its Epoxy list. inflate creates the tree and hands it to bind. bind resolves
 * interesting_recycler_view and fails with a NullPointerException naming that ID if the layout
 * lacks it.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class DiscoverInterestingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Refers to the same LinearLayout as root; bind uses the root view for both.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EpoxyRecyclerView interestingRecyclerView;

    /**
     * Keeps the three views as passed; instances from bind always have all three set.
     */
    public DiscoverInterestingBinding(@NonNull LinearLayout root, @NonNull LinearLayout container, @NonNull EpoxyRecyclerView interestingRecyclerView) {
        this.root = root;
        this.container = container;
        this.interestingRecyclerView = interestingRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DiscoverInterestingBinding bind(@NonNull View rootView) {
        // A root of any other view type fails here with ClassCastException, before the recycler is
        // searched for.
        LinearLayout container = (LinearLayout)rootView;
        EpoxyRecyclerView interestingRecyclerView = ViewBindings.findChildViewById(rootView, R.id.interesting_recycler_view);
        if (interestingRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.interesting_recycler_view)));
        }

        return new DiscoverInterestingBinding((LinearLayout)rootView, container, interestingRecyclerView);
    }

    @NonNull
    public static DiscoverInterestingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverInterestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attachToRoot is false so the
        // view is not yet added.
        View root = inflater.inflate(R.layout.discover_interesting, parent, false);
        // A true flag with a null parent makes addView throw, so callers that attach must pass a
        // real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
