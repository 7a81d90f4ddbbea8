/*
 * Holds typed references to the four views of the activity_update layout under a LinearLayout
 * root. inflate creates the view tree and hands its root to bind, and bind can also be called on a
 * root inflated elsewhere. Because bind checks each view in turn and throws on the first absent
 * one, a binding made by bind holds all four views, so callers can use the fields without null
 * checks.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

/**
 * Binding for activity_update.
 */
public final class ActivityUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView version;
    @NonNull
    public final MaterialButton downloadButton;

    public ActivityUpdateBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView, @NonNull ProgressBar progressBar, @NonNull TextView version, @NonNull MaterialButton downloadButton) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.version = version;
        this.downloadButton = downloadButton;
    }

    /**
     * Declared final and returning View, so callers wanting the LinearLayout type read the
     * rootView field instead.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView below rather than by the inflater, and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declared order from animation_view to download_button; if, say, version
        // is absent, id holds R.id.version when the block is left, and the message names that
        // view.
        missingId:
        {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }
            id = R.id.download_button;
            MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws.
            return new ActivityUpdateBinding((LinearLayout) rootView, animationView, progressBar, version, downloadButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
