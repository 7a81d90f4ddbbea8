/*
 * Wraps a view inflated from item_filtered_empty and exposes only its root LinearLayout. bind
 * still checks for a suggestion child and fails if it is missing, so the layout must keep that id
 * even though the binding does not store the view.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemFilteredEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemFilteredEmptyBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemFilteredEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilteredEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params only; attachToParent true then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_filtered_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilteredEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The result is only checked for null and is not passed to the constructor, so removing the
      // id from the layout breaks bind.
      TextView suggestion = ViewBindings.findChildViewById(rootView, R.id.suggestion);
      if (suggestion == null) {
        id = R.id.suggestion;
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new ItemFilteredEmptyBinding((LinearLayout) rootView);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
