/*
 * Inflates or wraps the fragment_comment_votes layout. Exposes the root, a back button, a progress
 * bar, the Epoxy recycler view, the swipe-refresh container and a title text. bind checks eight
 * child IDs and keeps five of them, throwing with the resource name of the first absent ID. Unlike
 * the collection screens, no error layout is bound here.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;

/**
 * Typed handles to the views of fragment_comment_votes that the votes screen uses.
 */
public final class FragmentCommentVotesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores the views as given. Only bind ensures each one was found under the root.
   */
  public FragmentCommentVotesBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentVotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentVotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params.
    // addView attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comment_votes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentVotesBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // Every view below must exist, whether or not the binding keeps it.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.search_linearLayout;
      // search_linearLayout is checked just before title, so if it is absent, title is never
      // looked up.
      LinearLayout searchLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order: back, progressBar, recyclerView,
      // refresh, then title.
      return new FragmentCommentVotesBinding((RelativeLayout) rootView, back, progressBar, recyclerView,
          refresh, title);
    }
    // Reached only through break, so id holds the failing lookup. For example, it holds container
    // when appbar and back were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
