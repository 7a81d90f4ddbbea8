/*
 * Holds typed references to the views of the item_video_list layout, which has a LinearLayout
 * root, three image views, five text views and an image button. A caller either inflates the
 * layout through inflate, which passes the new view to bind, or calls bind on a view that is
 * already inflated. bind looks up each required id in a fixed order and builds the binding only
 * when all nine children are found. Otherwise it throws a NullPointerException that names the
 * first id it could not find.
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

/**
 * Every field is final and set once by the constructor, so the binding keeps pointing at the same
 * view objects for its whole life.
 */
public final class ItemVideoListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final AppCompatImageView poster;

    @NonNull
    public final AppCompatImageView durationIcon;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageButton secondaryButton;

    public ItemVideoListBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView thumbnail,
            @NonNull AppCompatImageView poster,
            @NonNull AppCompatImageView durationIcon,
            @NonNull TextView duration,
            @NonNull TextView label,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView description,
            @NonNull ImageButton secondaryButton) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.poster = poster;
        this.durationIcon = durationIcon;
        this.duration = duration;
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params taken from a parent and stays
        // detached. The caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are generated to match it.
        // Attaching is left to the next step, which is why the attach flag here is false.
        View root = inflater.inflate(R.layout.item_video_list, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly. The one-argument inflate always passes false, so it never reaches this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoListBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Each failed lookup breaks out of this block to the throw below, with id still holding
        // the failing id. Reaching the return means all nine lookups succeeded.
        missingId: {
            id = R.id.thumbnail;
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.poster;
            AppCompatImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }

            id = R.id.durationIcon;
            AppCompatImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
            if (durationIcon == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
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

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            ImageButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. A root of another type fails here
            // with a ClassCastException, even when all children were found.
            return new ItemVideoListBinding((LinearLayout) rootView, thumbnail, poster, durationIcon, duration, label, title, subtitle, description, secondaryButton);
        }
        // getResourceName turns the integer id into its resource name, so the message reads as a
        // name, not a number. For example, if thumbnail and poster exist but durationIcon does
        // not, the message names durationIcon.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
