/*
 * Binds the item_release_vote_compact layout: a LinearLayout root with six required children,
 * namely a poster image, title and time text, a RatingBar, and a rating LinearLayout with its
 * text. inflate builds the tree and calls bind, which finds each child by id in turn and returns a
 * binding only when all six exist. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemSyvaVexCompactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView poster;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView time;

    /**
     * Both ratingBar and ratingView, declared next, are required separate views, and bind fails if
     * either is absent.
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final LinearLayout ratingView;

    @NonNull
    public final TextView ratingText;

    /**
     * Public; it stores the root and six children without checks. title, time and ratingText are
     * all TextViews, so swapped arguments would compile.
     */
    public ItemSyvaVexCompactBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView poster,
            @NonNull TextView title,
            @NonNull TextView time,
            @NonNull RatingBar ratingBar,
            @NonNull LinearLayout ratingView,
            @NonNull TextView ratingText) {
        this.rootView = rootView;
        this.poster = poster;
        this.title = title;
        this.time = time;
        this.ratingBar = ratingBar;
        this.ratingView = ratingView;
        this.ratingText = ratingText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSyvaVexCompactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the root without container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSyvaVexCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false during inflation, so bind receives the item root; the parent only
        // shapes the LayoutParams.
        View root = inflater.inflate(R.layout.item_release_vote_compact, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSyvaVexCompactBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // The search stops at the first miss. If time is absent, poster and title are found, the
        // block exits at time, and the three later ids are not searched.
        missingId: {
            id = R.id.poster;
            AppCompatImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // A RatingBar subclass with this id still binds, while any other class fails here with
            // ClassCastException.
            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingView;
            LinearLayout ratingView = ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) {
                break missingId;
            }

            id = R.id.ratingText;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            // Only reached once all six children exist. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ItemSyvaVexCompactBinding((LinearLayout) rootView, poster, title, time, ratingBar, ratingView, ratingText);
        }
        // The thrown message names the first missing view by its full resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
