/*
 * Binds the item_torlook row layout: a LinearLayout root holding text views for date, dot, size,
 * seed and leech counts, title and tracker domain, two MaterialButtons and a tracker icon. The
 * inflate overloads create the view and call bind, which resolves all ten children by id in a
 * fixed order. If any is absent, the id reached at that point is turned into its resource name and
 * thrown in a NullPointerException, so bind never returns a partly filled binding.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class ItemTorlookBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView date;

  public final TextView dot;

  public final TextView leechCount;

  public final MaterialButton link;

  public final MaterialButton magnetLink;

  public final TextView seedCount;

  public final TextView size;

  public final TextView title;

  public final TextView trackerDomain;

  public final ImageView trackerIcon;

  /**
   * Arguments are kept without null checks; bind is what guarantees each is present.
   */
  public ItemTorlookBinding(LinearLayout rootView, TextView date,
      TextView dot, TextView leechCount, MaterialButton link,
      MaterialButton magnetLink, TextView seedCount, TextView size,
      TextView title, TextView trackerDomain, ImageView trackerIcon) {
    this.rootView = rootView;
    this.date = date;
    this.dot = dot;
    this.leechCount = leechCount;
    this.link = link;
    this.magnetLink = magnetLink;
    this.seedCount = seedCount;
    this.size = size;
    this.title = title;
    this.trackerDomain = trackerDomain;
    this.trackerIcon = trackerIcon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so no container supplies layout parameters for the
   * root and nothing is attached.
   */
  public static ItemTorlookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTorlookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below attaches the view, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_torlook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTorlookBinding bind(View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Checks run in the order of the assignments to id, so the reported id is the earliest missing
    // one: with date and dot present but leech_count absent, the message names leech_count.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.leech_count;
      TextView leechCount = ViewBindings.findChildViewById(rootView, id);
      if (leechCount == null) {
        break missingId;
      }

      id = R.id.link;
      MaterialButton link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.magnet_link;
      MaterialButton magnetLink = ViewBindings.findChildViewById(rootView, id);
      if (magnetLink == null) {
        break missingId;
      }

      id = R.id.seed_count;
      TextView seedCount = ViewBindings.findChildViewById(rootView, id);
      if (seedCount == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tracker_domain;
      TextView trackerDomain = ViewBindings.findChildViewById(rootView, id);
      if (trackerDomain == null) {
        break missingId;
      }

      id = R.id.tracker_icon;
      ImageView trackerIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackerIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemTorlookBinding((LinearLayout) rootView, date, dot, leechCount, link,
          magnetLink, seedCount, size, title, trackerDomain, trackerIcon);
    }
    // getResourceName yields the package-qualified name, so the message identifies the view by
    // name rather than by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
