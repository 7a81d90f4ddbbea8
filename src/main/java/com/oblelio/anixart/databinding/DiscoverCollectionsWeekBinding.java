/*
 * Binds the discover_collections_week layout, a show-all text view and an Epoxy recycler view
 * under a LinearLayout root. Rather than breaking out of a labeled block, bind checks each view
 * right after its lookup and throws with that view's resource name, so the first missing view in
 * order ends the binding.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class DiscoverCollectionsWeekBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView collectionsWeekShowAll;

    @NonNull
    public final EpoxyRecyclerView collectionsWeekRecyclerView;

    public DiscoverCollectionsWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView collectionsWeekShowAll,
                                          @NonNull EpoxyRecyclerView collectionsWeekRecyclerView) {
        this.rootView = rootView;
        this.collectionsWeekShowAll = collectionsWeekShowAll;
        this.collectionsWeekRecyclerView = collectionsWeekRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverCollectionsWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverCollectionsWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root matching layout params;
        // addView then attaches it, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.discover_collections_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverCollectionsWeekBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before any lookup or resource access
        // runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The show-all text is looked up first, so if both views are absent the message names
        // collections_week_show_all.
        TextView collectionsWeekShowAll = ViewBindings.findChildViewById(rootView, R.id.collections_week_show_all);
        if (collectionsWeekShowAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.collections_week_show_all)));
        }
        EpoxyRecyclerView collectionsWeekRecyclerView = ViewBindings.findChildViewById(rootView, R.id.collections_week_recycler_view);
        if (collectionsWeekRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.collections_week_recycler_view)));
        }
        // Reached only with both views found; the cast throws if the root is not a LinearLayout.
        return new DiscoverCollectionsWeekBinding((LinearLayout) rootView, collectionsWeekShowAll, collectionsWeekRecyclerView);
    }
}
