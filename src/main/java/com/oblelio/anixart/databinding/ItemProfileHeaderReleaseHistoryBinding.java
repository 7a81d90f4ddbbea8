/*
 * Wraps the item_profile_header_release_history layout, whose root is a LinearLayout, and exposes
 * only that root. inflate creates the view and passes it to bind, which checks the root for null
 * and casts it without looking up any children.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ItemProfileHeaderReleaseHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemProfileHeaderReleaseHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeaderReleaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeaderReleaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root; attaching happens on the
    // next step.
    View root = inflater.inflate(R.layout.item_profile_header_release_history, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeaderReleaseHistoryBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are required, so any LinearLayout root is accepted; a root of another type
    // throws ClassCastException.
    return new ItemProfileHeaderReleaseHistoryBinding((LinearLayout) rootView);
  }
}
