/*
 * Binds the discover_recommendations layout: a LinearLayout root holding a "more" button, an
 * empty-state layout, a show-all label and an Epoxy list. bind looks up its required child IDs one
 * after another and throws a NullPointerException naming the first one it cannot find. A layout
 * lacking any of them therefore cannot be bound. Both inflate overloads finish in bind, so freshly
 * inflated views pass the same checks.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class DiscoverRecommendationsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Button recommendationsMoreButton;
    @NonNull
    public final LinearLayout noRecommendationsLayout;
    @NonNull
    public final TextView recommendationShowAll;
    /**
     * The same object as root; bind casts the root view once for each field.
     */
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final EpoxyRecyclerView recommendationsRecyclerView;

    /**
     * Assigns every view as given; bind is the usual caller and has already checked each one for
     * null.
     */
    public DiscoverRecommendationsBinding(@NonNull LinearLayout root, @NonNull Button recommendationsMoreButton, @NonNull LinearLayout noRecommendationsLayout, @NonNull TextView recommendationShowAll, @NonNull LinearLayout content, @NonNull EpoxyRecyclerView recommendationsRecyclerView) {
        this.root = root;
        this.recommendationsMoreButton = recommendationsMoreButton;
        this.noRecommendationsLayout = noRecommendationsLayout;
        this.recommendationShowAll = recommendationShowAll;
        this.content = content;
        this.recommendationsRecyclerView = recommendationsRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Lookups run in this order: btn_recommendations_more, no_recommendations_layout,
     * recommendation_desc, recommendation_show_all, recommendation_title,
     * recommendations_recycler_view. Only the first missing ID is reported; for example, if both
     * the title and the list are absent, the exception names recommendation_title.
     */
    @NonNull
    public static DiscoverRecommendationsBinding bind(@NonNull View rootView) {
        Button recommendationsMoreButton = ViewBindings.findChildViewById(rootView, R.id.btn_recommendations_more);
        if (recommendationsMoreButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_recommendations_more)));
        }

        LinearLayout noRecommendationsLayout = ViewBindings.findChildViewById(rootView, R.id.no_recommendations_layout);
        if (noRecommendationsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.no_recommendations_layout)));
        }

        TextView recommendationDesc = ViewBindings.findChildViewById(rootView, R.id.recommendation_desc);
        if (recommendationDesc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recommendation_desc)));
        }

        TextView recommendationShowAll = ViewBindings.findChildViewById(rootView, R.id.recommendation_show_all);
        if (recommendationShowAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recommendation_show_all)));
        }

        TextView recommendationTitle = ViewBindings.findChildViewById(rootView, R.id.recommendation_title);
        if (recommendationTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recommendation_title)));
        }

        // The root is cast only after the earlier lookups succeed, so a missing child is reported
        // before a wrong root type causes a ClassCastException.
        LinearLayout content = (LinearLayout)rootView;
        EpoxyRecyclerView recommendationsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recommendations_recycler_view);
        if (recommendationsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recommendations_recycler_view)));
        }

        return new DiscoverRecommendationsBinding((LinearLayout)rootView, recommendationsMoreButton, noRecommendationsLayout, recommendationShowAll, content, recommendationsRecyclerView);
    }

    @NonNull
    public static DiscoverRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the inflater can still size the root from the
        // parent's layout params.
        View root = inflater.inflate(R.layout.discover_recommendations, parent, false);
        // Attaching is done here by hand; a true flag requires a non-null parent or addView
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
