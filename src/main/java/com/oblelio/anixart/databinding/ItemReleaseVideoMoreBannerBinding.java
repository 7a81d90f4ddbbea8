/*
 * Binds the video "more" banner layout, exposing only its RelativeLayout root. The inflate
 * overloads expand R.layout.item_release_video_more_banner and pass the result to bind. bind
 * requires card_view, image and name, in that order, and throws naming the first absent ID. None
 * of the found children are stored; only the cast root is.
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

public final class ItemReleaseVideoMoreBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds just the root, so callers reach its children through getRoot.
   */
  public ItemReleaseVideoMoreBannerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseVideoMoreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseVideoMoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind always gets the banner root. parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_release_video_more_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseVideoMoreBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // A break jumps to the throw with id still set to the failed lookup. For example, a missing
    // name reports name after card_view and image were found.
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemReleaseVideoMoreBannerBinding((RelativeLayout) rootView);
    }
    // Runs only after a break, and turns the failed ID into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
