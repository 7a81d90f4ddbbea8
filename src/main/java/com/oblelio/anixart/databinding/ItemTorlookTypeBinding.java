/*
 * Binds the item_torlook_type layout but keeps only its LinearLayout root. inflate creates the
 * view and passes it to bind. bind checks that the icon, primaryText and secondaryText children
 * exist and, if one is absent, throws with its resource name.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemTorlookTypeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemTorlookTypeBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTorlookTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTorlookTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_torlook_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTorlookTypeBinding bind(View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The three lookups only validate the layout; none of the found views reach the constructor,
    // so the binding exposes none of them.
    missingId: {
      id = R.id.icon;
      // A view at this id that is not an AppCompatImageView would make the assignment throw
      // ClassCastException.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ItemTorlookTypeBinding((LinearLayout) rootView);
    }
    // When primaryText is missing, for example, the icon check has already passed and the message
    // carries primaryText's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
