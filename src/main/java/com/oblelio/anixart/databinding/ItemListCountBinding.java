/*
 * Wraps a view inflated from item_list_count, a LinearLayout root with one required TextView,
 * count. bind finds that child and fails with the id's resource name if it is absent. Both inflate
 * overloads return bind's result.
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

public final class ItemListCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView count;

  public ItemListCountBinding(@NonNull LinearLayout root, @NonNull TextView count) {
    this.root = root;
    this.count = count;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemListCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets up the root's layout params; attachToParent true then adds the root and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCountBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup either succeeds and reaches the constructor, or records the id and breaks
    // out to the throw.
    missingId: {
      TextView count = ViewBindings.findChildViewById(rootView, R.id.count);
      if (count == null) {
        id = R.id.count;
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemListCountBinding((LinearLayout) rootView, count);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
