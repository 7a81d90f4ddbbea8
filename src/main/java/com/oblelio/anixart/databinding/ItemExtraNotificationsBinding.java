/*
 * Binds the item_extra_notifications layout, a LinearLayout root with a sort icon, a selectedSort
 * text and a spinner block. bind requires all three children, checking iconselectedSort, then
 * selectedSort, then spinner, and throws naming the first missing ID. The resulting binding holds
 * the root, spinner and selectedSort.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemExtraNotificationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectedSort;

  @NonNull
  public final LinearLayout spinner;

  /**
   * spinner comes before selectedSort in the parameter list, so positional calls must follow that
   * order.
   */
  public ItemExtraNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout spinner, @NonNull TextView selectedSort) {
    this.rootView = rootView;
    this.selectedSort = selectedSort;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view comes back detached. When attachToParent is true it is added to parent afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_extra_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is checked first, so a layout lacking both this icon and the spinner reports
      // iconselectedSort.
      id = R.id.iconselectedSort;
      ImageView iconselectedSort = ViewBindings.findChildViewById(rootView, id);
      if (iconselectedSort == null) {
        break missingId;
      }

      id = R.id.selectedSort;
      TextView selectedSort = ViewBindings.findChildViewById(rootView, id);
      if (selectedSort == null) {
        break missingId;
      }

      id = R.id.spinner;
      LinearLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new ItemExtraNotificationsBinding((LinearLayout) rootView, spinner, selectedSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
