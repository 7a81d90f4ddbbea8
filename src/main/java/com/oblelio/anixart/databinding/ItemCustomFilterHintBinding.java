/*
 * Binds the item_custom_filter_hint layout, whose root is the only view bound, so bind performs no
 * child lookups and cannot fail for a missing id.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ItemCustomFilterHintBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  public final LinearLayout hintLayout;

  public ItemCustomFilterHintBinding(LinearLayout rootView, LinearLayout hintLayout) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFilterHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFilterHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_filter_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFilterHintBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is just rootView, not a
    // missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemCustomFilterHintBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
