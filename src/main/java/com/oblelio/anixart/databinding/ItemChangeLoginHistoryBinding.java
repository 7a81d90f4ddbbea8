/*
 * Binds the two text views of a history row, tvLogin and tvTime, under a LinearLayout root.
 * inflate builds the tree and passes it to bind, which checks tvLogin and then tvTime and throws
 * naming the first one absent.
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

public final class ItemChangeLoginHistoryBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvLogin;

  public final TextView tvTime;

  public ItemChangeLoginHistoryBinding(LinearLayout rootView, TextView tvLogin,
      TextView tvTime) {
    this.rootView = rootView;
    this.tvLogin = tvLogin;
    this.tvTime = tvTime;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemChangeLoginHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChangeLoginHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself. The addView below does it, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_change_login_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChangeLoginHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any child is searched. The cast root is what the constructor receives as rootView.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemChangeLoginHistoryBinding(rootLayout, tvLogin, tvTime);
    }
    // id still holds the lookup that returned null. If both views are missing, the message names
    // tvLogin because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
