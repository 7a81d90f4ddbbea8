/*
 * Binds the item_comments layout, exposing its root LinearLayout and the commentsShowAll text
 * view. inflate creates the views and hands the root to bind, which checks the required ids in
 * order and throws on the first absent one.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemCommentsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView commentsShowAll;

  public ItemCommentsBinding(LinearLayout rootView, TextView commentsShowAll) {
    this.rootView = rootView;
    this.commentsShowAll = commentsShowAll;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; attaching happens through addView when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the throw, with id still holding that view's id.
    missingId: {
      id = R.id.commentsShowAll;
      TextView commentsShowAll = ViewBindings.findChildViewById(rootView, id);
      if (commentsShowAll == null) {
        break missingId;
      }

      id = R.id.recommendationDesc;
      TextView recommendationDesc = ViewBindings.findChildViewById(rootView, id);
      if (recommendationDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given hierarchy is not a LinearLayout.
      return new ItemCommentsBinding((LinearLayout) rootView, commentsShowAll);
    }
    // The message ends in id/commentsShowAll when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
