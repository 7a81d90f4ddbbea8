/*
 * Wraps the root of the release_screenshots layout, a LinearLayout, without any child lookups.
 * inflate builds the view and may attach it to a parent. It then passes the view to bind, which
 * refuses null and casts the root.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ReleaseScreenshotsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ReleaseScreenshotsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReleaseScreenshotsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReleaseScreenshotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, but attaching waits for the flag check
        // below. Attaching needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.release_screenshots, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReleaseScreenshotsBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check is what turns a null root into an
        // immediate NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout's root to be a LinearLayout. Any other view type throws a
        // ClassCastException.
        return new ReleaseScreenshotsBinding((LinearLayout) rootView);
    }
}
