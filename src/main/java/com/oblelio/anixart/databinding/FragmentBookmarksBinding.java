/*
 * Wraps the bookmarks layout, whose LinearLayout root is the only view this binding holds; inflate
 * creates it, and bind wraps it without any child ID lookups.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class FragmentBookmarksBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FragmentBookmarksBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentBookmarksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBookmarksBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBookmarksBinding bind(View rootView) {
        // With no child IDs to check, the only explicit failure is null input, reported with the
        // message "rootView"; a root that is not a LinearLayout fails with ClassCastException at
        // the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentBookmarksBinding((LinearLayout) rootView);
    }
}
