/*
 * Wraps a view inflated from item_feed_filter_date, whose root is a RelativeLayout. It exposes a
 * TextView for the selected date, two LinearLayouts named showAll and spinner, and the root a
 * second time as rootLayout. bind finds the three children in order and stops at the first one
 * missing. The root itself needs no lookup, so it can never be the reason bind fails.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemFeedFilterDateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final LinearLayout showAll;

  @NonNull
  public final LinearLayout spinner;

  /**
   * Holds the same object as root, because bind fills both fields from rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public ItemFeedFilterDateBinding(@NonNull RelativeLayout root, @NonNull TextView selectedDate,
      @NonNull LinearLayout showAll, @NonNull LinearLayout spinner,
      @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.selectedDate = selectedDate;
    this.showAll = showAll;
    this.spinner = spinner;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeedFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; when attachToParent is true, the next lines add the
    // root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_filter_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedFilterDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order selectedDate, showAll, spinner, and the first null sets id and
    // jumps to the throw. If only spinner is missing, the first two lookups succeed and the
    // message names spinner.
    missingId: {
      TextView selectedDate = ViewBindings.findChildViewById(rootView, R.id.selectedDate);
      if (selectedDate == null) {
        id = R.id.selectedDate;
        break missingId;
      }
      LinearLayout showAll = ViewBindings.findChildViewById(rootView, R.id.showAll);
      if (showAll == null) {
        id = R.id.showAll;
        break missingId;
      }
      LinearLayout spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
      if (spinner == null) {
        id = R.id.spinner;
        break missingId;
      }

      // The root is reused rather than searched for, so there is no missing-id case for it. A
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ItemFeedFilterDateBinding((RelativeLayout) rootView, selectedDate, showAll,
          spinner, rootLayout);
    }
    // Converts the id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
