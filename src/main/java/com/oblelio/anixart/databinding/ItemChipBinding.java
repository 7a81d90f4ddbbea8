/*
 * Wraps a layout whose root is itself a CheckAnimationChip, so the binding has no child lookups
 * and getRoot returns the chip.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;
import com.oblelio.anixart.utils.ui.CheckAnimationChip;

public final class ItemChipBinding implements ViewBinding {
  public final CheckAnimationChip rootView;

  public ItemChipBinding(CheckAnimationChip rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemChipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChipBinding bind(View rootView) {
    // With no child lookups there is no missing id to report, so a null root is rejected here.
    // Casting null would succeed and leave rootView null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemChipBinding((CheckAnimationChip) rootView);
  }
}
