/*
 * Wraps the item_torlook_need_force_hint layout with only its LinearLayout root bound. The inflate
 * overloads create the view, and bind checks it for null and casts it.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ItemTorlookNeedForceHintBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemTorlookNeedForceHintBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so no container supplies layout parameters for the
   * view.
   */
  public static ItemTorlookNeedForceHintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTorlookNeedForceHintBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_torlook_need_force_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTorlookNeedForceHintBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException when the root is not a LinearLayout.
    return new ItemTorlookNeedForceHintBinding((LinearLayout) rootView);
  }
}
