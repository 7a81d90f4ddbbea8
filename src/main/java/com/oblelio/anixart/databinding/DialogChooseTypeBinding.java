/*
 * Binds the type-choice dialog layout, exposing its root and three card-style radio options. The
 * inflate overloads create the view tree and pass the root to bind. bind verifies four children in
 * order, stopping at the first missing one and throwing an exception with its resource name.
 * Callers read the options from the final fields after a successful bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup;
import com.oblelio.anixart.ui.view.radiobutton.types.OneFieldCardRadioButton;

public final class DialogChooseTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OneFieldCardRadioButton all;

  @NonNull
  public final OneFieldCardRadioButton nothing;

  @NonNull
  public final OneFieldCardRadioButton selected;

  public DialogChooseTypeBinding(@NonNull final LinearLayout rootView,
      @NonNull final OneFieldCardRadioButton all,
      @NonNull final OneFieldCardRadioButton nothing,
      @NonNull final OneFieldCardRadioButton selected) {
    this.rootView = rootView;
    this.all = all;
    this.nothing = nothing;
    this.selected = selected;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTypeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it affects only the layout parameters of the inflated root; the root
   * joins the parent only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static DialogChooseTypeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.dialog_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTypeBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.all;
      final OneFieldCardRadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      // The radio group that holds the options must exist for bind to succeed, but it is not
      // passed to the constructor, so the binding has no field for it.
      id = R.id.container_custom;
      final CustomRadioGroup containerCustom = ViewBindings.findChildViewById(rootView, id);
      if (containerCustom == null) {
        break missingId;
      }

      id = R.id.nothing;
      final OneFieldCardRadioButton nothing = ViewBindings.findChildViewById(rootView, id);
      if (nothing == null) {
        break missingId;
      }

      id = R.id.selected;
      final OneFieldCardRadioButton selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: all, nothing, selected. The group checked
      // earlier is left out.
      return new DialogChooseTypeBinding((LinearLayout) rootView, all, nothing, selected);
    }
    // For example, if all and container_custom are present but nothing is absent, id was last set
    // to the id for nothing, and that name appears in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
