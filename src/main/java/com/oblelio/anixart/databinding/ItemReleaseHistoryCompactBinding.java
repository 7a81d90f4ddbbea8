/*
 * Binds the compact release-history row layout to typed view fields. Both inflate overloads expand
 * R.layout.item_release_history_compact and pass the root to bind. bind checks that all eight
 * required child IDs exist and throws on the first one that is absent. Otherwise it wraps the
 * root, cast to RelativeLayout, together with the episode, poster, time and title views. getRoot
 * returns that same root, which is how a caller places the row in a hierarchy.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemReleaseHistoryCompactBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView episode;

  @NonNull
  public final AppCompatImageView poster;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Only assigns fields and runs no checks, so a caller that skips bind must supply the real views
   * itself.
   */
  public ItemReleaseHistoryCompactBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView episode, @NonNull AppCompatImageView poster, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.episode = episode;
    this.poster = poster;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseHistoryCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseHistoryCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets the inflater build layout params from parent.
    // Attaching by hand afterwards means bind always receives the row root, not the parent.
    View root = inflater.inflate(R.layout.item_release_history_compact, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseHistoryCompactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // A break from this labeled block skips the return and leaves id holding the lookup that
    // failed. For example, if dot is absent, id equals R.id.dot and the exception names that
    // resource.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.episode;
      TextView episode = ViewBindings.findChildViewById(rootView, id);
      if (episode == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.poster;
      AppCompatImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root type
      // fails with ClassCastException here, after every lookup has succeeded.
      return new ItemReleaseHistoryCompactBinding((RelativeLayout) rootView, episode, poster, time,
          title);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so the message
    // names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
