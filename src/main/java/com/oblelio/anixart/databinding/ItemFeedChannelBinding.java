/*
 * Binds the item_feed_channel layout: a LinearLayout root with a channel avatar image and a
 * channel title text. bind requires three children, channelAvatar, channelTitle and lay_rel_img,
 * checked in that order, and throws naming the first absent one. The binding it returns holds the
 * root, the avatar and the title.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemFeedChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView channelAvatar;

  @NonNull
  public final TextView channelTitle;

  public ItemFeedChannelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView channelAvatar, @NonNull TextView channelTitle) {
    this.rootView = rootView;
    this.channelAvatar = channelAvatar;
    this.channelTitle = channelTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the layout root. parent only contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.item_feed_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channelAvatar;
      AppCompatImageView channelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (channelAvatar == null) {
        break missingId;
      }

      id = R.id.channelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      // lay_rel_img must be present under the root. If it is absent, bind throws with this ID even
      // when the avatar and title were found.
      id = R.id.lay_rel_img;
      RelativeLayout layRelImg = ViewBindings.findChildViewById(rootView, id);
      if (layRelImg == null) {
        break missingId;
      }

      return new ItemFeedChannelBinding((LinearLayout) rootView, channelAvatar, channelTitle);
    }
    // id holds whichever of the three IDs failed, so the message points at the exact missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
