/*
 * Looks up the views of the item_profile_header_top layout by id and keeps them in final public
 * fields, so callers can reach the profile header's avatar, cover, buttons, friend previews,
 * status texts and nested social block without searching again. Both inflate overloads create the
 * layout and pass its root to bind. bind checks each required id in a fixed order. It then either
 * builds the holder through the constructor or throws, naming the first id it could not find.
 * getRoot returns the LinearLayout root so callers can place the whole header.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.oblelio.anixart.R;

public final class ItemProfileHeaderTopBinding implements ViewBinding {
  /**
   * Root of the layout and the same object that was passed to bind, which casts it to
   * LinearLayout; getRoot returns it.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView avatar;

  public final RelativeLayout avatarLayout;

  public final LinearLayout banned;

  public final TextView bannedMessage;

  public final LinearLayout blocked;

  public final Button btnAddFriend;

  public final Button btnAddFriendDisabled;

  public final Button btnBannedMessage;

  public final Button btnDeleteFriend;

  public final Button btnEdit;

  public final Button btnMessage;

  public final Button btnMore;

  public final Button btnRequestSent;

  public final ShapeableImageView cover;

  public final FrameLayout coverWrapper;

  public final AppCompatImageView firstFriendPreview;

  public final FrameLayout firstFriendPreviewLayout;

  public final TextView friendCount;

  public final TextView friendNames;

  public final TextView friendRequestHint;

  public final LinearLayout friendsContainer;

  public final AppCompatImageView isOnline;

  public final AppCompatImageView isOnlineMore;

  public final AppCompatImageView ivBadge;

  public final LottieAnimationView ivBadgeAnim;

  public final TextView lastOnlineDate;

  public final TextView login;

  public final LinearLayout privacy;

  public final TextView regDate;

  public final HorizontalScrollView rolesLayout;

  public final AppCompatImageView secondFriendPreview;

  public final FrameLayout secondFriendPreviewLayout;

  /**
   * Nested holder for the included social block, built by ProfileSocialBinding.bind on the view
   * with id social, so the block's inner views are reached through this field rather than directly
   * here.
   */
  public final ProfileSocialBinding social;

  public final TextView status;

  public final AppCompatImageView thirdFriendPreview;

  public final FrameLayout thirdFriendPreviewLayout;

  public final TextView tvRatingScore;

  public final AppCompatImageView verified;

  /**
   * Stores each argument as given, with no null or type checks; bind verifies the views exist
   * before calling this, so a direct caller must supply all 39 arguments itself.
   */
  public ItemProfileHeaderTopBinding(LinearLayout rootView, AppCompatImageView avatar,
      RelativeLayout avatarLayout, LinearLayout banned,
      TextView bannedMessage, LinearLayout blocked, Button btnAddFriend,
      Button btnAddFriendDisabled, Button btnBannedMessage,
      Button btnDeleteFriend, Button btnEdit, Button btnMessage,
      Button btnMore, Button btnRequestSent,
      ShapeableImageView cover, FrameLayout coverWrapper,
      AppCompatImageView firstFriendPreview, FrameLayout firstFriendPreviewLayout,
      TextView friendCount, TextView friendNames, TextView friendRequestHint,
      LinearLayout friendsContainer, AppCompatImageView isOnline,
      AppCompatImageView isOnlineMore, AppCompatImageView ivBadge,
      LottieAnimationView ivBadgeAnim, TextView lastOnlineDate,
      TextView login, LinearLayout privacy, TextView regDate,
      HorizontalScrollView rolesLayout,
      AppCompatImageView secondFriendPreview,
      FrameLayout secondFriendPreviewLayout, ProfileSocialBinding social,
      TextView status, AppCompatImageView thirdFriendPreview,
      FrameLayout thirdFriendPreviewLayout, TextView tvRatingScore,
      AppCompatImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.banned = banned;
    this.bannedMessage = bannedMessage;
    this.blocked = blocked;
    this.btnAddFriend = btnAddFriend;
    this.btnAddFriendDisabled = btnAddFriendDisabled;
    this.btnBannedMessage = btnBannedMessage;
    this.btnDeleteFriend = btnDeleteFriend;
    this.btnEdit = btnEdit;
    this.btnMessage = btnMessage;
    this.btnMore = btnMore;
    this.btnRequestSent = btnRequestSent;
    this.cover = cover;
    this.coverWrapper = coverWrapper;
    this.firstFriendPreview = firstFriendPreview;
    this.firstFriendPreviewLayout = firstFriendPreviewLayout;
    this.friendCount = friendCount;
    this.friendNames = friendNames;
    this.friendRequestHint = friendRequestHint;
    this.friendsContainer = friendsContainer;
    this.isOnline = isOnline;
    this.isOnlineMore = isOnlineMore;
    this.ivBadge = ivBadge;
    this.ivBadgeAnim = ivBadgeAnim;
    this.lastOnlineDate = lastOnlineDate;
    this.login = login;
    this.privacy = privacy;
    this.regDate = regDate;
    this.rolesLayout = rolesLayout;
    this.secondFriendPreview = secondFriendPreview;
    this.secondFriendPreviewLayout = secondFriendPreviewLayout;
    this.social = social;
    this.status = status;
    this.thirdFriendPreview = thirdFriendPreview;
    this.thirdFriendPreviewLayout = thirdFriendPreviewLayout;
    this.tvRatingScore = tvRatingScore;
    this.verified = verified;
  }

  /**
   * Returns the stored root instead of searching again, so repeated calls give the same
   * LinearLayout.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with no parent the layout attributes on the
   * root in the XML are not resolved against any container, so a caller that adds it later may
   * need to set them.
   */
  public static ItemProfileHeaderTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate while always using false lets the parent shape the root's layout
   * parameters; attaching is done separately by addView, only when attachToParent is true, so
   * parent must be non-null in that case.
   */
  public static ItemProfileHeaderTopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_header_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The holder is built straight from the fresh root, so a layout that lacks any required id
    // fails here, at inflate time, with the exception from bind.
    return bind(root);
  }

  /**
   * Accepts any already inflated root; it must be a LinearLayout, because the success path casts
   * it, and it must contain every id checked below.
   */
  public static ItemProfileHeaderTopBinding bind(View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the last id tried, so after a break it names the first missing view; for
    // example, if both btnEdit and cover were absent, btnEdit is checked earlier and is the one
    // reported.
    missingId: {
      id = R.id.avatar;
      // ViewBindings.findChildViewById returns null when the id is not found, which is what each
      // null test in this block relies on; its generic return is assigned straight to the declared
      // view type.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.banned;
      LinearLayout banned = ViewBindings.findChildViewById(rootView, id);
      if (banned == null) {
        break missingId;
      }

      id = R.id.bannedMessage;
      TextView bannedMessage = ViewBindings.findChildViewById(rootView, id);
      if (bannedMessage == null) {
        break missingId;
      }

      id = R.id.blocked;
      LinearLayout blocked = ViewBindings.findChildViewById(rootView, id);
      if (blocked == null) {
        break missingId;
      }

      id = R.id.btnAddFriend;
      Button btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btnAddFriendDisabled;
      Button btnAddFriendDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriendDisabled == null) {
        break missingId;
      }

      id = R.id.btnBannedMessage;
      Button btnBannedMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnBannedMessage == null) {
        break missingId;
      }

      id = R.id.btnDeleteFriend;
      Button btnDeleteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFriend == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      Button btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnMore;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnRequestSent;
      Button btnRequestSent = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestSent == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The layout id is cover_wrapper while the field is coverWrapper, and roles_layout maps to
      // rolesLayout further down, so renaming an id in the layout means changing these R.id
      // references, not the field names.
      id = R.id.cover_wrapper;
      FrameLayout coverWrapper = ViewBindings.findChildViewById(rootView, id);
      if (coverWrapper == null) {
        break missingId;
      }

      id = R.id.epoxy_model_group_child_container;
      LinearLayout epoxyModelGroupChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (epoxyModelGroupChildContainer == null) {
        break missingId;
      }

      id = R.id.firstFriendPreview;
      AppCompatImageView firstFriendPreview = ViewBindings.findChildViewById(rootView, id);
      if (firstFriendPreview == null) {
        break missingId;
      }

      id = R.id.firstFriendPreviewLayout;
      FrameLayout firstFriendPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFriendPreviewLayout == null) {
        break missingId;
      }

      id = R.id.friendCount;
      TextView friendCount = ViewBindings.findChildViewById(rootView, id);
      if (friendCount == null) {
        break missingId;
      }

      id = R.id.friendNames;
      TextView friendNames = ViewBindings.findChildViewById(rootView, id);
      if (friendNames == null) {
        break missingId;
      }

      id = R.id.friendRequestHint;
      TextView friendRequestHint = ViewBindings.findChildViewById(rootView, id);
      if (friendRequestHint == null) {
        break missingId;
      }

      id = R.id.friendsContainer;
      LinearLayout friendsContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendsContainer == null) {
        break missingId;
      }

      id = R.id.friends_content;
      LinearLayout friendsContent = ViewBindings.findChildViewById(rootView, id);
      if (friendsContent == null) {
        break missingId;
      }

      id = R.id.isOnline;
      AppCompatImageView isOnline = ViewBindings.findChildViewById(rootView, id);
      if (isOnline == null) {
        break missingId;
      }

      id = R.id.isOnlineMore;
      AppCompatImageView isOnlineMore = ViewBindings.findChildViewById(rootView, id);
      if (isOnlineMore == null) {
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

      id = R.id.lastOnlineDate;
      TextView lastOnlineDate = ViewBindings.findChildViewById(rootView, id);
      if (lastOnlineDate == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.regDate;
      TextView regDate = ViewBindings.findChildViewById(rootView, id);
      if (regDate == null) {
        break missingId;
      }

      id = R.id.roles_layout;
      HorizontalScrollView rolesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rolesLayout == null) {
        break missingId;
      }

      id = R.id.secondFriendPreview;
      AppCompatImageView secondFriendPreview = ViewBindings.findChildViewById(rootView, id);
      if (secondFriendPreview == null) {
        break missingId;
      }

      id = R.id.secondFriendPreviewLayout;
      FrameLayout secondFriendPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFriendPreviewLayout == null) {
        break missingId;
      }

      id = R.id.social;
      // Looked up as a plain View because it is handed to ProfileSocialBinding.bind, which finds
      // the block's own inner views, rather than being stored directly.
      View social = ViewBindings.findChildViewById(rootView, id);
      if (social == null) {
        break missingId;
      }
      // The nested bind runs partway through the sequence: only after every id above has been
      // found, and before status and the ids after it are checked.
      ProfileSocialBinding socialBinding = ProfileSocialBinding.bind(social);

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.thirdFriendPreview;
      AppCompatImageView thirdFriendPreview = ViewBindings.findChildViewById(rootView, id);
      if (thirdFriendPreview == null) {
        break missingId;
      }

      id = R.id.thirdFriendPreviewLayout;
      FrameLayout thirdFriendPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdFriendPreviewLayout == null) {
        break missingId;
      }

      id = R.id.tvRatingScore;
      TextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
        break missingId;
      }

      id = R.id.verified;
      AppCompatImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout. Arguments follow the constructor's order, which matches the field
      // order, so adding a view means updating the lookups, the constructor and this call
      // together.
      return new ItemProfileHeaderTopBinding((LinearLayout) rootView, avatar, avatarLayout, banned,
          bannedMessage, blocked, btnAddFriend, btnAddFriendDisabled, btnBannedMessage,
          btnDeleteFriend, btnEdit, btnMessage, btnMore, btnRequestSent, cover, coverWrapper,
          firstFriendPreview, firstFriendPreviewLayout, friendCount, friendNames, friendRequestHint,
          friendsContainer, isOnline, isOnlineMore, ivBadge, ivBadgeAnim, lastOnlineDate, login,
          privacy, regDate, rolesLayout, secondFriendPreview, secondFriendPreviewLayout,
          socialBinding, status, thirdFriendPreview, thirdFriendPreviewLayout, tvRatingScore,
          verified);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the view in the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view the same way as a null
    // reference; nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
