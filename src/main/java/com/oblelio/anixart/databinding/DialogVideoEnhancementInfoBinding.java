/*
 * Binds the dialog_video_enhancement_info layout, which needs only one child, a MaterialButton
 * with id cancel, under a LinearLayout root. Callers either inflate it, which calls bind, or bind
 * a root they already have; the button gets no listener here.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class DialogVideoEnhancementInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton cancel;

    public DialogVideoEnhancementInfoBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton cancel) {
        this.rootView = rootView;
        this.cancel = cancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoEnhancementInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoEnhancementInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by addView, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_video_enhancement_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoEnhancementInfoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        missingId: {
            id = R.id.cancel;
            MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            // Reached when cancel was found; the cast to LinearLayout throws if the root has
            // another type.
            return new DialogVideoEnhancementInfoBinding((LinearLayout) rootView, cancel);
        }
        // The message carries the full resource name of cancel, the only view this binding can
        // report missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
