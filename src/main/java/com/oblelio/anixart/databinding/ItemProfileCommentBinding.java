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

/**
 * This class implements a {@link ViewBinding} for the following layouts:<br>
 * <ul>
 * <li>{@code R.layout.item_profile_comment =&gt; @layout/item_profile_comment.xml}</li>
 * </ul>
 */
public final class ItemProfileCommentBinding implements ViewBinding {
  /**
   * The root element this ViewBinding is associated with.
   */
  public final LinearLayout rootView;

  /**
   * The following views are used by the binding as named elements: <br>
   * <table>
   * <tr>
   * <td>{@code R.id.avatar}</td>
   * <td>{@link androidx.appcompat.widget.AppCompatImageView widget.AppCompatImageView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.contentType}</td>
   * <td>{@link android.widget.TextView widget.TextView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.date}</td>
   * <td>{@link android.widget.TextView widget.TextView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.deleted}</td>
   * <td>{@link android.widget.TextView widget.TextView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.edited}</td>
   * <td>{@link androidx.appcompat.widget.AppCompatImageView widget.AppCompatImageView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.ivBadge}</td>
   * <td>{@link androidx.appcompat.widget.AppCompatImageView widget.AppCompatImageView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.ivBadgeAnim}</td>
   * <td>{@link com.airbnb.lottie.LottieAnimationView widget.LottieAnimationView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.login}</td>
   * <td>{@link android.widget.TextView widget.TextView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.message}</td>
   * <td>{@link android.widget.TextView widget.TextView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.spoilerHideShow}</td>
   * <td>{@link android.widget.LinearLayout widget.LinearLayout}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.title}</td>
   * <td>{@link android.widget.TextView widget.TextView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.tvSpoilerAction}</td>
   * <td>{@link android.widget.TextView widget.TextView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.tvSpoilerHint}</td>
   * <td>{@link android.widget.TextView widget.TextView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.verified}</td>
   * <td>{@link androidx.appcompat.widget.AppCompatImageView widget.AppCompatImageView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.votes}</td>
   * <td>{@link android.widget.TextView widget.TextView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.votes_layout}</td>
   * <td>{@link android.widget.LinearLayout widget.LinearLayout}</td>
   * </tr>
   * </table>
   */
  public final AppCompatImageView avatar;

  public final TextView contentType;

  public final TextView date;

  public final TextView deleted;

  public final AppCompatImageView edited;

  public final AppCompatImageView ivBadge;

  public final LottieAnimationView ivBadgeAnim;

  public final TextView login;

  public final TextView message;

  public final LinearLayout spoilerHideShow;

  public final TextView title;

  public final TextView tvSpoilerAction;

  public final TextView tvSpoilerHint;

  public final AppCompatImageView verified;

  public final TextView votes;

  /**
   * Bound from R.id.votes_layout; the field name differs from the ID's spelling.
   */
  public final LinearLayout votesLayout;

  /**
   * Takes seventeen arguments in the same order as the bind lookups. The constructor checks none
   * of them, so only bind keeps nulls out.
   */
  public ItemProfileCommentBinding(LinearLayout rootView,
      AppCompatImageView avatar, TextView contentType, TextView date,
      TextView deleted, AppCompatImageView edited,
      AppCompatImageView ivBadge, LottieAnimationView ivBadgeAnim,
      TextView login, TextView message, LinearLayout spoilerHideShow,
      TextView title, TextView tvSpoilerAction, TextView tvSpoilerHint,
      AppCompatImageView verified, TextView votes,
      LinearLayout votesLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentType = contentType;
    this.date = date;
    this.deleted = deleted;
    this.edited = edited;
    this.ivBadge = ivBadge;
    this.ivBadgeAnim = ivBadgeAnim;
    this.login = login;
    this.message = message;
    this.spoilerHideShow = spoilerHideShow;
    this.title = title;
    this.tvSpoilerAction = tvSpoilerAction;
    this.tvSpoilerHint = tvSpoilerHint;
    this.verified = verified;
    this.votes = votes;
    this.votesLayout = votesLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container layout params and left unattached.
   */
  public static ItemProfileCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProfileCommentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The explicit addView keeps attachment in one place and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProfileCommentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // There are sixteen lookups, each setting id first. The first null breaks out and the error
    // names that ID, so later views are never checked.
    missingId: {
      id = R.id.avatar;
      // The assigned type acts as a cast. A different view class under this ID throws
      // ClassCastException instead of being reported missing.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contentType;
      TextView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // deleted, edited and the vote views are required too. Only their presence is checked here;
      // nothing sets their visibility.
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

      // spoilerHideShow, tvSpoilerAction and tvSpoilerHint are all required, the same three IDs
      // item_notification binds.
      id = R.id.spoilerHideShow;
      LinearLayout spoilerHideShow = ViewBindings.findChildViewById(rootView, id);
      if (spoilerHideShow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.votes;
      TextView votes = ViewBindings.findChildViewById(rootView, id);
      if (votes == null) {
        break missingId;
      }

      // The underscore ID maps to the votesLayout field; renaming the ID in the layout changes
      // this constant.
      id = R.id.votes_layout;
      LinearLayout votesLayout = ViewBindings.findChildViewById(rootView, id);
      if (votesLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Many share type TextView, so a
      // swap compiles but binds the wrong views.
      return new ItemProfileCommentBinding((LinearLayout) rootView, avatar, contentType, date,
          deleted, edited, ivBadge, ivBadgeAnim, login, message, spoilerHideShow, title,
          tvSpoilerAction, tvSpoilerHint, verified, votes, votesLayout);
    }
    // Also reached when rootView is null or has no children to search, because every lookup then
    // returns null. With a null root, getResources throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
