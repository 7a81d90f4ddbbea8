/*
 * Binds the third-party stream-platform row layout, keeping only its LinearLayout root. The
 * inflate overloads expand R.layout.item_release_third_party_stream_platform and pass the result
 * to bind. bind requires primaryText, secondaryText and viewCountIcon, in that order, and throws
 * naming the first absent ID. Once all three are found, it wraps the root cast to LinearLayout;
 * none of the children become fields.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemReleaseThirdPartyStreamPlatformBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores only the root, so callers reach children through getRoot and their own lookups.
   */
  public ItemReleaseThirdPartyStreamPlatformBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseThirdPartyStreamPlatformBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseThirdPartyStreamPlatformBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return value is the row itself.
    View root = inflater.inflate(R.layout.item_release_third_party_stream_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseThirdPartyStreamPlatformBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // A break jumps to the throw with id still set to the lookup that failed. For example, a
    // missing secondaryText reports secondaryText.
    missingId: {
      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.viewCountIcon;
      AppCompatImageView viewCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewCountIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemReleaseThirdPartyStreamPlatformBinding((LinearLayout) rootView);
    }
    // Runs only after a break, and converts the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
