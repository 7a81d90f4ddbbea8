/*
 * Binds the item_extra_collections layout: a LinearLayout root with a selectedSort text and a
 * spinner block. bind looks up selectedSort first, then spinner, and builds the binding only when
 * both exist; otherwise it throws with the resource name of the missing ID.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemExtraCollectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectedSort;

  @NonNull
  public final LinearLayout spinner;

  /**
   * The parameters take spinner before selectedSort, the reverse of the field order, so a caller
   * building this directly must pass them in that order.
   */
  public ItemExtraCollectionsBinding(@NonNull LinearLayout rootView,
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
  public static ItemExtraCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_extra_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraCollectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The arguments follow the constructor's order, spinner then selectedSort, even though the
      // views were looked up the other way round.
      return new ItemExtraCollectionsBinding((LinearLayout) rootView, spinner, selectedSort);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
