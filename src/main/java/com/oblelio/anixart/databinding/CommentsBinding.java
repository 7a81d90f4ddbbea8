/*
 * Gives the comments layout typed access to the views under its LinearLayout root: a comment list,
 * an edit field with a send icon and progress bar, and spoiler and rules panels. inflate creates
 * the layout, and bind resolves each required ID in turn, throwing with the first missing ID's
 * name. The root itself is reused as commentsListView, so that field and rootView always refer to
 * the same LinearLayout. Three further IDs (recommendation_desc, sendMsgPanel, sendMsgView) must
 * be present for binding to succeed but get no field.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class CommentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText commentEditText;

  /**
   * Same object as rootView; bind takes it from a cast of the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout commentsListView;

  @NonNull
  public final EpoxyRecyclerView commentsRecyclerView;

  @NonNull
  public final TextView commentsShowAll;

  @NonNull
  public final AppCompatImageView send;

  @NonNull
  public final ProgressBar sendProgress;

  @NonNull
  public final LinearLayout spoilerPanel;

  @NonNull
  public final LinearLayout textViewRules;

  @NonNull
  public final TextView textViewSpoiler;

  /**
   * Four of these parameters are LinearLayouts, so the order must match bind's call; a swap
   * compiles but mixes up the panels.
   */
  public CommentsBinding(@NonNull LinearLayout rootView, @NonNull EditText commentEditText,
      @NonNull LinearLayout commentsListView, @NonNull EpoxyRecyclerView commentsRecyclerView,
      @NonNull TextView commentsShowAll, @NonNull AppCompatImageView send,
      @NonNull ProgressBar sendProgress, @NonNull LinearLayout spoilerPanel,
      @NonNull LinearLayout textViewRules, @NonNull TextView textViewSpoiler) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.commentsListView = commentsListView;
    this.commentsRecyclerView = commentsRecyclerView;
    this.commentsShowAll = commentsShowAll;
    this.send = send;
    this.sendProgress = sendProgress;
    this.spoilerPanel = spoilerPanel;
    this.textViewRules = textViewRules;
    this.textViewSpoiler = textViewSpoiler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id set to the ID just searched, so the
    // exception after the block names that view.
    missingId: {
      id = R.id.comment_editText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root; if the root is not a LinearLayout, the
      // cast throws ClassCastException before any later lookup runs.
      LinearLayout commentsListView = (LinearLayout) rootView;

      id = R.id.comments_recycler_view;
      EpoxyRecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.comments_show_all;
      TextView commentsShowAll = ViewBindings.findChildViewById(rootView, id);
      if (commentsShowAll == null) {
        break missingId;
      }

      id = R.id.recommendation_desc;
      // This view must exist for binding to succeed, though the binding keeps no reference to it;
      // the same holds for sendMsgPanel and sendMsgView.
      TextView recommendationDesc = ViewBindings.findChildViewById(rootView, id);
      if (recommendationDesc == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendMsgPanel;
      RelativeLayout sendMsgPanel = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgPanel == null) {
        break missingId;
      }

      id = R.id.sendMsgView;
      LinearLayout sendMsgView = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgView == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.spoilerPanel;
      LinearLayout spoilerPanel = ViewBindings.findChildViewById(rootView, id);
      if (spoilerPanel == null) {
        break missingId;
      }

      id = R.id.textViewRules;
      LinearLayout textViewRules = ViewBindings.findChildViewById(rootView, id);
      if (textViewRules == null) {
        break missingId;
      }

      id = R.id.textViewSpoiler;
      TextView textViewSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpoiler == null) {
        break missingId;
      }

      return new CommentsBinding((LinearLayout) rootView, commentEditText, commentsListView,
          commentsRecyclerView, commentsShowAll, send, sendProgress, spoilerPanel, textViewRules,
          textViewSpoiler);
    }
    // A layout without send, for instance, gives a message ending in ":id/send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
