/*
 * Gives typed access to the item_discover_interesting layout, a LinearLayout root with one image
 * view and two text views, title and subtitle. The inflate overloads build the view tree and hand
 * its root to bind. bind looks the three children up in order and either returns a binding holding
 * all of them or throws for the first one that is absent.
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

public final class ItemDiscoverInterestingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    public ItemDiscoverInterestingBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView image,
            @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscoverInterestingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoverInterestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here, so the returned view is the layout root. Adding it by hand
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.item_discover_interesting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoverInterestingBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // A null lookup jumps out of this block straight to the throw. For example, a layout
        // lacking only subtitle leaves id at R.id.subtitle, and the message names subtitle.
        missingId: {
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

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Reached only when image, title and subtitle were all found. The root must be a
            // LinearLayout for the cast to succeed.
            return new ItemDiscoverInterestingBinding((LinearLayout) rootView, image, title, subtitle);
        }
        // The resource name, not the int id, goes into the message so that the failing view can be
        // read off directly.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
