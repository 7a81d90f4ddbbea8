/*
 * Exposes the icon, container, new-dot marker and title views of the item_super_menu layout under
 * a LinearLayout root. inflate builds the hierarchy and defers to bind. bind looks the four
 * children up by id in declaration order and throws with the resource name of the first absent
 * one.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemSuperMenuBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final RelativeLayout layout;

  public final AppCompatImageView newDot;

  public final TextView title;

  /**
   * The constructor stores its arguments unchecked; bind is the path that guarantees non-null
   * views.
   */
  public ItemSuperMenuBinding(LinearLayout rootView, ImageView icon,
      RelativeLayout layout, AppCompatImageView newDot,
      TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    this.newDot = newDot;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSuperMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSuperMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation, so the parent only provides layout parameters; addView then
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_super_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSuperMenuBinding bind(View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.new_dot;
      // The lookup is generic, so the declared type sets the expected class; a view of another
      // class at this id would fail with ClassCastException.
      AppCompatImageView newDot = ViewBindings.findChildViewById(rootView, id);
      if (newDot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSuperMenuBinding((LinearLayout) rootView, icon, layout, newDot, title);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
