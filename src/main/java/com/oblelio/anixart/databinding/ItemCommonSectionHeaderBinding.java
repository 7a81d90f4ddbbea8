/*
 * Binds the item_common_section_header layout to three text views under a LinearLayout root.
 * inflate creates the hierarchy and delegates to bind, which requires all three ids and reports
 * the first missing one by its resource name.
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

public final class ItemCommonSectionHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView actionButton;

  public final TextView badge;

  public final TextView header;

  /**
   * The three TextView parameters share a type, so their order must match the fields or the wrong
   * views end up in them without a compile error.
   */
  public ItemCommonSectionHeaderBinding(LinearLayout rootView, TextView actionButton, TextView badge,
      TextView header) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.badge = badge;
    this.header = header;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for LayoutParams; addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.item_common_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Checks actionButton, then badge, then header; if badge is absent the exception names badge
    // and header is never looked up.
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemCommonSectionHeaderBinding((LinearLayout) rootView, actionButton, badge, header);
    }
    // Converts the failing int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
