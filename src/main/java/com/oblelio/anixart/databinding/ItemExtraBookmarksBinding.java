/*
 * Binds the item_extra_bookmarks layout, a LinearLayout holding a count text, a sort icon, a
 * random block, the selected sort text and a spinner block. inflate produces a detached view and
 * hands it to bind. bind looks up the five children in the order count, iconSelectedSort, random,
 * selectedSort, spinner and stops at the first one missing. The binding is built only if all five
 * are found, so every field is non-null.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemExtraBookmarksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView iconSelectedSort;

  @NonNull
  public final LinearLayout random;

  @NonNull
  public final TextView selectedSort;

  @NonNull
  public final LinearLayout spinner;

  public ItemExtraBookmarksBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull ImageView iconSelectedSort, @NonNull LinearLayout random,
      @NonNull TextView selectedSort, @NonNull LinearLayout spinner) {
    this.rootView = rootView;
    this.count = count;
    this.iconSelectedSort = iconSelectedSort;
    this.random = random;
    this.selectedSort = selectedSort;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the layout's own
    // root, which bind needs. parent supplies layout parameters only.
    View root = inflater.inflate(R.layout.item_extra_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraBookmarksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID the error names: if both count and spinner are absent,
      // the message names count, because the first break wins.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iconSelectedSort;
      ImageView iconSelectedSort = ViewBindings.findChildViewById(rootView, id);
      if (iconSelectedSort == null) {
        break missingId;
      }

      id = R.id.random;
      LinearLayout random = ViewBindings.findChildViewById(rootView, id);
      if (random == null) {
        break missingId;
      }

      id = R.id.selectedSort;
      TextView selectedSort = ViewBindings.findChildViewById(rootView, id);
      if (selectedSort == null) {
        break missingId;
      }

      id = R.id.spinner;
      LinearLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ItemExtraBookmarksBinding((LinearLayout) rootView, count, iconSelectedSort, random,
          selectedSort, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
