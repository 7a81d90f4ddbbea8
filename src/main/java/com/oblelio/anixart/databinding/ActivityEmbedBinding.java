/*
 * Holds typed references to the views of the activity_embed layout, including a nested controls
 * layout whose own views are bound through EmbedControlsBinding. Callers either inflate the layout
 * through inflate, which then calls bind, or hand an existing root to bind directly. bind looks
 * each view up by id in a fixed order, so an instance returned by it has every field set.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.oblelio.anixart.R;

public final class ActivityEmbedBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AspectRatioFrameLayout aspectRatioLayout;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final View exclusionArea;

    @NonNull
    public final EmbedControlsBinding controls;

    public ActivityEmbedBinding(@NonNull FrameLayout rootView,
            @NonNull AspectRatioFrameLayout aspectRatioLayout,
            @NonNull WebView webView,
            @NonNull ProgressBar loadingView,
            @NonNull View exclusionArea,
            @NonNull EmbedControlsBinding controls) {
        this.rootView = rootView;
        this.aspectRatioLayout = aspectRatioLayout;
        this.webView = webView;
        this.loadingView = loadingView;
        this.exclusionArea = exclusionArea;
        this.controls = controls;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmbedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it; attaching is left
        // to the explicit addView below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_embed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmbedBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Every lookup that finds nothing breaks out of this block to the throw below; only when
        // all five views are found does the block return.
        missingId: {
            id = R.id.aspectRatioLayout;
            AspectRatioFrameLayout aspectRatioLayout = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatioLayout == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.exclusionArea;
            View exclusionArea = ViewBindings.findChildViewById(rootView, id);
            if (exclusionArea == null) {
                break missingId;
            }

            id = R.id.controls;
            // The controls root is found as a plain View and then bound by EmbedControlsBinding,
            // which throws its own exception if any view inside it is missing.
            View controlsView = ViewBindings.findChildViewById(rootView, id);
            if (controlsView == null) {
                break missingId;
            }
            EmbedControlsBinding controls = EmbedControlsBinding.bind(controlsView);

            // The cast throws ClassCastException if the given root is not a FrameLayout.
            return new ActivityEmbedBinding((FrameLayout) rootView, aspectRatioLayout, webView, loadingView, exclusionArea, controls);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
