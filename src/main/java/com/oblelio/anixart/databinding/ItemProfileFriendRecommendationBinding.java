/*
 * Wraps the item_profile_friend_recommendation layout, exposing an avatar, online, badge and
 * verified images, a Lottie badge animation, a login label and a negative and a positive button.
 * The layout is created through inflate or supplied to bind, and bind checks eight named children
 * in a fixed order before building the object. A layout missing any of them makes bind throw with
 * that view's resource name, so every field of a bound instance is non-null.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblelio.anixart.R;

public final class ItemProfileFriendRecommendationBinding implements ViewBinding {
  /**
   * Root of the recommendation row; getRoot hands out this same view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final AppCompatImageView isOnline;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final LottieAnimationView ivBadgeAnim;

  @NonNull
  public final TextView login;

  @NonNull
  public final AppCompatImageView verified;

  /**
   * Assigns the views directly; it does not verify them, so objects made here rather than through
   * bind carry no guarantee that the views are non-null.
   */
  public ItemProfileFriendRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull AppCompatImageView isOnline, @NonNull AppCompatImageView ivBadge,
      @NonNull LottieAnimationView ivBadgeAnim, @NonNull TextView login,
      @NonNull AppCompatImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.isOnline = isOnline;
    this.ivBadge = ivBadge;
    this.ivBadgeAnim = ivBadgeAnim;
    this.login = login;
    this.verified = verified;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileFriendRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileFriendRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the recommendation root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_profile_friend_recommendation, parent, false);
    // Attaching dereferences parent, so a null parent is valid only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileFriendRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it identifies the first missing view
    // and not any later one.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The two buttons are looked up one after the other; if btnNegative is absent, btnPositive
      // is never searched for.
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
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

      id = R.id.verified;
      AppCompatImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // Only the success path returns; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new ItemProfileFriendRecommendationBinding((LinearLayout) rootView, avatar,
          btnNegative, btnPositive, isOnline, ivBadge, ivBadgeAnim, login, verified);
    }
    // Reachable only by a break; the numeric ID is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
