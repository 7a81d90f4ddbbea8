/*
 * Wraps a view inflated from item_feed_channel_navigate, whose root is a LinearLayout, and exposes
 * its one required LinearLayout child, navigate, as a field. Both inflate overloads end in bind,
 * which looks up the child once and builds the binding. bind can also be called on a view that was
 * inflated elsewhere.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemFeedChannelNavigateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout navigate;

  public ItemFeedChannelNavigateBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout navigate) {
    this.root = root;
    this.navigate = navigate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeedChannelNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedChannelNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params for the root
    // from it. Attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_channel_navigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedChannelNavigateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores the missing id and breaks out of this block. That skips the
    // constructor and falls through to the throw.
    missingId: {
      LinearLayout navigate = ViewBindings.findChildViewById(rootView, R.id.navigate);
      if (navigate == null) {
        id = R.id.navigate;
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, or it throws
      // ClassCastException.
      return new ItemFeedChannelNavigateBinding((LinearLayout) rootView, navigate);
    }
    // The numeric id becomes its package:type/entry resource name, so the exception names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
