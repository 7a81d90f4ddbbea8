/*
 * Wraps a view inflated from item_feed_few_subscriptions, with a LinearLayout root and three
 * required children: two TextViews and a Lottie animation view. inflate always goes through bind,
 * which resolves every child before constructing the binding. If any child is missing, bind fails,
 * so a built instance always holds all three views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.oblelio.anixart.R;

public final class ItemFeedFewSubscriptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView description;

  /**
   * Typed as a LottieAnimationView, so callers can drive its animation directly without casting.
   */
  @NonNull
  public final LottieAnimationView image;

  @NonNull
  public final TextView title;

  public ItemFeedFewSubscriptionsBinding(@NonNull LinearLayout root,
      @NonNull TextView description, @NonNull LottieAnimationView image, @NonNull TextView title) {
    this.root = root;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeedFewSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedFewSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; a true attachToParent then adds
    // the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_feed_few_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedFewSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order description, image, title, and the first one missing is
    // reported. For example, if image and title are both absent, the message names image and title
    // is never looked up.
    missingId: {
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }
      LottieAnimationView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemFeedFewSubscriptionsBinding((LinearLayout) rootView, description, image,
          title);
    }
    // The resource name in the message tells a maintainer which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
