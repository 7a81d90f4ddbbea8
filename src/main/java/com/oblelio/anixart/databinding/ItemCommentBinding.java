/*
 * Gives typed, direct references to the views of the item_comment layout, so callers never look
 * them up by id themselves. The inflate overloads create the layout and pass its root to bind;
 * callers that already hold an inflated root call bind directly. bind resolves each required child
 * id in a fixed order and builds the binding only after every lookup succeeds. On the first failed
 * lookup it skips the rest and throws a NullPointerException naming that id. The finished object
 * only carries final view references, set once in the constructor.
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

/**
 * Implementing ViewBinding lets generic code reach the inflated hierarchy through getRoot without
 * knowing this concrete type.
 */
public final class ItemCommentBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout, so the layout's root element must be a
   * LinearLayout or bind fails with a ClassCastException.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView avatar;

  /**
   * The three thread views are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  public final View commentThreadConnector;

  public final View commentThreadLineBottom;

  public final View commentThreadLineTop;

  public final TextView date;

  public final TextView deleted;

  public final AppCompatImageView edited;

  public final AppCompatImageView ivBadge;

  public final LottieAnimationView ivBadgeAnim;

  public final TextView login;

  public final TextView message;

  public final TextView reply;

  public final LinearLayout showReplies;

  public final TextView showRepliesText;

  public final LinearLayout spoilerHideShow;

  public final TextView tvSpoilerAction;

  public final TextView tvSpoilerHint;

  public final AppCompatImageView verified;

  /**
   * The six vote fields are all RelativeLayout, each resolved under its own id; bind requires
   * every one of them to exist.
   */
  public final RelativeLayout voteMinus;

  public final RelativeLayout voteMinusActive;

  public final RelativeLayout voteMinusInactive;

  public final RelativeLayout votePlus;

  public final RelativeLayout votePlusActive;

  public final RelativeLayout votePlusInactive;

  public final TextView votes;

  /**
   * Parameters are positional and many share a type, for example six RelativeLayouts in a row, so
   * swapping two arguments still compiles but wires the wrong views; bind calls this only after
   * null-checking each view.
   */
  public ItemCommentBinding(LinearLayout rootView, AppCompatImageView avatar,
      View commentThreadConnector, View commentThreadLineBottom, View commentThreadLineTop,
      TextView date, TextView deleted, AppCompatImageView edited, AppCompatImageView ivBadge,
      LottieAnimationView ivBadgeAnim, TextView login, TextView message, TextView reply,
      LinearLayout showReplies, TextView showRepliesText, LinearLayout spoilerHideShow,
      TextView tvSpoilerAction, TextView tvSpoilerHint, AppCompatImageView verified,
      RelativeLayout voteMinus, RelativeLayout voteMinusActive, RelativeLayout voteMinusInactive,
      RelativeLayout votePlus, RelativeLayout votePlusActive, RelativeLayout votePlusInactive,
      TextView votes) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentThreadConnector = commentThreadConnector;
    this.commentThreadLineBottom = commentThreadLineBottom;
    this.commentThreadLineTop = commentThreadLineTop;
    this.date = date;
    this.deleted = deleted;
    this.edited = edited;
    this.ivBadge = ivBadge;
    this.ivBadgeAnim = ivBadgeAnim;
    this.login = login;
    this.message = message;
    this.reply = reply;
    this.showReplies = showReplies;
    this.showRepliesText = showRepliesText;
    this.spoilerHideShow = spoilerHideShow;
    this.tvSpoilerAction = tvSpoilerAction;
    this.tvSpoilerHint = tvSpoilerHint;
    this.verified = verified;
    this.voteMinus = voteMinus;
    this.voteMinusActive = voteMinusActive;
    this.voteMinusInactive = voteMinusInactive;
    this.votePlus = votePlus;
    this.votePlusActive = votePlusActive;
    this.votePlusInactive = votePlusInactive;
    this.votes = votes;
  }

  /**
   * Returns the same view that was passed to bind, never a child.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies LayoutParams, and
    // the explicit addView below does the attaching, so the returned root is the inflated layout
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: every failed lookup breaks to the throw after it, and only a complete set of
    // views reaches the return.
    missingId: {
      // Lookups run top to bottom, so the first absent id is the one reported; if avatar is found
      // but date is not, the exception names date and later ids are never checked.
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_thread_connector;
      View commentThreadConnector = ViewBindings.findChildViewById(rootView, id);
      if (commentThreadConnector == null) {
        break missingId;
      }

      id = R.id.comment_thread_line_bottom;
      View commentThreadLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (commentThreadLineBottom == null) {
        break missingId;
      }

      id = R.id.comment_thread_line_top;
      View commentThreadLineTop = ViewBindings.findChildViewById(rootView, id);
      if (commentThreadLineTop == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_more;
      AppCompatImageView dateMore = ViewBindings.findChildViewById(rootView, id);
      if (dateMore == null) {
        break missingId;
      }

      id = R.id.deleted;
      TextView deleted = ViewBindings.findChildViewById(rootView, id);
      if (deleted == null) {
        break missingId;
      }

      id = R.id.edited;
      AppCompatImageView edited = ViewBindings.findChildViewById(rootView, id);
      if (edited == null) {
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
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.show_replies;
      LinearLayout showReplies = ViewBindings.findChildViewById(rootView, id);
      if (showReplies == null) {
        break missingId;
      }

      id = R.id.show_replies_text;
      TextView showRepliesText = ViewBindings.findChildViewById(rootView, id);
      if (showRepliesText == null) {
        break missingId;
      }

      id = R.id.spoilerHideShow;
      LinearLayout spoilerHideShow = ViewBindings.findChildViewById(rootView, id);
      if (spoilerHideShow == null) {
        break missingId;
      }

      id = R.id.tvSpoilerAction;
      TextView tvSpoilerAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoilerAction == null) {
        break missingId;
      }

      id = R.id.tvSpoilerHint;
      TextView tvSpoilerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoilerHint == null) {
        break missingId;
      }

      id = R.id.verified;
      AppCompatImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      id = R.id.voteMinus;
      RelativeLayout voteMinus = ViewBindings.findChildViewById(rootView, id);
      if (voteMinus == null) {
        break missingId;
      }

      id = R.id.voteMinusActive;
      RelativeLayout voteMinusActive = ViewBindings.findChildViewById(rootView, id);
      if (voteMinusActive == null) {
        break missingId;
      }

      id = R.id.voteMinusInactive;
      RelativeLayout voteMinusInactive = ViewBindings.findChildViewById(rootView, id);
      if (voteMinusInactive == null) {
        break missingId;
      }

      id = R.id.votePlus;
      RelativeLayout votePlus = ViewBindings.findChildViewById(rootView, id);
      if (votePlus == null) {
        break missingId;
      }

      id = R.id.votePlusActive;
      RelativeLayout votePlusActive = ViewBindings.findChildViewById(rootView, id);
      if (votePlusActive == null) {
        break missingId;
      }

      id = R.id.votePlusInactive;
      RelativeLayout votePlusInactive = ViewBindings.findChildViewById(rootView, id);
      if (votePlusInactive == null) {
        break missingId;
      }

      id = R.id.votes;
      TextView votes = ViewBindings.findChildViewById(rootView, id);
      if (votes == null) {
        break missingId;
      }

      // Every local passed here has been checked for null above; the cast of rootView is the one
      // step that can still fail at this point.
      return new ItemCommentBinding((LinearLayout) rootView, avatar, commentThreadConnector,
          commentThreadLineBottom, commentThreadLineTop, date, deleted, edited, ivBadge, ivBadgeAnim, 
          login, message, reply, showReplies, showRepliesText, spoilerHideShow, tvSpoilerAction, 
          tvSpoilerHint, verified, voteMinus, voteMinusActive, voteMinusInactive, votePlus, 
          votePlusActive, votePlusInactive, votes);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry, ending in
    // id/date when date was the missing view; it throws Resources.NotFoundException for an id the
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between this class and the layout file therefore fails at bind time instead of
    // later, when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
