/*
 * Inflates or wraps the fragment_collection layout and exposes fourteen handles as final fields:
 * thirteen child views plus one nested ErrorBinding, alongside the root. Both inflate overloads
 * only produce the root view and then hand it to bind. bind checks each required child ID in turn
 * and either builds the binding or throws an exception naming the first absent ID. Because every
 * field is final, a binding never switches to a different view after it is built.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MaterialButton edGoBackButton;

  @NonNull
  public final MaterialButton epGoBackButton;

  @NonNull
  public final MaterialButton removePrivateFromFavButton;

  @NonNull
  public final AppCompatImageView creatorAvatar;

  @NonNull
  public final LinearLayout creatorInfo;

  @NonNull
  public final TextView creatorLogin;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LinearLayout errorDeleted;

  @NonNull
  public final LinearLayout errorPrivate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Stores the given views as they are, with no checks. bind is the path that ensures they are
   * non-null and were all found under one root.
   */
  public FragmentCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull MaterialButton edGoBackButton,
      @NonNull MaterialButton epGoBackButton, @NonNull MaterialButton removePrivateFromFavButton,
      @NonNull AppCompatImageView creatorAvatar, @NonNull LinearLayout creatorInfo,
      @NonNull TextView creatorLogin, @NonNull ErrorBinding error,
      @NonNull LinearLayout errorDeleted, @NonNull LinearLayout errorPrivate,
      @NonNull ImageView image, @NonNull ProgressBar progressBar,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.edGoBackButton = edGoBackButton;
    this.epGoBackButton = epGoBackButton;
    this.removePrivateFromFavButton = removePrivateFromFavButton;
    this.creatorAvatar = creatorAvatar;
    this.creatorInfo = creatorInfo;
    this.creatorLogin = creatorLogin;
    this.error = error;
    this.errorDeleted = errorDeleted;
    this.errorPrivate = errorPrivate;
    this.image = image;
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
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent generate layout params for the root without
    // attaching it; attachment happens only afterwards, through addView, when asked for. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // appbar, container and search_linearLayout are required here but not kept in any field.
      // Removing any of them from the layout still makes bind throw.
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

      id = R.id.btnEDGoBack;
      MaterialButton btnEDGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnEDGoBack == null) {
        break missingId;
      }

      id = R.id.btnEPGoBack;
      MaterialButton btnEPGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnEPGoBack == null) {
        break missingId;
      }

      id = R.id.btnRemovePrivateFromFav;
      MaterialButton btnRemovePrivateFromFav = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePrivateFromFav == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.creator_avatar;
      AppCompatImageView creatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (creatorAvatar == null) {
        break missingId;
      }

      id = R.id.creator_info;
      LinearLayout creatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (creatorInfo == null) {
        break missingId;
      }

      id = R.id.creator_login;
      TextView creatorLogin = ViewBindings.findChildViewById(rootView, id);
      if (creatorLogin == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error child is wrapped straight after its presence check, so its ErrorBinding is built
      // before error_deleted and the later IDs are checked.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.error_deleted;
      LinearLayout errorDeleted = ViewBindings.findChildViewById(rootView, id);
      if (errorDeleted == null) {
        break missingId;
      }

      id = R.id.error_private;
      LinearLayout errorPrivate = ViewBindings.findChildViewById(rootView, id);
      if (errorPrivate == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_linearLayout;
      LinearLayout searchLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      // The cast applies to the root itself, not to a child. progressBarFull is passed in as the
      // progressBar field.
      return new FragmentCollectionBinding((RelativeLayout) rootView, back, btnEDGoBack, btnEPGoBack,
          btnRemovePrivateFromFav, creatorAvatar, creatorInfo, creatorLogin, binding_error,
          errorDeleted, errorPrivate, image, progressBarFull, recyclerView, refresh);
    }
    // Reached only through break, with id still holding the ID that failed. For example, if
    // btnEPGoBack is absent, the checks for appbar, back and btnEDGoBack have passed, and the
    // message ends with the full resource name of btnEPGoBack in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced, so a caller that
    // catches a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
