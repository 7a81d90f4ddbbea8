/*
 * Collects the views of the release video appeal layout into one object, so callers reach the
 * appeal button, back button, progress bar, three inputs with their wrapping TextInputLayouts and
 * the rules text through typed final fields instead of id lookups. Both inflate overloads build
 * the view tree from R.layout.fragment_release_video_appeal and hand its root to bind. bind looks
 * up each required id in a fixed order. If one is absent, it throws a NullPointerException naming
 * the first such id; otherwise it passes the found views to the constructor. Apart from those
 * views the object holds no state.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.AppCompatAutoCompleteTextView;

public final class FragmentReleaseVideoAppealBinding implements ViewBinding {
  /**
   * Same view that bind received; getRoot hands it back unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton appeal;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout refresh;

  /**
   * Bound to R.id.release_video_category; its type is the project's own
   * AppCompatAutoCompleteTextView from the ui.view package, not the AppCompat library class of
   * that simple name.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView releaseVideoCategory;

  /**
   * Each Layout field is the TextInputLayout wrapping the matching input; bind looks up the input
   * and its wrapper separately by distinct ids, so both must exist.
   */
  @NonNull
  public final TextInputLayout releaseVideoCategoryLayout;

  @NonNull
  public final TextInputEditText releaseVideoTitle;

  @NonNull
  public final TextInputLayout releaseVideoTitleLayout;

  @NonNull
  public final TextInputEditText releaseVideoUrl;

  @NonNull
  public final TextInputLayout releaseVideoUrlLayout;

  @NonNull
  public final TextView rules;

  /**
   * Only stores views that were already found; it does no lookups or null checks itself, so the
   * non-null contract rests on callers such as bind.
   */
  public FragmentReleaseVideoAppealBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton appeal, @NonNull ImageButton back, @NonNull CoordinatorLayout container,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout refresh,
      @NonNull AppCompatAutoCompleteTextView releaseVideoCategory,
      @NonNull TextInputLayout releaseVideoCategoryLayout,
      @NonNull TextInputEditText releaseVideoTitle,
      @NonNull TextInputLayout releaseVideoTitleLayout,
      @NonNull TextInputEditText releaseVideoUrl,
      @NonNull TextInputLayout releaseVideoUrlLayout, @NonNull TextView rules) {
    this.rootView = rootView;
    this.appeal = appeal;
    this.back = back;
    this.container = container;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.releaseVideoCategory = releaseVideoCategory;
    this.releaseVideoCategoryLayout = releaseVideoCategoryLayout;
    this.releaseVideoTitle = releaseVideoTitle;
    this.releaseVideoTitleLayout = releaseVideoTitleLayout;
    this.releaseVideoUrl = releaseVideoUrl;
    this.releaseVideoUrlLayout = releaseVideoUrlLayout;
    this.rules = rules;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no container layout params and stays
   * detached until the caller adds getRoot().
   */
  @NonNull
  public static FragmentReleaseVideoAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseVideoAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is asked for, so inflate returns this layout's root
    // rather than the parent; the parent only supplies layout params here and receives the view by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_release_video_appeal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseVideoAppealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups matters only for reporting: when several views are absent, the first
    // failure ends the block, so only that id is named.
    missingId: {
      // The app bar must exist for bind to succeed, even though no field keeps it.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appeal;
      MaterialButton appeal = ViewBindings.findChildViewById(rootView, id);
      if (appeal == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // ErrorBinding.bind runs here, before the remaining lookups, so any exception it throws
      // surfaces ahead of a later missing id.
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding.bind(error);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      LinearLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.release_video_category;
      AppCompatAutoCompleteTextView releaseVideoCategory = ViewBindings.findChildViewById(rootView, id);
      if (releaseVideoCategory == null) {
        break missingId;
      }

      id = R.id.release_video_category_layout;
      TextInputLayout releaseVideoCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (releaseVideoCategoryLayout == null) {
        break missingId;
      }

      id = R.id.release_video_title;
      TextInputEditText releaseVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (releaseVideoTitle == null) {
        break missingId;
      }

      id = R.id.release_video_title_layout;
      TextInputLayout releaseVideoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (releaseVideoTitleLayout == null) {
        break missingId;
      }

      id = R.id.release_video_url;
      TextInputEditText releaseVideoUrl = ViewBindings.findChildViewById(rootView, id);
      if (releaseVideoUrl == null) {
        break missingId;
      }

      id = R.id.release_video_url_layout;
      TextInputLayout releaseVideoUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (releaseVideoUrlLayout == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      // Like appbar, search_linearLayout and title are presence checks only; removing either from
      // the layout makes bind throw, although the binding exposes neither.
      id = R.id.search_linearLayout;
      LinearLayout searchLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup passed, so all arguments are non-null here; the root must still be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new FragmentReleaseVideoAppealBinding((RelativeLayout) rootView, appeal, back,
          container, progressBar, refresh, releaseVideoCategory, releaseVideoCategoryLayout,
          releaseVideoTitle, releaseVideoTitleLayout, releaseVideoUrl, releaseVideoUrlLayout,
          rules);
    }
    // The full resource name is reported, for example "Missing required view with ID:
    // com.oblelio.anixart:id/rules".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
