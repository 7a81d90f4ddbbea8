/*
 * Binds a LinearLayout row holding a single AppCompatCheckBox with id checkbox. inflate builds the
 * tree and passes it to bind. bind throws naming checkbox if it is absent, and otherwise casts the
 * root and returns the binding.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemCheckboxBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatCheckBox checkbox;

  public ItemCheckboxBinding(LinearLayout rootView,
      AppCompatCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemCheckboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCheckboxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCheckboxBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      // The only required child. A null result sends control to the error path with id set to
      // checkbox.
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a wrong root type throws ClassCastException only
      // once checkbox has been found.
      return new ItemCheckboxBinding((LinearLayout) rootView, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
