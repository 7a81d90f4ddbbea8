/*
 * Binds the item_profile_role_badge layout, whose RelativeLayout root holds a dot image and a name
 * text. inflate creates the layout and hands its root to bind. bind looks up dot, then name, and
 * either builds the holder or throws, naming the first id it cannot find.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemProfileRoleBadgeBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView dot;

  public final TextView name;

  public ItemProfileRoleBadgeBinding(RelativeLayout rootView, ImageView dot,
      TextView name) {
    this.rootView = rootView;
    this.dot = dot;
    this.name = name;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemProfileRoleBadgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it after an
   * unattached inflate.
   */
  public static ItemProfileRoleBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_role_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProfileRoleBadgeBinding bind(View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, unlike the LinearLayout roots that the
      // other profile item bindings here expect.
      return new ItemProfileRoleBadgeBinding((RelativeLayout) rootView, dot, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
