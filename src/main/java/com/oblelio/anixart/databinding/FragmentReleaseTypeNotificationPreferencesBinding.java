/*
 * Gives typed access to the views of the fragment_release_type_notification_preferences layout.
 * The inflate overloads inflate the layout and call bind. bind checks eight ids in a fixed order
 * and either builds the instance or throws, naming the first id not found. The error include is
 * exposed as an ErrorBinding, and the other four fields hold the found views themselves.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;

public final class FragmentReleaseTypeNotificationPreferencesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set from the view with id R.id.back, not from an id named after the field.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  public FragmentReleaseTypeNotificationPreferencesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull ErrorBinding error,
      @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh) {
    // Assigns the references as given, with no lookups or null checks.
    this.rootView = rootView;
    this.backButton = backButton;
    this.error = error;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseTypeNotificationPreferencesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the layout_* attributes on the root are ignored and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseTypeNotificationPreferencesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The parent, when present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_release_type_notification_preferences, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseTypeNotificationPreferencesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // The checks run from appbar to search_linearLayout. For example, if only R.id.progress_bar is
    // missing, the first four lookups pass and id holds progress_bar when the break occurs.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error;
      // Found as a plain View, and only after the null check is it wrapped in ErrorBinding.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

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

      // bind fails unless the layout has search_linearLayout, the last id checked.
      id = R.id.search_linearLayout;
      LinearLayout searchLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once every lookup has passed. A root of a
      // different type fails here with a ClassCastException instead of the missing-view message.
      return new FragmentReleaseTypeNotificationPreferencesBinding((RelativeLayout) rootView,
          backButton, binding_error, progressBar, recyclerView, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the failing id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
