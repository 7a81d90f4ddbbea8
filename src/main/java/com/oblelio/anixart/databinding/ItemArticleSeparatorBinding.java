/*
 * Binds the separator item layout, whose only bound view is its FrameLayout root. No children are
 * looked up, so bind just checks for null and casts. inflate creates the view, optionally adds it
 * to parent, and wraps it.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ItemArticleSeparatorBinding implements ViewBinding {

@NonNull
public final FrameLayout root;

public ItemArticleSeparatorBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}

@NonNull
public static ItemArticleSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemArticleSeparatorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_separator, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemArticleSeparatorBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check throws a
    // NullPointerException labelled rootView instead of storing a null root. A root that is not a
    // FrameLayout still fails on the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemArticleSeparatorBinding((FrameLayout) rootView);
}
}
