/*
 * Binds the views of the view_image_overlay layout, a top bar, a counter text and a download
 * image, inside a parent that the caller supplies. inflate requires that parent, inflates the
 * layout straight into it, and then calls bind on the parent itself. bind looks up the three ids
 * in order, throws for the first one missing, and keeps the given view uncast as the root.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

/**
 * The layout's root is a merge, so its views join the parent passed to inflate, and the parent is
 * the root.
 */
public final class ViewImageOverlayBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final TextView counter;

    @NonNull
    public final ImageView download;

    public ViewImageOverlayBinding(@NonNull View rootView, @NonNull LinearLayout topBar, @NonNull TextView counter,
            @NonNull ImageView download) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.counter = counter;
        this.download = download;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewImageOverlayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout's views need a container to join, so a null parent is rejected before
        // inflating. There is no parentless inflate overload.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null root, so the layout's views are added to
        // parent here.
        inflater.inflate(R.layout.view_image_overlay, parent);
        // bind searches from parent, so ids already present elsewhere in parent's hierarchy can
        // also be found.
        return bind(parent);
    }

    @NonNull
    public static ViewImageOverlayBinding bind(@NonNull View rootView) {
        // id is kept outside the block so the throw below can name whichever lookup failed.
        int id;
        missingId: {
            id = R.id.topBar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.download;
            ImageView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            // Unlike bindings whose layout has its own root view, no cast is done here. Any view
            // that contains the three ids is accepted as the root.
            return new ViewImageOverlayBinding(rootView, topBar, counter, download);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
