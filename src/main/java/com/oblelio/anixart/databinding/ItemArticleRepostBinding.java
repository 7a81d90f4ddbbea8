/*
 * Binds the repost item layout: a LinearLayout root with a channel avatar, title, verified mark,
 * date and two badge views, one a static image and one a Lottie animation. inflate builds the view
 * tree and hands it to bind. bind looks up six children by ID in a fixed order and packs them,
 * with the root, into final fields. The first child not found aborts binding with a
 * NullPointerException naming its ID, so the layout and this class must declare the same IDs.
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

import com.airbnb.lottie.LottieAnimationView;
import com.oblelio.anixart.R;

public final class ItemArticleRepostBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final AppCompatImageView channelAvatar;

/**
 * Holds the same LinearLayout object as root, since bind fills both from the one cast of rootView.
 */
@NonNull
public final LinearLayout container;

@NonNull
public final TextView channelTitle;

@NonNull
public final AppCompatImageView channelVerified;

@NonNull
public final TextView date;

@NonNull
public final AppCompatImageView ivBadge;

@NonNull
public final LottieAnimationView ivBadgeAnim;

public ItemArticleRepostBinding(@NonNull LinearLayout rootView,
        @NonNull AppCompatImageView channelAvatar, @NonNull LinearLayout container,
        @NonNull TextView channelTitle, @NonNull AppCompatImageView channelVerified,
        @NonNull TextView date, @NonNull AppCompatImageView ivBadge,
        @NonNull LottieAnimationView ivBadgeAnim) {
    this.root = rootView;
    this.channelAvatar = channelAvatar;
    this.container = container;
    this.channelTitle = channelTitle;
    this.channelVerified = channelVerified;
    this.date = date;
    this.ivBadge = ivBadge;
    this.ivBadgeAnim = ivBadgeAnim;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}

@NonNull
public static ItemArticleRepostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemArticleRepostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate contract: parent supplies layout params, and the view is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_article_repost, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemArticleRepostBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run channelAvatar, channelTitle, channelVerified, date, ivBadge, ivBadgeAnim. id
    // always holds the ID last searched, so when the block is left early it names the first one
    // missing.
    missingId: {
      id = R.id.channelAvatar;
      AppCompatImageView channelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (channelAvatar == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself, cast here. A root that is not a
      // LinearLayout fails with ClassCastException after channelAvatar is found but before
      // channelTitle is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.channelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.channelVerified;
      AppCompatImageView channelVerified = ViewBindings.findChildViewById(rootView, id);
      if (channelVerified == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivBadgeAnim;
      LottieAnimationView ivBadgeAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeAnim == null) {
        break missingId;
      }

      // The root is cast a second time for the root argument, so root and container end up as the
      // same object.
      return new ItemArticleRepostBinding((LinearLayout) rootView, channelAvatar, container,
          channelTitle, channelVerified, date, ivBadge, ivBadgeAnim);
    }
    // Reached only by break; converts id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
