/*
 * Binds the item_search_related layout to typed fields: a LinearLayout root, three image views,
 * two text views and an inner LinearLayout. inflate builds the tree and calls bind. bind finds the
 * six children by id in declaration order and passes them, with the cast root, to the constructor.
 * Any child that cannot be found stops the lookup, and its resource name goes into a
 * NullPointerException, so no binding with null fields is returned.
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

public final class ItemSearchRelatedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView banner;

    @NonNull
    public final AppCompatImageView cover;

    @NonNull
    public final AppCompatImageView poster;

    /**
     * Bound from R.id.t3; like t4 below, it is a required TextView.
     */
    @NonNull
    public final TextView t3;

    @NonNull
    public final TextView t4;

    /**
     * A LinearLayout found inside the root and held separately from rootView.
     */
    @NonNull
    public final LinearLayout release;

    /**
     * Public; it stores the six children and the root without checks. The three image views share
     * a type, so swapped arguments would compile.
     */
    public ItemSearchRelatedBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView banner,
            @NonNull AppCompatImageView cover,
            @NonNull AppCompatImageView poster,
            @NonNull TextView t3,
            @NonNull TextView t4,
            @NonNull LinearLayout release) {
        this.rootView = rootView;
        this.banner = banner;
        this.cover = cover;
        this.poster = poster;
        this.t3 = t3;
        this.t4 = t4;
        this.release = release;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so bind always gets this item's root; the parent, if any,
        // only shapes the LayoutParams.
        View root = inflater.inflate(R.layout.item_search_related, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRelatedBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Lookups stop at the first miss. If cover is missing, the block exits right after banner
        // is found, the message names cover, and poster and later ids are never searched.
        missingId: {
            id = R.id.banner;
            AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.cover;
            AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.poster;
            AppCompatImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }

            id = R.id.t3;
            TextView t3 = ViewBindings.findChildViewById(rootView, id);
            if (t3 == null) {
                break missingId;
            }

            id = R.id.t4;
            TextView t4 = ViewBindings.findChildViewById(rootView, id);
            if (t4 == null) {
                break missingId;
            }

            id = R.id.release;
            LinearLayout release = ViewBindings.findChildViewById(rootView, id);
            if (release == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root cast can still throw
            // ClassCastException.
            return new ItemSearchRelatedBinding((LinearLayout) rootView, banner, cover, poster, t3, t4, release);
        }
        // Resolves the failing id to its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
