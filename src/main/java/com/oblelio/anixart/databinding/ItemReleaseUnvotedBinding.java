/*
 * Binds the unvoted-release row layout to a button and its surrounding layout. The inflate
 * overloads expand R.layout.item_release_unvoted and pass the root to bind. bind requires
 * btnUnvoted and then unvotedLayout, and throws naming whichever is absent first. When both are
 * found, both become fields next to the root cast to LinearLayout.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class ItemReleaseUnvotedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUnvoted;

  @NonNull
  public final RelativeLayout unvotedLayout;

  /**
   * Only assigns fields; any checking happens in bind.
   */
  public ItemReleaseUnvotedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUnvoted, @NonNull RelativeLayout unvotedLayout) {
    this.rootView = rootView;
    this.btnUnvoted = btnUnvoted;
    this.unvotedLayout = unvotedLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseUnvotedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseUnvotedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the row root and parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_release_unvoted, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseUnvotedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // A break jumps to the throw with id holding the failed lookup. For example, if only
    // unvotedLayout is missing, the message names unvotedLayout.
    missingId: {
      id = R.id.btnUnvoted;
      MaterialButton btnUnvoted = ViewBindings.findChildViewById(rootView, id);
      if (btnUnvoted == null) {
        break missingId;
      }

      id = R.id.unvotedLayout;
      RelativeLayout unvotedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unvotedLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemReleaseUnvotedBinding((LinearLayout) rootView, btnUnvoted, unvotedLayout);
    }
    // Runs only after a break, and reports the missing view by resource name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
