/*
 * Wraps a view inflated from item_header_mylist_collection, with a LinearLayout root and one
 * required RelativeLayout child. That child has the id create_or_edit and is exposed as
 * createOrEdit. bind resolves it once, and both inflate overloads return bind's result.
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

public final class ItemHeaderMylistCollectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up by R.id.create_or_edit, so the layout's id uses underscores even though the field
   * name does not.
   */
  @NonNull
  public final RelativeLayout createOrEdit;

  public ItemHeaderMylistCollectionBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout createOrEdit) {
    this.root = root;
    this.createOrEdit = createOrEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeaderMylistCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderMylistCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the root its layout params here; adding it happens next and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_header_mylist_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderMylistCollectionBinding bind(@NonNull View rootView) {
    int id;
    // If create_or_edit is absent, its id is recorded and control leaves the block for the throw.
    missingId: {
      RelativeLayout createOrEdit = ViewBindings.findChildViewById(rootView, R.id.create_or_edit);
      if (createOrEdit == null) {
        id = R.id.create_or_edit;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHeaderMylistCollectionBinding((LinearLayout) rootView, createOrEdit);
    }
    // The resource name of the id appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
