/*
 * Holds references to a channel profile row: avatar, login and description texts, a badge image
 * plus an animated Lottie badge, verified, more and delete icons, an action container and a
 * ConstraintLayout. bind checks eleven ids in a fixed order and throws with the name of the first
 * one missing. layoutStart is required but not stored. The root LinearLayout is stored twice, as
 * rootView and as rootLayout.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblelio.anixart.R;

public final class ItemChannelProfileBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout actionLayout;

  public final AppCompatImageView avatar;

  public final AppCompatImageView delete;

  public final TextView description;

  public final AppCompatImageView ivBadge;

  public final LottieAnimationView ivBadgeAnim;

  /**
   * Filled from the view with id layout, not from an id matching the field name.
   */
  public final ConstraintLayout contentLayout;

  public final TextView login;

  public final AppCompatImageView more;

  /**
   * Same object as rootView, because both come from the single root passed to bind.
   */
  public final LinearLayout rootLayout;

  public final AppCompatImageView verified;

  public ItemChannelProfileBinding(LinearLayout rootView,
      LinearLayout actionLayout, AppCompatImageView avatar,
      AppCompatImageView delete, TextView description,
      AppCompatImageView ivBadge, LottieAnimationView ivBadgeAnim,
      ConstraintLayout contentLayout, TextView login,
      AppCompatImageView more, LinearLayout rootLayout,
      AppCompatImageView verified) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.avatar = avatar;
    this.delete = delete;
    this.description = description;
    this.ivBadge = ivBadge;
    this.ivBadgeAnim = ivBadgeAnim;
    this.contentLayout = contentLayout;
    this.login = login;
    this.more = more;
    this.rootLayout = rootLayout;
    this.verified = verified;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemChannelProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChannelProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. addView below attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChannelProfileBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // The id is layout while the field is contentLayout, so a missing-view error for this child
      // names layout.
      id = R.id.layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Checked only for presence. No field keeps layoutStart, but a layout without it still fails
      // bind.
      id = R.id.layoutStart;
      LinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // This cast runs after ten lookups. Any missing child among them is reported before a wrong
      // root type would throw ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.verified;
      AppCompatImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and rootLayout, matching the two fields that share
      // it.
      return new ItemChannelProfileBinding((LinearLayout) rootView, actionLayout, avatar, delete,
          description, ivBadge, ivBadgeAnim, contentLayout, login, more, rootLayout, verified);
    }
    // id holds the first lookup that failed, so later missing children go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
