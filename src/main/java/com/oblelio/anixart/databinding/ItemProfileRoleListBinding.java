/*
 * Binds the item_profile_role_list layout, a LinearLayout row with an avatar, an online marker, a
 * static and an animated badge, a login text and a verified mark. inflate creates the layout and
 * passes its root to bind. bind checks seven ids in order, including rolesContainer, and either
 * builds the holder through the constructor or throws, naming the first absent id.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.oblelio.anixart.R;

public final class ItemProfileRoleListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView avatar;

  public final AppCompatImageView isOnline;

  /**
   * ivBadge and ivBadgeAnim are separate views, a plain image and a Lottie animation view, and
   * both must exist in the layout for bind to succeed.
   */
  public final AppCompatImageView ivBadge;

  public final LottieAnimationView ivBadgeAnim;

  public final TextView login;

  public final AppCompatImageView verified;

  public ItemProfileRoleListBinding(LinearLayout rootView,
      AppCompatImageView avatar, AppCompatImageView isOnline,
      AppCompatImageView ivBadge, LottieAnimationView ivBadgeAnim,
      TextView login, AppCompatImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.isOnline = isOnline;
    this.ivBadge = ivBadge;
    this.ivBadgeAnim = ivBadgeAnim;
    this.login = login;
    this.verified = verified;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemProfileRoleListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used during inflate only to shape layout parameters; attaching happens through
   * addView when requested, so parent must be non-null in that case.
   */
  public static ItemProfileRoleListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id keeps the last id tried; for example, if login is absent, avatar, isOnline, ivBadge and
   * ivBadgeAnim are found first, and the message names login.
   */
  public static ItemProfileRoleListBinding bind(View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.isOnline;
      AppCompatImageView isOnline = ViewBindings.findChildViewById(rootView, id);
      if (isOnline == null) {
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

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.rolesContainer;
      FlexboxLayout rolesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rolesContainer == null) {
        break missingId;
      }

      id = R.id.verified;
      AppCompatImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new ItemProfileRoleListBinding((LinearLayout) rootView, avatar, isOnline, ivBadge,
          ivBadgeAnim, login, verified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
