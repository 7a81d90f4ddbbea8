/*
 * Binds the item_custom_filter_hint_big layout, whose root is a RelativeLayout holding a
 * MaterialButton and a close ImageView. inflate builds the views and passes the root to bind,
 * which needs both ids and throws on the first one not found.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class ItemCustomFilterHintBigBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final MaterialButton button;

  public final ImageView close;

  public ItemCustomFilterHintBigBinding(RelativeLayout rootView, MaterialButton button,
      ImageView close) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFilterHintBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFilterHintBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.item_custom_filter_hint_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFilterHintBigBinding bind(@NonNull View rootView) {
    int id;
    // button is checked before close, so when both are missing the exception names button.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this one casts the root to RelativeLayout and
      // throws if it is anything else.
      return new ItemCustomFilterHintBigBinding((RelativeLayout) rootView, button, close);
    }
    // Turns the failing id into its resource name, ending in id/button or id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
