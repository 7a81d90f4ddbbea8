/*
 * Holds direct references to the views of an item layout: a change button, a login text, and a row
 * with its own text for when the next change is available. The inflate overloads build the view
 * tree and pass it to bind. bind looks up each required child by id in a fixed order. It either
 * returns a fully populated instance or throws naming the first id it could not find. Every field
 * is final, so an instance does not change after bind returns.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class ItemChangeLoginEditBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton btnChange;

  public final LinearLayout layoutNextChangeAvailableAt;

  public final TextView tvLogin;

  public final TextView tvNextChangeAvailableAt;

  public ItemChangeLoginEditBinding(LinearLayout rootView,
      MaterialButton btnChange, LinearLayout layoutNextChangeAvailableAt,
      TextView tvLogin, TextView tvNextChangeAvailableAt) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.layoutNextChangeAvailableAt = layoutNextChangeAvailableAt;
    this.tvLogin = tvLogin;
    this.tvNextChangeAvailableAt = tvNextChangeAvailableAt;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The tree is never attached, and layout parameters are not
   * resolved against any container.
   */
  public static ItemChangeLoginEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChangeLoginEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so layout parameters can be resolved against it.
    // Attaching is always left to the explicit addView below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_change_login_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChangeLoginEditBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first missing view. For example, if btnChange exists but
    // layoutNextChangeAvailableAt does not, the error names layoutNextChangeAvailableAt and
    // tvLogin is never searched.
    missingId: {
      id = R.id.btnChange;
      MaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.layoutNextChangeAvailableAt;
      LinearLayout layoutNextChangeAvailableAt = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextChangeAvailableAt == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvNextChangeAvailableAt;
      TextView tvNextChangeAvailableAt = ViewBindings.findChildViewById(rootView, id);
      if (tvNextChangeAvailableAt == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new ItemChangeLoginEditBinding((LinearLayout) rootView, btnChange,
          layoutNextChangeAvailableAt, tvLogin, tvNextChangeAvailableAt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
