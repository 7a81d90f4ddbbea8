/*
 * Binds the item_custom_filter_empty layout: a LinearLayout root with one required MaterialButton,
 * resolved by bind after inflate creates the views.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class ItemCustomFilterEmptyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton button;

  public ItemCustomFilterEmptyBinding(LinearLayout rootView, MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFilterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFilterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the explicit addView attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_filter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFilterEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup either yields the button or falls through to the throw below.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ItemCustomFilterEmptyBinding((LinearLayout) rootView, button);
    }
    // The message names the button id, ending in id/button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
