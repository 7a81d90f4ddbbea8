/*
 * Inflates or wraps the fragment_collection_editor layout and exposes the root, two image buttons,
 * a progress bar and an Epoxy recycler view as final fields. Both inflate paths end in bind. bind
 * confirms six child IDs and either returns a binding or throws naming the first absent ID. appbar
 * and container must be present but are not kept.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;

public final class FragmentCollectionEditorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton createOrEditButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Assigns its arguments with no checks; bind is what guarantees that each one was found.
   */
  public FragmentCollectionEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton createOrEditButton,
      @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createOrEditButton = createOrEditButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from that
    // parent. addView then attaches it only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_collection_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionEditorBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // appbar and container are only checked for presence; neither one reaches the constructor.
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

      id = R.id.create_or_edit;
      ImageButton createOrEdit = ViewBindings.findChildViewById(rootView, id);
      if (createOrEdit == null) {
        break missingId;
      }

      id = R.id.progressBarFull;
      ProgressBar progressBarFull = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFull == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCollectionEditorBinding((RelativeLayout) rootView, back, createOrEdit,
          progressBarFull, recyclerView);
    }
    // id still names the lookup that failed. For example, it holds create_or_edit when the appbar,
    // back and container checks passed and that one did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
