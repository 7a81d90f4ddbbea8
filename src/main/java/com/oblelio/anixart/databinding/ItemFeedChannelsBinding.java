/*
 * Wraps a view inflated from item_feed_channels and exposes only its root RelativeLayout. The
 * layout has no child views to look up, so bind only checks for null and casts.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ItemFeedChannelsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ItemFeedChannelsBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeedChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the next step attaches the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_feed_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedChannelsBinding bind(@NonNull View rootView) {
    // A null would pass the cast unchanged and end up stored as root. The check rejects it with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new ItemFeedChannelsBinding((RelativeLayout) rootView);
  }
}
