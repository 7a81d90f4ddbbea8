/*
 * Wraps the LinearLayout root of the release_stats layout and holds no child views. inflate
 * creates the view tree, attaches it to the parent only when asked, and passes it to bind. bind
 * null-checks and casts the root.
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

public final class ReleaseStatsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ReleaseStatsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReleaseStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReleaseStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params. The explicit add below runs only for a true flag and a non-null parent.
        View root = inflater.inflate(R.layout.release_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReleaseStatsBinding bind(@NonNull View rootView) {
        // This guard is needed because the cast below would let null through without error, and
        // @NonNull is not checked at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any type other than LinearLayout throws a ClassCastException here.
        return new ReleaseStatsBinding((LinearLayout) rootView);
    }
}
