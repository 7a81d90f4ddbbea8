/*
 * Gives direct references to the views of the item_discover_comment layout, a LinearLayout root
 * with fourteen required children. Callers go through inflate, which creates the views and passes
 * the root to bind, or call bind on a root they inflated themselves. bind resolves each id in a
 * fixed order and builds the binding only when all are found; the first missing id stops the
 * search and is reported through a NullPointerException carrying its resource name. The object
 * holds only final view references, assigned once in the constructor.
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

/**
 * Implements ViewBinding, so generic code can get the hierarchy from getRoot without knowing this
 * type.
 */
public final class ItemDiscoverCommentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, so the layout's root element has to be one.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView avatar;

  public final TextView date;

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

  public final LinearLayout votesLayout;

  /**
   * Parameters are positional and several repeat a type (seven TextViews, four
   * AppCompatImageViews), so a swapped pair compiles but wires the wrong views; bind calls this
   * only after null-checking every argument.
   */
  public ItemDiscoverCommentBinding(LinearLayout rootView, AppCompatImageView avatar, TextView date,
      AppCompatImageView edited, AppCompatImageView ivBadge, LottieAnimationView ivBadgeAnim,
      TextView login, TextView message, LinearLayout spoilerHideShow, TextView title,
      TextView tvSpoilerAction, TextView tvSpoilerHint, AppCompatImageView verified,
      TextView votes, LinearLayout votesLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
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

  @NonNull
  public static ItemDiscoverCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no LayoutParams, so layout_* attributes on the layout's
    // root stay unapplied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies LayoutParams and the
    // result is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_discover_comment, parent, false);
    // true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverCommentBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it identifies the missing view.
    int id;
    // Labeled block: each failed lookup breaks to the throw that follows it, and only a complete
    // set of views reaches the return.
    missingId: {
      // Lookups run in this order and stop at the first failure; if message is absent, the
      // exception names message and spoilerHideShow through votes_layout are never checked.
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      // The last lookup; passing it means all fourteen children were found.
      id = R.id.votes_layout;
      LinearLayout votesLayout = ViewBindings.findChildViewById(rootView, id);
      if (votesLayout == null) {
        break missingId;
      }

      // All locals are non-null here; only the cast of rootView can still throw, with a
      // ClassCastException if the root is not a LinearLayout.
      return new ItemDiscoverCommentBinding((LinearLayout) rootView, avatar, date, edited, ivBadge,
          ivBadgeAnim, login, message, spoilerHideShow, title, tvSpoilerAction, tvSpoilerHint, 
          verified, votes, votesLayout);
    }
    // getResourceName gives the full package:id/entry name, ending in id/votes_layout when that
    // view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a mismatch between this class and the layout as soon as bind runs, rather than when
    // a null field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
