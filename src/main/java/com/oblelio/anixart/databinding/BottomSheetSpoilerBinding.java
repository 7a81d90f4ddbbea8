/*
 * Gives the bottom_sheet_spoiler layout typed access to two LinearLayout rows and their two radio
 * buttons. inflate creates the layout and passes its root to bind. bind finds the four views in
 * order and then either builds the binding or throws with the name of the first missing ID.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class BottomSheetSpoilerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout isNotSpoiler;

  @NonNull
  public final LinearLayout isSpoiler;

  @NonNull
  public final RadioButton rbIsNotSpoiler;

  @NonNull
  public final RadioButton rbIsSpoiler;

  public BottomSheetSpoilerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout isNotSpoiler, @NonNull LinearLayout isSpoiler,
      @NonNull RadioButton rbIsNotSpoiler, @NonNull RadioButton rbIsSpoiler) {
    this.rootView = rootView;
    this.isNotSpoiler = isNotSpoiler;
    this.isSpoiler = isSpoiler;
    this.rbIsNotSpoiler = rbIsNotSpoiler;
    this.rbIsSpoiler = rbIsSpoiler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSpoilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSpoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_spoiler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSpoilerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several IDs are missing only the first, for
    // example isNotSpoiler, appears in the exception.
    missingId: {
      id = R.id.isNotSpoiler;
      LinearLayout isNotSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (isNotSpoiler == null) {
        break missingId;
      }

      id = R.id.isSpoiler;
      LinearLayout isSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (isSpoiler == null) {
        break missingId;
      }

      id = R.id.rbIsNotSpoiler;
      RadioButton rbIsNotSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (rbIsNotSpoiler == null) {
        break missingId;
      }

      id = R.id.rbIsSpoiler;
      RadioButton rbIsSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (rbIsSpoiler == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this fails with ClassCastException rather than with
      // the missing-ID message.
      return new BottomSheetSpoilerBinding((RelativeLayout) rootView, isNotSpoiler, isSpoiler,
          rbIsNotSpoiler, rbIsSpoiler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
