/*
 * Holds typed references to the views of the item_release layout: a LinearLayout root and thirteen
 * required children, so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only when all are found. The first id that finds no view ends the lookup
 * and is reported by name in a NullPointerException, so a partly bound object is never returned.
 * All fields are final and set once in the constructor, so a binding always reflects the tree it
 * was created from.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemReleaseBinding implements ViewBinding {
    /**
     * Root of the inflated row and the value getRoot returns. bind fills it by casting the given
     * view to LinearLayout, so a root of another type fails with ClassCastException, but only
     * after all child lookups have succeeded.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View marker;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView pinIcon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView announceLabel;

    @NonNull
    public final TextView releaseInfo;

    @NonNull
    public final TextView episodes;

    @NonNull
    public final TextView episodesSeparator;

    @NonNull
    public final TextView rating;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout watchStatusLayout;

    @NonNull
    public final TextView watchStatusText;

    @NonNull
    public final ImageButton actionButton;

    public ItemReleaseBinding(@NonNull LinearLayout rootView,
            @NonNull View marker,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatImageView pinIcon,
            @NonNull TextView title,
            @NonNull TextView announceLabel,
            @NonNull TextView releaseInfo,
            @NonNull TextView episodes,
            @NonNull TextView episodesSeparator,
            @NonNull TextView rating,
            @NonNull TextView description,
            @NonNull LinearLayout watchStatusLayout,
            @NonNull TextView watchStatusText,
            @NonNull ImageButton actionButton) {
        this.rootView = rootView;
        this.marker = marker;
        this.image = image;
        this.pinIcon = pinIcon;
        this.title = title;
        this.announceLabel = announceLabel;
        this.releaseInfo = releaseInfo;
        this.episodes = episodes;
        this.episodesSeparator = episodesSeparator;
        this.rating = rating;
        this.description = description;
        this.watchStatusLayout = watchStatusLayout;
        this.watchStatusText = watchStatusText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no LayoutParams from a container; a
        // container that later adds it without params falls back to its own defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams of the right type, and
        // attaching is always false here. Attachment is done by hand below, so bind receives the
        // row root rather than the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.item_release, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReleaseBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Each failed lookup breaks out of this block to the throw below. Reaching the return
        // means all thirteen were found. If both pinIcon and title are absent, only pinIcon is
        // named, because the search stops at the first miss.
        missingId: {
            id = R.id.marker;
            // findChildViewById returns null rather than throwing when the id is absent. Its
            // generic result type is taken from this local, so a view of another class with this
            // id fails here with ClassCastException.
            View marker = ViewBindings.findChildViewById(rootView, id);
            if (marker == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.pinIcon;
            AppCompatImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
            if (pinIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.announceLabel;
            TextView announceLabel = ViewBindings.findChildViewById(rootView, id);
            if (announceLabel == null) {
                break missingId;
            }

            id = R.id.releaseInfo;
            TextView releaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (releaseInfo == null) {
                break missingId;
            }

            id = R.id.episodes;
            TextView episodes = ViewBindings.findChildViewById(rootView, id);
            if (episodes == null) {
                break missingId;
            }

            id = R.id.episodesSeparator;
            TextView episodesSeparator = ViewBindings.findChildViewById(rootView, id);
            if (episodesSeparator == null) {
                break missingId;
            }

            id = R.id.rating;
            TextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.watchStatusLayout;
            LinearLayout watchStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (watchStatusLayout == null) {
                break missingId;
            }

            id = R.id.watchStatusText;
            TextView watchStatusText = ViewBindings.findChildViewById(rootView, id);
            if (watchStatusText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root cast comes after every child lookup, so a missing child is reported before
            // a wrong root type would be.
            return new ItemReleaseBinding((LinearLayout) rootView, marker, image, pinIcon, title, announceLabel, releaseInfo, episodes, episodesSeparator, rating, description, watchStatusLayout, watchStatusText, actionButton);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which makes
        // the message readable.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
