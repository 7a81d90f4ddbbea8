/*
 * Binds the item_related_header layout: a LinearLayout root with an image container, an image
 * view, a title text view, a collapsible description and an expand button. The inflate overloads
 * build the layout and hand it to bind. bind finds five children in order and throws
 * NullPointerException naming the first one missing. The content field is not looked up, because
 * the constructor sets it to the root.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;
import com.oblelio.anixart.R;

public final class ItemRelatedHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView title;

    /**
     * Comes from the at.blogc expandable text view library, so the layout must use that class at
     * this id for the lookup to return it typed.
     */
    @NonNull
    public final ExpandableTextView description;

    @NonNull
    public final TextView expandButton;

    /** The root itself, which carries the id content. */
    @NonNull
    public final LinearLayout content;

    public ItemRelatedHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout imageContainer,
            @NonNull AppCompatImageView image,
            @NonNull TextView title,
            @NonNull ExpandableTextView description,
            @NonNull TextView expandButton) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.image = image;
        this.title = title;
        this.description = description;
        this.expandButton = expandButton;
        // content needs no lookup because it is the root. The lookup in bind searches below the
        // root, so it could not find the root itself.
        this.content = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRelatedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRelatedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the inflater returns the layout's root. The root is attached
        // by hand only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_related_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRelatedHeaderBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Five lookups, from imageContainer to expandButton. A null on any breaks to the throw
        // with id still naming it, for example description when only that view is absent.
        missingId: {
            id = R.id.imageContainer;
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.description;
            ExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.expandButton;
            TextView expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, both for the cast and because it is stored twice,
            // as rootView and as content.
            return new ItemRelatedHeaderBinding((LinearLayout) rootView, imageContainer, image, title, description, expandButton);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
