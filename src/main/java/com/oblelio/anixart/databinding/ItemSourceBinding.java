/*
 * Holds typed references to the children of the item_source layout, rooted at a LinearLayout.
 * Either inflate overload builds the view and passes it to bind. bind resolves each child by id
 * and fails with the resource name of the first one not found.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemSourceBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView dot;

  public final TextView episodesCountText;

  public final RelativeLayout markNew;

  public final TextView primaryText;

  /**
   * Stores the given views as they are; only bind checks that none of them is null.
   */
  public ItemSourceBinding(LinearLayout rootView, TextView dot,
      TextView episodesCountText, RelativeLayout markNew,
      TextView primaryText) {
    this.rootView = rootView;
    this.dot = dot;
    this.episodesCountText = episodesCountText;
    this.markNew = markNew;
    this.primaryText = primaryText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSourceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSourceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent supplies only layout parameters; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSourceBinding bind(View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.episodesCountText;
      TextView episodesCountText = ViewBindings.findChildViewById(rootView, id);
      if (episodesCountText == null) {
        break missingId;
      }

      id = R.id.mark_new;
      RelativeLayout markNew = ViewBindings.findChildViewById(rootView, id);
      if (markNew == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // secondaryText must also exist for bind to succeed, though the constructor receives no
      // reference to it.
      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSourceBinding((LinearLayout) rootView, dot, episodesCountText, markNew,
          primaryText);
    }
    // Only the first missing id is reported: if dot is found but episodesCountText is not, the
    // message carries episodesCountText's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
