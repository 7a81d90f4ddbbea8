/*
 * Wraps the item_space layout, whose root is kept as a plain View with no typed children. inflate
 * creates it, and bind only rejects a null root.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ItemSpaceBinding implements ViewBinding {
  public final View rootView;

  public ItemSpaceBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSpaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSpaceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSpaceBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so a root of any View class is accepted.
    return new ItemSpaceBinding(rootView);
  }
}
