/*
 * Binds the item_profile_friend_request layout: avatar, online, badge and verified images, a
 * Lottie badge animation, a login label, two subtitle lines and a negative and a positive button.
 * inflate creates the view tree and always passes it on to bind, which resolves ten children by ID
 * in a fixed order. A missing child stops bind at once with a NullPointerException naming it, and
 * success returns an object whose fields all point into the same tree under rootView.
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

public final class ItemProfileFriendRequestBinding implements ViewBinding {
  /**
   * Top LinearLayout of the request row, returned by getRoot.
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
  public final TextView subtitle;

  /**
   * A second subtitle line with its own ID; bind requires it just as strictly as subtitle.
   */
  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final AppCompatImageView verified;

  /**
   * Plain field assignment with no validation; bind is the path that checks the views exist first.
   */
  public ItemProfileFriendRequestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull AppCompatImageView isOnline, @NonNull AppCompatImageView ivBadge,
      @NonNull LottieAnimationView ivBadgeAnim, @NonNull TextView login, @NonNull TextView subtitle,
      @NonNull TextView subtitle2, @NonNull AppCompatImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.isOnline = isOnline;
    this.ivBadge = ivBadge;
    this.ivBadgeAnim = ivBadgeAnim;
    this.login = login;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.verified = verified;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; callers add the returned root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the row root that bind expects; with true, the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_profile_friend_request, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileFriendRequestBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block is possible only through a break, and id then holds the last ID
    // that was tried, which is the missing one.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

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

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Example: if only subtitle2 is absent, the eight earlier lookups pass, id becomes
      // R.id.subtitle2, the break skips verified, and the error names subtitle2.
      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.verified;
      AppCompatImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed; the root is cast to LinearLayout and throws
      // ClassCastException if the layout root has another type.
      return new ItemProfileFriendRequestBinding((LinearLayout) rootView, avatar, btnNegative,
          btnPositive, isOnline, ivBadge, ivBadgeAnim, login, subtitle, subtitle2, verified);
    }
    // getResourceName makes the numeric ID readable for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
