/*
 * Binds the item_collection_header layout: a LinearLayout root with three text views and three
 * MaterialButtons. inflate builds the view tree and passes the root to bind. bind checks the six
 * children in order and either throws, naming the first missing id, or builds the binding. The
 * fields are final, so a binding always refers to the views it was built with.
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

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class ItemCollectionHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView dateMore;

    @NonNull
    public final TextView lastUpdateDate;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton menuButton;

    @NonNull
    public final MaterialButton lastButton;

    /**
     * Stores the six views as passed; only bind confirms they are present before calling this.
     */
    public ItemCollectionHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView description,
            @NonNull TextView dateMore,
            @NonNull TextView lastUpdateDate,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton menuButton,
            @NonNull MaterialButton lastButton) {
        this.rootView = rootView;
        this.description = description;
        this.dateMore = dateMore;
        this.lastUpdateDate = lastUpdateDate;
        this.firstButton = firstButton;
        this.menuButton = menuButton;
        this.lastButton = lastButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no layout params come from a container and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attach is false here, parent affects only layout params; the explicit addView
        // below attaches when asked.
        View root = inflater.inflate(R.layout.item_collection_header, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectionHeaderBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Lookups run description, dateMore, lastUpdateDate, firstButton, menuButton, lastButton.
        // For example, with menuButton and lastButton both absent, the message names menuButton.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.dateMore;
            TextView dateMore = ViewBindings.findChildViewById(rootView, id);
            if (dateMore == null) {
                break missingId;
            }

            id = R.id.lastUpdateDate;
            TextView lastUpdateDate = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdateDate == null) {
                break missingId;
            }

            id = R.id.firstButton;
            // A view of another class at this id throws ClassCastException on assignment, not the
            // missing-view exception.
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.menuButton;
            MaterialButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.lastButton;
            MaterialButton lastButton = ViewBindings.findChildViewById(rootView, id);
            if (lastButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The arguments follow the constructor's parameter
            // order.
            return new ItemCollectionHeaderBinding((LinearLayout) rootView, description, dateMore, lastUpdateDate,
                    firstButton, menuButton, lastButton);
        }
        // Reached only by a break; id names the first child whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
