/*
 * Binds the item_desc layout: a LinearLayout root with the clear_history and desc text views.
 * inflate creates the hierarchy and delegates to bind, which resolves both ids in order and throws
 * naming the first one absent.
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

public final class ItemDescBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView clearHistory;

  public final TextView desc;

  public ItemDescBinding(LinearLayout rootView, TextView clearHistory, TextView desc) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.desc = desc;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; the parent only contributes LayoutParams and addView attaches it
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescBinding bind(@NonNull View rootView) {
    int id;
    // clear_history is checked before desc; if it is missing, desc is never looked up.
    missingId: {
      id = R.id.clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Both TextViews share a type, so the argument order here must match the constructor.
      return new ItemDescBinding((LinearLayout) rootView, clearHistory, desc);
    }
    // Builds the exception message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
