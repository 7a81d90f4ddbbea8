/*
 * Binds the item_collection_compact layout: a LinearLayout root holding a title, an image, two
 * count texts, a favorite icon and a badge. inflate creates the tree and passes the root to bind.
 * bind resolves each of the six children in order and throws, naming the id, at the first one
 * absent. Every field is set once and never reassigned.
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

public final class ItemCollectionCompactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView itemCountText;

    @NonNull
    public final TextView releaseCountText;

    @NonNull
    public final AppCompatImageView favoriteIcon;

    @NonNull
    public final AppCompatImageView badge;

    /**
     * Views are stored as given; bind is the path that verifies each one was found before calling
     * this.
     */
    public ItemCollectionCompactBinding(@NonNull LinearLayout rootView,
            @NonNull TextView title,
            @NonNull AppCompatImageView image,
            @NonNull TextView itemCountText,
            @NonNull TextView releaseCountText,
            @NonNull AppCompatImageView favoriteIcon,
            @NonNull AppCompatImageView badge) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
        this.itemCountText = itemCountText;
        this.releaseCountText = releaseCountText;
        this.favoriteIcon = favoriteIcon;
        this.badge = badge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionCompactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params because attach is passed as false.
        View root = inflater.inflate(R.layout.item_collection_compact, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; null here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectionCompactBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Lookup order is title, image, itemCountText, releaseCountText, favoriteIcon, badge. If
        // image and badge were both absent, the break at image means the message names image.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.itemCountText;
            TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
            if (itemCountText == null) {
                break missingId;
            }

            id = R.id.releaseCountText;
            TextView releaseCountText = ViewBindings.findChildViewById(rootView, id);
            if (releaseCountText == null) {
                break missingId;
            }

            id = R.id.favoriteIcon;
            AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = R.id.badge;
            // A view found under this id that is not an AppCompatImageView throws
            // ClassCastException on assignment instead of breaking out.
            AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemCollectionCompactBinding((LinearLayout) rootView, title, image, itemCountText, releaseCountText, favoriteIcon, badge);
        }
        // Reached only via a break, with id set to the first missing child.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
