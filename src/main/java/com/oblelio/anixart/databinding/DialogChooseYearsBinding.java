/*
 * Binds the year-range dialog layout, exposing its root and two number pickers for the range's end
 * and start. bind finds both pickers under the root, or throws an exception naming whichever was
 * missing first. Either inflate overload ends by calling bind on the freshly inflated root.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class DialogChooseYearsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NumberPicker intervalEnd;

  @NonNull
  public final NumberPicker intervalStart;

  /**
   * Argument order is end before start, the reverse of reading order, so positional calls must
   * match it.
   */
  public DialogChooseYearsBinding(@NonNull final LinearLayout rootView,
      @NonNull final NumberPicker intervalEnd, @NonNull final NumberPicker intervalStart) {
    this.rootView = rootView;
    this.intervalEnd = intervalEnd;
    this.intervalStart = intervalStart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseYearsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseYearsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation stays detached so the inflated root, not the parent, is what bind receives.
    final View root = inflater.inflate(R.layout.dialog_choose_years, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseYearsBinding bind(@NonNull final View rootView) {
    int id;
    // intervalEnd is checked before intervalStart, so if both are missing, the exception names
    // intervalEnd only.
    missingId: {
      id = R.id.intervalEnd;
      final NumberPicker intervalEnd = ViewBindings.findChildViewById(rootView, id);
      if (intervalEnd == null) {
        break missingId;
      }

      id = R.id.intervalStart;
      final NumberPicker intervalStart = ViewBindings.findChildViewById(rootView, id);
      if (intervalStart == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new DialogChooseYearsBinding((LinearLayout) rootView, intervalEnd, intervalStart);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
