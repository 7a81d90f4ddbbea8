/*
 * Wraps the item_update_available_auth layout, whose root RelativeLayout is exposed both as
 * rootView and as layout. inflate builds the view, and bind rejects a null root before wrapping
 * it.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ItemUpdateAvailableAuthBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * When built through bind, this is the same object as rootView.
   */
  public final RelativeLayout layout;

  public ItemUpdateAvailableAuthBinding(RelativeLayout rootView,
      RelativeLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemUpdateAvailableAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUpdateAvailableAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters; addView attaches when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_update_available_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUpdateAvailableAuthBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as layout, so no child lookup is made; a root that is not a
    // RelativeLayout throws ClassCastException here.
    RelativeLayout layout = (RelativeLayout) rootView;

    return new ItemUpdateAvailableAuthBinding((RelativeLayout) rootView, layout);
  }
}
