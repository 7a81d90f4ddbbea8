/*
 * Binds the item_extra_model layout: a LinearLayout root with an extra text, a sort icon, a
 * selectedSort text and a spinner block. bind checks the four children in the order extra,
 * iconselectedSort, selectedSort, spinner, and the first one absent ends the search with an
 * exception naming it. The binding exposes extra, selectedSort and spinner as fields.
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

public final class ItemExtraModelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView extra;

  @NonNull
  public final TextView selectedSort;

  @NonNull
  public final LinearLayout spinner;

  public ItemExtraModelBinding(@NonNull LinearLayout rootView, @NonNull TextView extra,
      @NonNull TextView selectedSort, @NonNull LinearLayout spinner) {
    this.rootView = rootView;
    this.extra = extra;
    this.selectedSort = selectedSort;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_extra_model, parent, false);
    // When attachToParent is true, parent must be non-null, since the inflated root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      // This ID is spelled with a lowercase s, iconselectedSort, unlike the iconSelectedSort ID in
      // other item layouts. The layout must contain it, or bind throws.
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

      return new ItemExtraModelBinding((LinearLayout) rootView, extra, selectedSort, spinner);
    }
    // This point is reached only through a break, so id holds the ID whose lookup returned null.
    // The NullPointerException is thrown here, not by the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
