/*
 * Holds typed references into the item_error layout: a LinearLayout root and the button with ID
 * repeat. Callers either inflate the layout through one of the two inflate methods, which both end
 * in bind, or call bind on a view inflated elsewhere. bind looks the button up and throws if it is
 * absent, so a constructed binding always has both references set.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton repeat;

  public ItemErrorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton repeat) {
    this.rootView = rootView;
    this.repeat = repeat;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so its layout parameters apply. Attaching is done by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.repeat;
      AppCompatButton repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      return new ItemErrorBinding((LinearLayout) rootView, repeat);
    }
    // Example message: "Missing required view with ID: com.oblelio.anixart:id/repeat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
