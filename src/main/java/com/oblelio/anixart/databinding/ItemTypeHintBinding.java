/*
 * Binds the item_type_hint layout under a ConstraintLayout root and exposes its close image.
 * inflate creates the view, optionally attaches it, and passes it to bind. bind requires the close
 * child and throws with its resource name when it is absent.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemTypeHintBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView close;

  /**
   * Stores both views without checks; bind is what supplies non-null ones.
   */
  public ItemTypeHintBinding(ConstraintLayout rootView, ImageView close) {
    this.rootView = rootView;
    this.close = close;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTypeHintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTypeHintBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so a null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_type_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTypeHintBinding bind(View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTypeHintBinding((ConstraintLayout) rootView, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
