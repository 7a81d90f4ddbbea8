/*
 * Binds the item_profile_vote layout, a LinearLayout row that holds an ivVote image besides the
 * avatar, online marker, badges, login and verified mark. inflate creates the layout and passes
 * its root to bind. bind checks each of the seven ids in order and builds the holder only when all
 * are found; otherwise it throws, naming the first missing one. Every id that bind looks up is
 * kept as a field.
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
import com.oblelio.anixart.R;

public final class ItemProfileVoteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView avatar;

  public final AppCompatImageView isOnline;

  public final AppCompatImageView ivBadge;

  public final LottieAnimationView ivBadgeAnim;

  /**
   * ivVote is the one view that sets this holder apart from the role list row, which has the same
   * avatar, badge, login and verified set; bind looks it up between ivBadgeAnim and login.
   */
  public final AppCompatImageView ivVote;

  public final TextView login;

  public final AppCompatImageView verified;

  public ItemProfileVoteBinding(LinearLayout rootView,
      AppCompatImageView avatar, AppCompatImageView isOnline,
      AppCompatImageView ivBadge, LottieAnimationView ivBadgeAnim,
      AppCompatImageView ivVote, TextView login,
      AppCompatImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.isOnline = isOnline;
    this.ivBadge = ivBadge;
    this.ivBadgeAnim = ivBadgeAnim;
    this.ivVote = ivVote;
    this.login = login;
    this.verified = verified;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemProfileVoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached but against parent so layout parameters resolve, then adds the root only
   * when attachToParent is true; a null parent is allowed only when that flag is false.
   */
  public static ItemProfileVoteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProfileVoteBinding bind(View rootView) {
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

      id = R.id.ivVote;
      AppCompatImageView ivVote = ViewBindings.findChildViewById(rootView, id);
      if (ivVote == null) {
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

      // The cast requires a LinearLayout root. Arguments follow the constructor order, so a new
      // view needs a lookup, a constructor parameter and a place in this call.
      return new ItemProfileVoteBinding((LinearLayout) rootView, avatar, isOnline, ivBadge,
          ivBadgeAnim, ivVote, login, verified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
