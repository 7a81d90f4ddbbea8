/*
 * Binds an item with an expire-date text and its enclosing row, and a reason text and its row,
 * under a LinearLayout root. bind casts the root first, then requires expireDate,
 * expireDateLayout, reason and reasonLayout in that order. It throws with the name of the first
 * one absent. Both inflate overloads route through bind.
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

public final class ItemChannelBlockBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView expireDate;

  public final LinearLayout expireDateLayout;

  public final TextView reason;

  public final LinearLayout reasonLayout;

  public ItemChannelBlockBinding(LinearLayout rootView, TextView expireDate,
      LinearLayout expireDateLayout, TextView reason,
      LinearLayout reasonLayout) {
    this.rootView = rootView;
    this.expireDate = expireDate;
    this.expireDateLayout = expireDateLayout;
    this.reason = reason;
    this.reasonLayout = reasonLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemChannelBlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChannelBlockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The addView below does the attaching and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChannelBlockBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child could be reported.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.expireDate;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expireDateLayout;
      LinearLayout expireDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireDateLayout == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      // rootLayout is the cast root, passed in as the constructor's rootView.
      return new ItemChannelBlockBinding(rootLayout, expireDate, expireDateLayout,
          reason, reasonLayout);
    }
    // id names the first lookup that returned null. For example, a layout with expireDate but no
    // expireDateLayout reports expireDateLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
