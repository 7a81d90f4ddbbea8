/*
 * Wraps the item_torlook_error layout, whose LinearLayout root is the only view bound. inflate
 * builds it and adds it to the parent when asked. bind rejects a null root before casting it.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ItemTorlookErrorBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemTorlookErrorBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTorlookErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTorlookErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false leaves attachment to the explicit addView; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_torlook_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTorlookErrorBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemTorlookErrorBinding((LinearLayout) rootView);
  }
}
