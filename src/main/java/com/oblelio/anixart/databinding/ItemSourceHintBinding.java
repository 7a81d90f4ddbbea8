/*
 * Binds the item_source_hint layout, rooted at a ConstraintLayout, and exposes its close image.
 * inflate creates the view, optionally adds it to the parent, and calls bind. bind requires the
 * close child and otherwise throws, naming the missing resource.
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

public final class ItemSourceHintBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView close;

  public ItemSourceHintBinding(ConstraintLayout rootView, ImageView close) {
    this.rootView = rootView;
    this.close = close;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSourceHintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSourceHintBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here because addView below does the attaching; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_source_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSourceHintBinding bind(View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemSourceHintBinding((ConstraintLayout) rootView, close);
    }
    // getResourceName turns the int id into its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
