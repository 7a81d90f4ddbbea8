/*
 * Wraps the inflated release_panel layout: a ScrollView root with seven children found by id,
 * namely three RelativeLayout rows, two TextView fields and two image views. inflate creates the
 * tree and calls bind, and bind checks each child in a fixed order and throws, naming the first
 * one absent. If all are present, the constructor stores all eight views in final fields.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ReleasePanelBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RelativeLayout addToFav;

  @NonNull
  public final RelativeLayout addToList;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final AppCompatImageView favIcon;

  @NonNull
  public final RelativeLayout showComments;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusArrow;

  public ReleasePanelBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout addToFav,
      @NonNull RelativeLayout addToList, @NonNull TextView favCount,
      @NonNull AppCompatImageView favIcon, @NonNull RelativeLayout showComments,
      @NonNull TextView status, @NonNull ImageView statusArrow) {
    this.rootView = rootView;
    this.addToFav = addToFav;
    this.addToList = addToList;
    this.favCount = favCount;
    this.favIcon = favIcon;
    this.showComments = showComments;
    this.status = status;
    this.statusArrow = statusArrow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleasePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleasePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params even when the view is not attached; when attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.release_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleasePanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id naming that view, skipping the later lookups
    // and the return.
    missingId: {
      id = R.id.addToFav;
      RelativeLayout addToFav = ViewBindings.findChildViewById(rootView, id);
      if (addToFav == null) {
        break missingId;
      }

      id = R.id.addToList;
      RelativeLayout addToList = ViewBindings.findChildViewById(rootView, id);
      if (addToList == null) {
        break missingId;
      }

      id = R.id.fav_count;
      TextView favCount = ViewBindings.findChildViewById(rootView, id);
      if (favCount == null) {
        break missingId;
      }

      id = R.id.fav_icon;
      AppCompatImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.showComments;
      RelativeLayout showComments = ViewBindings.findChildViewById(rootView, id);
      if (showComments == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusArrow;
      ImageView statusArrow = ViewBindings.findChildViewById(rootView, id);
      if (statusArrow == null) {
        break missingId;
      }

      // A ScrollView holds one direct child, so these views are found inside that child's subtree;
      // the root cast throws ClassCastException if the inflated root is not a ScrollView.
      return new ReleasePanelBinding((ScrollView) rootView, addToFav, addToList, favCount, favIcon,
          showComments, status, statusArrow);
    }
    // If fav_count and status are both absent, only fav_count is named, because the break happens
    // at the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
