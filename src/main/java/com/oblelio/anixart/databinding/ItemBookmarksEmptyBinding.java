/*
 * Binds the empty-bookmarks item layout: a LinearLayout root with two TextViews, empty and
 * suggestion, and a filterReset Button. inflate creates the views, and bind finds each child by ID
 * in the order empty, filter_reset, suggestion. It then builds the holder, or throws a
 * NullPointerException that names the first absent ID.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemBookmarksEmptyBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final TextView empty;

@NonNull
public final Button filterReset;

@NonNull
public final TextView suggestion;

public ItemBookmarksEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
        @NonNull Button filterReset, @NonNull TextView suggestion) {
    this.root = rootView;
    this.empty = empty;
    this.filterReset = filterReset;
    this.suggestion = suggestion;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}

@NonNull
public static ItemBookmarksEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemBookmarksEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; otherwise parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.item_bookmarks_empty, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemBookmarksEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The search uses the layout ID filter_reset; the camelCase field name plays no part in
      // finding the view.
      id = R.id.filter_reset;
      Button filterReset = ViewBindings.findChildViewById(rootView, id);
      if (filterReset == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      // The two TextViews are matched by position, so swapping empty and suggestion in this call
      // would compile and silently swap the fields.
      return new ItemBookmarksEmptyBinding((LinearLayout) rootView, empty, filterReset, suggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
