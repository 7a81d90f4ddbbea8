/*
 * Binds the dialog_choose_genres layout into final fields: a container LinearLayout, an
 * EpoxyRecyclerView, a TextView and a MaterialSwitch. Both inflate methods lead to bind. bind
 * checks those four ids in order, keeps all four views, and throws a NullPointerException naming
 * the first missing one.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.oblelio.anixart.R;

/**
 * getRoot returns the same LinearLayout that bind received, so the root field and getRoot refer to
 * one object.
 */
public final class DialogChooseGenresBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout excludeModeLayout;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final MaterialSwitch swExcludeMode;

  public DialogChooseGenresBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout excludeModeLayout, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull TextView selectAll, @NonNull MaterialSwitch swExcludeMode) {
    this.rootLayout = rootLayout;
    this.excludeModeLayout = excludeModeLayout;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.swExcludeMode = swExcludeMode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogChooseGenresBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach so that it returns this layout's root. The addView
    // below attaches it instead, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_choose_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseGenresBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id. If recycler_view is absent,
    // for example, select_all and swExcludeMode are never looked up.
    missingId: {
      id = R.id.excludeModeLayout;
      LinearLayout excludeModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeModeLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The recycler view is found through the same child lookup as the other views, and a view of
      // another class under this id causes a ClassCastException.
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.swExcludeMode;
      MaterialSwitch swExcludeMode = ViewBindings.findChildViewById(rootView, id);
      if (swExcludeMode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogChooseGenresBinding((LinearLayout) rootView, excludeModeLayout, recyclerView, selectAll, swExcludeMode);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
