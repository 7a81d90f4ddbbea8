/*
 * Binds the item_related_compact layout to nine final fields: the LinearLayout root, a plain View
 * called selectedMarker, two image views and five text views. The inflate overloads create the
 * layout and pass its root to bind. bind resolves the eight children in a fixed order and stops at
 * the first one missing with a NullPointerException naming it.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemRelatedCompactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed only as View, so any widget carrying the selectedMarker id satisfies bind.
     */
    @NonNull
    public final View selectedMarker;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView selectedBadge;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView yearLabel;

    @NonNull
    public final TextView year;

    @NonNull
    public final TextView rating;

    /**
     * Stores references without checks. Only bind ensures each was found under the root.
     */
    public ItemRelatedCompactBinding(@NonNull LinearLayout rootView,
            @NonNull View selectedMarker,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatImageView selectedBadge,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView yearLabel,
            @NonNull TextView year,
            @NonNull TextView rating) {
        this.rootView = rootView;
        this.selectedMarker = selectedMarker;
        this.image = image;
        this.selectedBadge = selectedBadge;
        this.title = title;
        this.subtitle = subtitle;
        this.yearLabel = yearLabel;
        this.year = year;
        this.rating = rating;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRelatedCompactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRelatedCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false at the inflater so that the returned view is the layout root. A
        // true flag adds the root to parent afterwards and needs parent non-null.
        View root = inflater.inflate(R.layout.item_related_compact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRelatedCompactBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Order is selectedMarker, image, selectedBadge, title, subtitle, yearLabel, year, rating.
        // The first null breaks out with id still set, so a layout missing both year and rating is
        // reported as year.
        missingId: {
            id = R.id.selectedMarker;
            View selectedMarker = ViewBindings.findChildViewById(rootView, id);
            if (selectedMarker == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.selectedBadge;
            AppCompatImageView selectedBadge = ViewBindings.findChildViewById(rootView, id);
            if (selectedBadge == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.yearLabel;
            TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
            if (yearLabel == null) {
                break missingId;
            }

            id = R.id.year;
            TextView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            id = R.id.rating;
            TextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            // Reached only once all eight lookups succeed. Six arguments share the TextView or
            // image types, so their order must match the constructor exactly.
            return new ItemRelatedCompactBinding((LinearLayout) rootView, selectedMarker, image, selectedBadge, title, subtitle, yearLabel, year, rating);
        }
        // Converts the failed id to its resource name, giving the readable id entry, such as
        // id/yearLabel, in the exception message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
