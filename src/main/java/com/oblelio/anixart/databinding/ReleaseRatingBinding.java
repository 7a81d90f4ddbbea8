/*
 * Binds the release_rating layout, a LinearLayout root holding five image views, star1 through
 * star5. inflate creates the view tree and then calls bind, which fetches the stars in ascending
 * order. bind constructs the binding only when all five are present. Otherwise it throws a
 * NullPointerException naming the lowest-numbered star that is missing, so a layout lacking star3
 * and star5 reports star3.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

/**
 * The stars are separate fields rather than an array, so code that fills a rating must address
 * each of star1 to star5 by name.
 */
public final class ReleaseRatingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView star1;

    @NonNull
    public final AppCompatImageView star2;

    @NonNull
    public final AppCompatImageView star3;

    @NonNull
    public final AppCompatImageView star4;

    @NonNull
    public final AppCompatImageView star5;

    public ReleaseRatingBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView star1,
            @NonNull AppCompatImageView star2,
            @NonNull AppCompatImageView star3,
            @NonNull AppCompatImageView star4,
            @NonNull AppCompatImageView star5) {
        this.rootView = rootView;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReleaseRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReleaseRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from the parent when one is given, but it is not attached
        // here. Attaching happens only in the branch below.
        View root = inflater.inflate(R.layout.release_rating, parent, false);
        // When attachToParent is true, parent must be non-null. The parent receives the root as
        // its last child through addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReleaseRatingBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // The block exits early at the first star that is not found, and id then names that star
        // for the message below.
        missingId: {
            id = R.id.star1;
            AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star2;
            AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star3;
            AppCompatImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star4;
            AppCompatImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            id = R.id.star5;
            AppCompatImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            // Reached only when all five stars were found. The cast fails with a
            // ClassCastException if the root is not a LinearLayout.
            return new ReleaseRatingBinding((LinearLayout) rootView, star1, star2, star3, star4, star5);
        }
        // getResourceName resolves the id through the root's Resources, so the message shows the
        // star's resource name rather than its integer value.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
