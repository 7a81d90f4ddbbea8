/*
 * Binds the item_collection_editor_header layout: a LinearLayout root with a cover-image area
 * (layout, image, image button, placeholder, choose-image button), title and description inputs, a
 * MaterialSwitch, two text views and an add-items button. The inflate overloads build the tree and
 * hand the root to bind. bind resolves all eleven children in a fixed order and throws at the
 * first one missing, naming its id. Otherwise it passes them, in that same order, to the
 * constructor; getRoot returns the root it was given.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.oblelio.anixart.R;

public final class ItemCollectionEditorHeaderBinding implements ViewBinding {
    /**
     * This is the view handed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is found by id like every other field. Views that may sit inside it are each looked up
     * from the root, so nothing here depends on that nesting.
     */
    @NonNull
    public final RelativeLayout imageLayout;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final ImageButton coverImageButton;

    @NonNull
    public final LinearLayout placeholderLayout;

    @NonNull
    public final MaterialButton chooseImageButton;

    @NonNull
    public final TextInputEditText titleInput;

    @NonNull
    public final TextInputEditText descriptionInput;

    @NonNull
    public final MaterialSwitch privateSwitch;

    @NonNull
    public final TextView rulesText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final MaterialButton addItemsButton;

    /**
     * The constructor takes twelve views in bind's lookup order and stores them unchecked, so it
     * relies on bind to ensure each was found.
     */
    public ItemCollectionEditorHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout imageLayout,
            @NonNull AppCompatImageView coverImage,
            @NonNull ImageButton coverImageButton,
            @NonNull LinearLayout placeholderLayout,
            @NonNull MaterialButton chooseImageButton,
            @NonNull TextInputEditText titleInput,
            @NonNull TextInputEditText descriptionInput,
            @NonNull MaterialSwitch privateSwitch,
            @NonNull TextView rulesText,
            @NonNull TextView countText,
            @NonNull MaterialButton addItemsButton) {
        this.rootView = rootView;
        this.imageLayout = imageLayout;
        this.coverImage = coverImage;
        this.coverImageButton = coverImageButton;
        this.placeholderLayout = placeholderLayout;
        this.chooseImageButton = chooseImageButton;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.privateSwitch = privateSwitch;
        this.rulesText = rulesText;
        this.countText = countText;
        this.addItemsButton = addItemsButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionEditorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionEditorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so parent only shapes layout params; attaching is left
        // to the step below.
        View root = inflater.inflate(R.layout.item_collection_editor_header, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectionEditorHeaderBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // The order runs from imageLayout to addItemsButton. If placeholderLayout and rulesText
        // were both missing, the break fires at placeholderLayout and the later lookups never run.
        missingId: {
            id = R.id.imageLayout;
            RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.coverImage;
            AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.coverImageButton;
            ImageButton coverImageButton = ViewBindings.findChildViewById(rootView, id);
            if (coverImageButton == null) {
                break missingId;
            }

            id = R.id.placeholderLayout;
            LinearLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
            if (placeholderLayout == null) {
                break missingId;
            }

            id = R.id.chooseImageButton;
            MaterialButton chooseImageButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseImageButton == null) {
                break missingId;
            }

            id = R.id.titleInput;
            TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.descriptionInput;
            TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }

            id = R.id.privateSwitch;
            // The result of findChildViewById is cast to the assigned type. A view at this id that
            // is not a MaterialSwitch therefore throws ClassCastException here instead of breaking
            // to missingId.
            MaterialSwitch privateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (privateSwitch == null) {
                break missingId;
            }

            id = R.id.rulesText;
            TextView rulesText = ViewBindings.findChildViewById(rootView, id);
            if (rulesText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.addItemsButton;
            MaterialButton addItemsButton = ViewBindings.findChildViewById(rootView, id);
            if (addItemsButton == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the root is any other type.
            return new ItemCollectionEditorHeaderBinding((LinearLayout) rootView, imageLayout, coverImage, coverImageButton, placeholderLayout, chooseImageButton, titleInput, descriptionInput, privateSwitch, rulesText, countText, addItemsButton);
        }
        // id holds the last id tried, which is the missing one, converted to its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
