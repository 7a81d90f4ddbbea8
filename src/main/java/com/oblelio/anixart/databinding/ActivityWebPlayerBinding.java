/*
 * Binds the activity_web_player layout, whose root view is itself the WebView, so no child lookup
 * by ID is needed. Callers either use inflate to build the view or use bind to wrap a view that
 * already exists. Afterwards, webPlayer and getRoot both return the same object.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ActivityWebPlayerBinding implements ViewBinding {
    @NonNull
    public final WebView rootView;

    @NonNull
    public final WebView webPlayer;

    public ActivityWebPlayerBinding(@NonNull WebView rootView, @NonNull WebView webPlayer) {
        this.rootView = rootView;
        this.webPlayer = webPlayer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_player, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebPlayerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Root and player are one view, and this cast throws ClassCastException if the layout root
        // is not a WebView.
        WebView webPlayer = (WebView) rootView;

        return new ActivityWebPlayerBinding((WebView) rootView, webPlayer);
    }
}
