/*
 * Gives the bottom_sheet_workers layout typed access to a close button and two TextViews, typeName
 * and workersNames. inflate creates the layout, and bind looks up the required IDs in order. bind
 * then either returns the binding or throws with the resource name of the first missing ID.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class BottomSheetWorkersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView workersNames;

  public BottomSheetWorkersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton close, @NonNull TextView typeName, @NonNull TextView workersNames) {
    this.rootView = rootView;
    this.close = close;
    this.typeName = typeName;
    this.workersNames = workersNames;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWorkersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWorkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so a null parent is allowed only
    // while attachToParent is false.
    View root = inflater.inflate(R.layout.bottom_sheet_workers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWorkersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      // The container is required like the other views but is not stored in the binding.
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.workers_names;
      TextView workersNames = ViewBindings.findChildViewById(rootView, id);
      if (workersNames == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new BottomSheetWorkersBinding((RelativeLayout) rootView, close, typeName, workersNames);
    }
    // When type_name is absent, for instance, the message ends in ":id/type_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
