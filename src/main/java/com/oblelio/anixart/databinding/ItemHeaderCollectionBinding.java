/*
 * Wraps a view inflated from item_header_collection, with a LinearLayout root and two required
 * RelativeLayout children. bind looks them up by the ids create_or_edit and myList and stores them
 * as createOrEdit and myList. inflate always delegates to bind, so a missing child fails at
 * inflation time rather than later, when a field is used.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemHeaderCollectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Filled from the view with id create_or_edit. The field name differs from the resource id, so
   * searches in the layout must use the underscored form.
   */
  @NonNull
  public final RelativeLayout createOrEdit;

  @NonNull
  public final RelativeLayout myList;

  public ItemHeaderCollectionBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout createOrEdit, @NonNull RelativeLayout myList) {
    this.root = root;
    this.createOrEdit = createOrEdit;
    this.myList = myList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeaderCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. When attachToParent is true, it is added
    // below and must not be null.
    View root = inflater.inflate(R.layout.item_header_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCollectionBinding bind(@NonNull View rootView) {
    int id;
    // create_or_edit is checked before myList, and the first missing one is the one reported. For
    // example, a layout with myList but without create_or_edit fails on create_or_edit.
    missingId: {
      RelativeLayout createOrEdit = ViewBindings.findChildViewById(rootView, R.id.create_or_edit);
      if (createOrEdit == null) {
        id = R.id.create_or_edit;
        break missingId;
      }
      RelativeLayout myList = ViewBindings.findChildViewById(rootView, R.id.myList);
      if (myList == null) {
        id = R.id.myList;
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemHeaderCollectionBinding((LinearLayout) rootView, createOrEdit, myList);
    }
    // Turns the numeric id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
