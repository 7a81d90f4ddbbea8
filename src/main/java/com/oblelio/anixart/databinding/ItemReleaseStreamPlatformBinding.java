/*
 * Binds the stream-platform row layout to an icon and a primary text field. The inflate overloads
 * expand R.layout.item_release_stream_platform and pass the root to bind. bind requires four child
 * IDs, icon, primaryText, secondaryText and viewCountIcon, and throws naming the first one absent.
 * Only icon and primaryText become fields, alongside the root cast to LinearLayout.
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

public final class ItemReleaseStreamPlatformBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView primaryText;

  /**
   * Takes only icon and primaryText, so the binding gives no access to secondaryText or
   * viewCountIcon.
   */
  public ItemReleaseStreamPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.icon = icon;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseStreamPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseStreamPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the row root. parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_release_stream_platform, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseStreamPlatformBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // The labeled block turns any failed lookup into a jump to the throw, with id set to that
    // lookup's ID. For example, a missing viewCountIcon reports viewCountIcon even though icon and
    // primaryText were found.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      // The cast requires a LinearLayout root element.
      return new ItemReleaseStreamPlatformBinding((LinearLayout) rootView, icon, primaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
