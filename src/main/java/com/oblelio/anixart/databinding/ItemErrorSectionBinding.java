/*
 * Wraps the item_error_section layout, whose root is itself a TextView, so there are no child
 * lookups: bind only checks and casts the given view.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ItemErrorSectionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView item;

  public ItemErrorSectionBinding(@NonNull TextView rootView, @NonNull TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_error_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorSectionBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null view fail with a message naming rootView, rather than
    // failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and item are the same object. A root that is not a TextView makes this cast throw
    // ClassCastException.
    TextView item = (TextView) rootView;

    return new ItemErrorSectionBinding((TextView) rootView, item);
  }
}
