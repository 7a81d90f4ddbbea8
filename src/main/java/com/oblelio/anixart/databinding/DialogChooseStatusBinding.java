/*
 * Binds the status-choice dialog layout and gives callers only its LinearLayout root. bind still
 * requires six child views to be present. It checks them in a fixed order and throws an exception
 * naming the first one that is missing. Once all six are found, it wraps just the root.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class DialogChooseStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogChooseStatusBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseStatusBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseStatusBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root; when attachToParent is true,
    // the next step adds it, and it then needs a non-null parent.
    final View root = inflater.inflate(R.layout.dialog_choose_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseStatusBinding bind(@NonNull final View rootView) {
    int id;
    // The three row containers and their three radio buttons are looked up only to confirm they
    // exist. None of them is stored in the binding, so code that needs them must find them under
    // getRoot itself.
    missingId: {
      id = R.id.all;
      final LinearLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.rbAll;
      final RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbReleaseTypes;
      final RadioButton rbReleaseTypes = ViewBindings.findChildViewById(rootView, id);
      if (rbReleaseTypes == null) {
        break missingId;
      }

      id = R.id.rbSelected;
      final RadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.releaseTypes;
      final LinearLayout releaseTypes = ViewBindings.findChildViewById(rootView, id);
      if (releaseTypes == null) {
        break missingId;
      }

      id = R.id.selected;
      final LinearLayout selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Reached only after all six checks pass; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogChooseStatusBinding((LinearLayout) rootView);
    }
    // id still holds the last id assigned before the break, so the message names that exact view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
