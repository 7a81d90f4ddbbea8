/*
 * Binds the discover_discussing layout to typed fields so callers can reach its list without
 * looking it up by ID each time. Each inflate overload builds the view tree and passes it to bind.
 * bind resolves the recycler by ID and throws a NullPointerException naming the resource if it is
 * absent.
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

public final class DiscoverDiscussingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Holds the same LinearLayout object as root, because bind passes the root view for both
     * parameters.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EpoxyRecyclerView discussingRecyclerView;

    /**
     * Stores the views exactly as given; bind and inflate are the usual source of instances, and
     * they never pass a null view.
     */
    public DiscoverDiscussingBinding(@NonNull LinearLayout root, @NonNull LinearLayout container, @NonNull EpoxyRecyclerView discussingRecyclerView) {
        this.root = root;
        this.container = container;
        this.discussingRecyclerView = discussingRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DiscoverDiscussingBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's root is not a LinearLayout, before any child
        // lookup runs.
        LinearLayout container = (LinearLayout)rootView;
        EpoxyRecyclerView discussingRecyclerView = ViewBindings.findChildViewById(rootView, R.id.discussing_recycler_view);
        if (discussingRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.discussing_recycler_view)));
        }

        return new DiscoverDiscussingBinding((LinearLayout)rootView, container, discussingRecyclerView);
    }

    @NonNull
    public static DiscoverDiscussingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverDiscussingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater derive layout params from
        // it without adding the view; any attaching happens just below.
        View root = inflater.inflate(R.layout.discover_discussing, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws; the one-argument
        // overload always passes false, so it is unaffected.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
