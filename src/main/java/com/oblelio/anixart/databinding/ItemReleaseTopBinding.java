/*
 * Binds the top-release row layout to typed view fields. The inflate overloads expand
 * R.layout.item_release_top and pass the root to bind. bind looks up fourteen child IDs in a fixed
 * order and throws naming the first one absent. When all are present, it builds a binding over the
 * root, cast to LinearLayout, and twelve of the found views. The fields are final and set only by
 * the constructor.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemReleaseTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView episodes;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final TextView grade;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView position;

  @NonNull
  public final AppCompatImageView poster;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView title;

  /**
   * Parameter order follows field order, and bind passes views in exactly this order. Several
   * parameters share the TextView type, so a swap would compile but bind the wrong views.
   */
  public ItemReleaseTopBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView dot, @NonNull TextView episodes, @NonNull ImageView favorite,
      @NonNull TextView grade, @NonNull ImageView more, @NonNull TextView position,
      @NonNull AppCompatImageView poster, @NonNull LinearLayout ratingLayout,
      @NonNull TextView status, @NonNull RelativeLayout statusLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.dot = dot;
    this.episodes = episodes;
    this.favorite = favorite;
    this.grade = grade;
    this.more = more;
    this.position = position;
    this.poster = poster;
    this.ratingLayout = ratingLayout;
    this.status = status;
    this.statusLayout = statusLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root, while parent, when given,
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_release_top, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseTopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves the failed ID for the throw below.
    // For example, an absent position view yields a message with position's resource name.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.episodes;
      TextView episodes = ViewBindings.findChildViewById(rootView, id);
      if (episodes == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.poster;
      AppCompatImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      // The root is cast here, between the poster and rating_layout lookups. A root that is not a
      // LinearLayout throws ClassCastException before rating_layout, status, status_layout and
      // title are checked.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_layout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Uses the cast root from earlier rather than casting again.
      return new ItemReleaseTopBinding(rootView2, description, dot, episodes, favorite, grade, more,
          position, poster, ratingLayout, status, statusLayout, title);
    }
    // Reached only through a break, and turns the failed ID into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
