/*
 * Binds the release videos layout: back and appeal floating action buttons, an error panel, a
 * progress bar, and an Epoxy recycler view inside a SwipeRefreshLayout. Both inflate overloads
 * create R.layout.fragment_release_videos and hand the root to bind. bind requires eight ids in a
 * fixed order and throws a NullPointerException naming the first absent one. The resulting object
 * keeps the found views, with the error panel wrapped as an ErrorBinding, for callers to read.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblelio.anixart.R;

public final class FragmentReleaseVideosBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Unlike the other release video bindings, back is a FloatingActionButton here, so code shared
   * between screens must use this type.
   */
  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Bound to R.id.video_appeal; bind also requires the LinearLayout with id video_appeal_layout,
   * but does not expose it.
   */
  @NonNull
  public final FloatingActionButton videoAppeal;

  public FragmentReleaseVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton back, @NonNull ErrorBinding error,
      @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh, @NonNull FloatingActionButton videoAppeal) {
    this.rootView = rootView;
    this.back = back;
    this.error = error;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.videoAppeal = videoAppeal;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller adds getRoot() wherever the view
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns this layout's root; attaching happens below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_release_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseVideosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      FloatingActionButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The container is required but not stored, so it acts only as a presence check on the
      // layout.
      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Built right after its view is found, before the progress bar lookup, so any failure inside
      // the nested bind is reported first.
      ErrorBinding binderror = ErrorBinding.bind(error);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.video_appeal;
      FloatingActionButton videoAppeal = ViewBindings.findChildViewById(rootView, id);
      if (videoAppeal == null) {
        break missingId;
      }

      id = R.id.video_appeal_layout;
      LinearLayout videoAppealLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoAppealLayout == null) {
        break missingId;
      }

      // All eight lookups passed, so every argument is non-null; the cast still requires a
      // RelativeLayout root.
      return new FragmentReleaseVideosBinding((RelativeLayout) rootView, back, binderror,
          progressBar, recyclerView, refresh, videoAppeal);
    }
    // Only the first missing id in check order is named, for example "...:
    // com.oblelio.anixart:id/video_appeal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
