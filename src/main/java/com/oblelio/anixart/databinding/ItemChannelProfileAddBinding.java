/*
 * Binds an item made of a LinearLayout named add and its addText label, under a LinearLayout root.
 * bind requires add before addText and throws naming whichever is missing first. inflate builds
 * the tree and delegates to bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemChannelProfileAddBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout add;

  public final TextView addText;

  public ItemChannelProfileAddBinding(LinearLayout rootView, LinearLayout add,
      TextView addText) {
    this.rootView = rootView;
    this.add = add;
    this.addText = addText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemChannelProfileAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChannelProfileAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, never by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_channel_profile_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChannelProfileAddBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addText;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type throws
      // ClassCastException after the lookups succeed.
      return new ItemChannelProfileAddBinding((LinearLayout) rootView, add, addText);
    }
    // If both add and addText are absent, the message names add because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
