package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

/**
 * This class implements a {@link ViewBinding} for the following layouts:<br>
 * <ul>
 * <li>{@code R.layout.item_profile_badge_empty =&gt; @layout/item_profile_badge_empty.xml}</li>
 * </ul>
 */
public final class ItemProfileBadgeEmptyBinding implements ViewBinding {
  /**
   * The root element this ViewBinding is associated with.
   */
  public final LinearLayout rootView;

  /**
   * Exposes only the root. R.id.empty and R.id.suggestion are verified by bind but not kept.
   */
  public ItemProfileBadgeEmptyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemProfileBadgeEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProfileBadgeEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params without attaching it.
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_badge_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProfileBadgeEmptyBinding bind(View rootView) {
    // The required children are only checked for presence; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a LinearLayout.
      return new ItemProfileBadgeEmptyBinding((LinearLayout) rootView);
    }
    // Reached only by a break. id names the first absent child, checking empty before suggestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
