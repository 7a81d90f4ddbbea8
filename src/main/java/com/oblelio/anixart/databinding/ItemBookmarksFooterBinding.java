/*
 * Binds the bookmarks footer layout, a LinearLayout root with a globalSearch Button. bind looks up
 * the button by ID and exposes the root twice, as root and as container.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemBookmarksFooterBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final Button globalSearch;

/**
 * Same object as root, because bind passes the one cast rootView for both.
 */
@NonNull
public final LinearLayout container;

public ItemBookmarksFooterBinding(@NonNull LinearLayout rootView, @NonNull Button globalSearch,
        @NonNull LinearLayout container) {
    this.root = rootView;
    this.globalSearch = globalSearch;
    this.container = container;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}

@NonNull
public static ItemBookmarksFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemBookmarksFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; otherwise parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_bookmarks_footer, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemBookmarksFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If global_search is absent, id keeps this value and the error message names it.
      id = R.id.global_search;
      Button globalSearch = ViewBindings.findChildViewById(rootView, id);
      if (globalSearch == null) {
        break missingId;
      }

      // container needs no lookup. The cast follows the button search, so a missing button reports
      // NullPointerException before a wrong root type could throw ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemBookmarksFooterBinding(container, globalSearch, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
