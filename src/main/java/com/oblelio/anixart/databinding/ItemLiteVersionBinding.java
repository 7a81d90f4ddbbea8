/*
 * Wraps a view inflated from item_lite_version and exposes only its root LinearLayout. The layout
 * has no looked-up children, so bind checks for null and then casts.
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

public final class ItemLiteVersionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemLiteVersionBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemLiteVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiteVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; when attachToParent is true, the root is added next and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_lite_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiteVersionBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored as root. The check throws with
    // the message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ItemLiteVersionBinding((LinearLayout) rootView);
  }
}
