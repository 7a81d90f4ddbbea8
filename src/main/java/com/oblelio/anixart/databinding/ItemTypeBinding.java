/*
 * Exposes the child views of the item_type row layout, rooted at a LinearLayout: primary and
 * secondary texts, episode and view-count texts, icons, marks, a pin and a separator. inflate
 * creates the view, attaches it when asked, and hands it to bind. bind resolves thirteen ids in a
 * fixed order and builds the binding only if every one is found. The first absent id is reported
 * by resource name in a NullPointerException.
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

public final class ItemTypeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView episodesCountText;

  public final AppCompatImageView icon;

  public final LinearLayout layout;

  public final RelativeLayout markNew;

  public final RelativeLayout markSub;

  public final AppCompatImageView pin;

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * Typed as plain View, so any view class at R.id.separator is accepted.
   */
  public final View separator;

  public final AppCompatImageView viewCountIcon;

  public final TextView viewCountText;

  /**
   * Arguments are stored unchecked; only bind ensures they are non-null.
   */
  public ItemTypeBinding(LinearLayout rootView, TextView episodesCountText,
      AppCompatImageView icon, LinearLayout layout,
      RelativeLayout markNew, RelativeLayout markSub,
      AppCompatImageView pin, TextView primaryText,
      TextView secondaryText, View separator,
      AppCompatImageView viewCountIcon, TextView viewCountText) {
    this.rootView = rootView;
    this.episodesCountText = episodesCountText;
    this.icon = icon;
    this.layout = layout;
    this.markNew = markNew;
    this.markSub = markSub;
    this.pin = pin;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.separator = separator;
    this.viewCountIcon = viewCountIcon;
    this.viewCountText = viewCountText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container applies the root's XML layout parameters and
   * nothing is attached.
   */
  public static ItemTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters; attaching happens through addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTypeBinding bind(View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still set
    // to the view just tried.
    missingId: {
      id = R.id.episodesCountText;
      TextView episodesCountText = ViewBindings.findChildViewById(rootView, id);
      if (episodesCountText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // layout_end and layout_start must both be present for bind to succeed, yet neither is
      // passed to the constructor.
      id = R.id.layout_end;
      LinearLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layout_start;
      LinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.mark_new;
      RelativeLayout markNew = ViewBindings.findChildViewById(rootView, id);
      if (markNew == null) {
        break missingId;
      }

      id = R.id.mark_sub;
      RelativeLayout markSub = ViewBindings.findChildViewById(rootView, id);
      if (markSub == null) {
        break missingId;
      }

      id = R.id.pin;
      AppCompatImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.separator;
      // Being a plain View, this lookup cannot fail on type, only on absence.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.viewCountIcon;
      AppCompatImageView viewCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewCountIcon == null) {
        break missingId;
      }

      id = R.id.viewCountText;
      TextView viewCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemTypeBinding((LinearLayout) rootView, episodesCountText, icon, layout, markNew,
          markSub, pin, primaryText, secondaryText, separator, viewCountIcon, viewCountText);
    }
    // Example: if every id through layout_start is found but mark_new is not, id still holds
    // R.id.mark_new and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
