/*
 * Wraps the view tree inflated from the dialog_blog_create layout and gives typed, final
 * references to ten of its views, including the root. Callers either use one of the two inflate
 * overloads or pass an already inflated tree to bind. Both routes end in bind, which resolves each
 * required id in a fixed order and then calls the constructor. The fields are set once in the
 * constructor, so an instance keeps pointing at the same views for its whole life. After bind
 * succeeds, none of them is null.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.oblelio.anixart.R;

/**
 * Holds the LinearLayout root plus nine child views; getRoot hands back the root so code typed
 * against ViewBinding can reach the top of the tree without knowing the layout.
 */
public final class DialogBlogCreateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView hint;

  public final LottieAnimationView iconAudio;

  public final LinearLayout levelProgressLayout;

  public final LinearProgressIndicator linearProgressIndicator;

  public final MaterialButton negativeButton;

  public final MaterialButton positiveButton;

  public final TextView title;

  public final TextView minRatingScore;

  public final TextView ratingScore;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that confirms each view
   * was found before this runs.
   */
  public DialogBlogCreateBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
      @NonNull LottieAnimationView iconAudio, @NonNull LinearLayout levelProgressLayout,
      @NonNull LinearProgressIndicator linearProgressIndicator,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull TextView title, @NonNull TextView minRatingScore, @NonNull TextView ratingScore) {
    this.rootView = rootView;
    this.hint = hint;
    this.iconAudio = iconAudio;
    this.levelProgressLayout = levelProgressLayout;
    this.linearProgressIndicator = linearProgressIndicator;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
    this.minRatingScore = minRatingScore;
    this.ratingScore = ratingScore;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, not a new lookup.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlogCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no layout params from a container
    // until some caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlogCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and the add is done by hand below, so the inflated
    // root itself comes back in both cases; parent is still passed so it can generate the root's
    // layout params. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_blog_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlogCreateBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by resource name.
    int id;
    // The labeled block gives every failed lookup one shared exit. id is assigned before each
    // lookup so that, after a break, it still holds the id that was not found; if the hint view is
    // absent, id equals R.id.hint when the block is left.
    missingId: {
      // buttons_container, content, image and scroll_view must exist for bind to succeed, but
      // their references stay local to this method and are not passed to the constructor.
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.icon_audio;
      LottieAnimationView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.level_progress_layout;
      LinearLayout levelProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressLayout == null) {
        break missingId;
      }

      id = R.id.linear_progress_indicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvMinRatingScore;
      TextView minRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (minRatingScore == null) {
        break missingId;
      }

      id = R.id.tvRatingScore;
      TextView ratingScore = ViewBindings.findChildViewById(rootView, id);
      if (ratingScore == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new DialogBlogCreateBinding((LinearLayout) rootView, hint, iconAudio,
          levelProgressLayout, linearProgressIndicator, negativeButton, positiveButton, title,
          minRatingScore, ratingScore);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text, which is easier to trace back to the XML than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
