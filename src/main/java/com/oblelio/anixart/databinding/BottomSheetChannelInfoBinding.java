/*
 * Wraps the bottom_sheet_channel_info layout, which has a close button, a title and a description,
 * each text with its own copy icon. inflate builds the views and delegates to bind. bind checks
 * six IDs in order and fails on the first missing one with a NullPointerException naming it. Only
 * five of the found views are kept as fields, alongside the RelativeLayout root.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class BottomSheetChannelInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final ImageView copyDescription;

    @NonNull
    public final ImageView copyTitle;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    public BottomSheetChannelInfoBinding(@NonNull RelativeLayout rootView,
                                         @NonNull MaterialButton btnClose,
                                         @NonNull ImageView copyDescription,
                                         @NonNull ImageView copyTitle,
                                         @NonNull TextView description,
                                         @NonNull TextView title) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.copyDescription = copyDescription;
        this.copyTitle = copyTitle;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetChannelInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetChannelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, and it is added to parent only when attachToParent is
        // true. In that case parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.bottom_sheet_channel_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetChannelInfoBinding bind(@NonNull View rootView) {
        // id always names the most recent lookup, which lets the code after the labeled block
        // report exactly which required view was missing.
        int id;
        missingId:
        {
            // The field is called btnClose, but the layout ID it is bound from is close, so
            // renaming either side needs care.
            id = R.id.close;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // The container must exist, or bind throws here. It is not stored in the binding, so
            // callers cannot reach it through a field.
            id = R.id.container;
            CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.copy_description;
            ImageView copyDescription = ViewBindings.findChildViewById(rootView, id);
            if (copyDescription == null) {
                break missingId;
            }

            id = R.id.copy_title;
            ImageView copyTitle = ViewBindings.findChildViewById(rootView, id);
            if (copyTitle == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All six lookups have passed at this point. The root is cast to RelativeLayout, which
            // throws ClassCastException if the layout root has another type.
            return new BottomSheetChannelInfoBinding((RelativeLayout) rootView, btnClose,
                copyDescription, copyTitle, description, title);
        }
        // For example, a layout without copy_title leaves id equal to R.id.copy_title, and the
        // message ends with that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
