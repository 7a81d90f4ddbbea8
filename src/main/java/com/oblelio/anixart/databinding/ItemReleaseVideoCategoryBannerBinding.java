/*
 * Binds the video-category banner layout to an image and two text fields. The inflate overloads
 * expand R.layout.item_release_video_category_banner and pass the root to bind. bind requires
 * card_view, image, isNew and name, in that order, and throws naming the first absent ID. When all
 * are found, it keeps image, isNew and name with the root cast to RelativeLayout.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemReleaseVideoCategoryBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView isNew;

  @NonNull
  public final TextView name;

  /**
   * Parameters come as isNew, name, image, which differs from the field declaration order. bind
   * passes the views in this parameter order.
   */
  public ItemReleaseVideoCategoryBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView isNew, @NonNull TextView name, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
    this.isNew = isNew;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseVideoCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseVideoCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return value is the banner root.
    View root = inflater.inflate(R.layout.item_release_video_category_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseVideoCategoryBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // Each step records id before its lookup, so a break leaves the failed ID. For example, an
    // absent card_view reports card_view before image is ever searched.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.isNew;
      TextView isNew = ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Arguments follow the constructor's isNew, name, image order. The cast requires a
      // RelativeLayout root.
      return new ItemReleaseVideoCategoryBannerBinding((RelativeLayout) rootView, isNew, name,
          image);
    }
    // Reached only through a break, and converts id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
