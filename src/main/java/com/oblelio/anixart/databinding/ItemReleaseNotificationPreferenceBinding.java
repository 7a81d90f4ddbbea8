/*
 * Binds the release notification-preference row layout to typed view fields. The inflate overloads
 * expand R.layout.item_release_notification_preference and pass the root to bind. bind looks up
 * thirteen child IDs in a fixed order and stops at the first absent one, throwing with that ID's
 * resource name. When all thirteen are found, it builds a binding over the root, cast to
 * LinearLayout, and twelve of the found views. Every field is final and set once by the
 * constructor, so the binding always refers to the same views as the inflated row.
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

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class ItemReleaseNotificationPreferenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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
  public final AppCompatImageView poster;

  @NonNull
  public final LinearLayout ratingLayout;

  /**
   * Filled from R.id.release_type_notification_preferences, not from an ID that matches this
   * field's name. Renaming either the field or the layout ID must keep the lookup in bind in step.
   */
  @NonNull
  public final MaterialButton releaseTypeButton;

  @NonNull
  public final TextView status;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeCount;

  /**
   * Parameter order follows field order, and bind passes the views in this same order. Reordering
   * parameters without updating bind would silently swap views of the same type, such as the
   * TextViews.
   */
  public ItemReleaseNotificationPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dot, @NonNull TextView episodes, @NonNull ImageView favorite,
      @NonNull TextView grade, @NonNull ImageView more, @NonNull AppCompatImageView poster,
      @NonNull LinearLayout ratingLayout, @NonNull MaterialButton releaseTypeButton,
      @NonNull TextView status, @NonNull RelativeLayout statusLayout, @NonNull TextView title,
      @NonNull TextView typeCount) {
    this.rootView = rootView;
    this.dot = dot;
    this.episodes = episodes;
    this.favorite = favorite;
    this.grade = grade;
    this.more = more;
    this.poster = poster;
    this.ratingLayout = ratingLayout;
    this.releaseTypeButton = releaseTypeButton;
    this.status = status;
    this.statusLayout = statusLayout;
    this.title = title;
    this.typeCount = typeCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseNotificationPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseNotificationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row itself. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_release_notification_preference, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseNotificationPreferenceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // Each lookup writes id before searching, so a break leaves id naming the failed view. The
    // code below then reports it. For example, a missing status view yields a message ending in
    // the full resource name of status.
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

      // The ID name differs from the field name releaseTypeButton. A missing view is reported
      // under this ID's resource name.
      id = R.id.release_type_notification_preferences;
      MaterialButton releaseTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseTypeButton == null) {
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

      id = R.id.type_count;
      TextView typeCount = ViewBindings.findChildViewById(rootView, id);
      if (typeCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException after all lookups have passed.
      return new ItemReleaseNotificationPreferenceBinding((LinearLayout) rootView, dot, episodes,
          favorite, grade, more, poster, ratingLayout, releaseTypeButton, status, statusLayout,
          title, typeCount);
    }
    // Reached only through a break. id then holds the first missing view's ID, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
