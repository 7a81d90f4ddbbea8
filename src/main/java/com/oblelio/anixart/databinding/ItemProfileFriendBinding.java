/*
 * Binds the item_profile_friend layout to typed fields: an avatar and several status images, a
 * Lottie badge animation, login and subtitle text, and a RelativeLayout message area with its
 * icon. inflate builds the view tree and hands it to bind, and bind can also wrap a view that was
 * inflated elsewhere. Nine child views are required, and bind fails with an exception that names
 * the first one it cannot find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.oblelio.anixart.R;

public final class ItemProfileFriendBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the row, returned by getRoot for callers that need the whole row
   * rather than a single child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView isOnline;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final LottieAnimationView ivBadgeAnim;

  @NonNull
  public final TextView login;

  @NonNull
  public final RelativeLayout message;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatImageView verified;

  public ItemProfileFriendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView isOnline,
      @NonNull AppCompatImageView ivBadge, @NonNull LottieAnimationView ivBadgeAnim,
      @NonNull TextView login, @NonNull RelativeLayout message,
      @NonNull AppCompatImageView messageIcon, @NonNull TextView subtitle,
      @NonNull AppCompatImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.isOnline = isOnline;
    this.ivBadge = ivBadge;
    this.ivBadgeAnim = ivBadgeAnim;
    this.login = login;
    this.message = message;
    this.messageIcon = messageIcon;
    this.subtitle = subtitle;
    this.verified = verified;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers that add the row to a container themselves later; without a parent, the
    // root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the row's own root; attaching, when it is asked for,
    // happens on the next step.
    View root = inflater.inflate(R.layout.item_profile_friend, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileFriendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw, with id still
    // holding the ID that failed.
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

      id = R.id.message;
      RelativeLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The field is called messageIcon but the layout ID is message_icon; renaming either side
      // without the other breaks this lookup.
      id = R.id.message_icon;
      AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.verified;
      AppCompatImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // All nine children were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemProfileFriendBinding((LinearLayout) rootView, avatar, isOnline, ivBadge,
          ivBadgeAnim, login, message, messageIcon, subtitle, verified);
    }
    // For example, if verified is the only absent view, all eight earlier lookups pass, id holds
    // R.id.verified, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
