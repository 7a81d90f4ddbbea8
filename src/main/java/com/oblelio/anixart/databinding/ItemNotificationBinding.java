/*
 * Turns the item_notification layout into typed references to its root and seven child views.
 * Either inflate overload builds the layout, optionally adds it to a parent, and hands it to bind.
 * bind looks up every child by its ID and builds the binding only when all are found, so any
 * binding that is returned has no null fields.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout's root must be a RelativeLayout or
   * bind throws ClassCastException.
   */
  public final RelativeLayout rootView;

  public final TextView date;

  public final AppCompatImageView image;

  public final AppCompatImageView isNew;

  public final TextView message;

  public final LinearLayout spoilerHideShow;

  public final TextView tvSpoilerAction;

  public final TextView tvSpoilerHint;

  public ItemNotificationBinding(RelativeLayout rootView, TextView date,
      AppCompatImageView image, AppCompatImageView isNew,
      TextView message, LinearLayout spoilerHideShow,
      TextView tvSpoilerAction, TextView tvSpoilerHint) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.isNew = isNew;
    this.message = message;
    this.spoilerHideShow = spoilerHideShow;
    this.tvSpoilerAction = tvSpoilerAction;
    this.tvSpoilerHint = tvSpoilerHint;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemNotificationBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with false skips the addView step, so the view comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ItemNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item view itself rather than
    // the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block before the return and lands on the throw below, with id still
    // holding the ID that failed, for example R.id.message if the first four lookups succeed.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_new;
      AppCompatImageView isNew = ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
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

      return new ItemNotificationBinding((RelativeLayout) rootView, date, image, isNew, message,
          spoilerHideShow, tvSpoilerAction, tvSpoilerHint);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the error names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
