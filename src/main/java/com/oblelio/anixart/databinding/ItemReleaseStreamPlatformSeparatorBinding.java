/*
 * Binds the stream-platform separator layout, which exposes only its LinearLayout root. The
 * inflate overloads expand R.layout.item_release_stream_platform_separator and pass the root to
 * bind. bind performs no child lookups; it only rejects a null root and casts it.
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

public final class ItemReleaseStreamPlatformSeparatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemReleaseStreamPlatformSeparatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseStreamPlatformSeparatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseStreamPlatformSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the separator root rather than parent.
    View root = inflater.inflate(R.layout.item_release_stream_platform_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseStreamPlatformSeparatorBinding bind(@NonNull View rootView) {
    // Fails early with a NullPointerException whose message is rootView, before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ItemReleaseStreamPlatformSeparatorBinding((LinearLayout) rootView);
  }
}
