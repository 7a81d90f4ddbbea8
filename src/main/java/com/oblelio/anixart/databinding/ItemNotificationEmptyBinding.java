/*
 * Wraps the item_notification_empty layout, which exposes only its root LinearLayout. inflate
 * builds the view, optionally adds it to a parent, and then calls bind, which looks up no
 * children.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ItemNotificationEmptyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemNotificationEmptyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemNotificationEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNotificationEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationEmptyBinding bind(View rootView) {
    // This is the only check here; a root that is not a LinearLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemNotificationEmptyBinding((LinearLayout) rootView);
  }
}
