/*
 * Connects the quality-choice dialog layout to typed fields, so callers can reach its views
 * without looking them up again. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id and then either returns a binding that holds
 * all of them or throws an exception naming the first id it could not find. The fields are public
 * and final and are set only in the constructor.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup;
import com.oblelio.anixart.ui.view.radiobutton.types.OneFieldRadioButton;

public final class DialogChooseQualityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAskAlways;

  @NonNull
  public final OneFieldRadioButton itemQualityDefault;

  @NonNull
  public final OneFieldRadioButton itemQualityHigh;

  @NonNull
  public final OneFieldRadioButton itemQualityLow;

  @NonNull
  public final OneFieldRadioButton itemQualityMedium;

  @NonNull
  public final OneFieldRadioButton itemQualityUltraHigh;

  @NonNull
  public final CustomRadioGroup qualities;

  /**
   * Stores the views exactly as given and checks nothing, so a binding built here directly has no
   * guarantee that the views belong to one tree; bind is the path that checks that each child
   * exists under the root.
   */
  public DialogChooseQualityBinding(@NonNull final LinearLayout rootView,
      @NonNull final CheckBox cbAskAlways, @NonNull final OneFieldRadioButton itemQualityDefault,
      @NonNull final OneFieldRadioButton itemQualityHigh,
      @NonNull final OneFieldRadioButton itemQualityLow,
      @NonNull final OneFieldRadioButton itemQualityMedium,
      @NonNull final OneFieldRadioButton itemQualityUltraHigh,
      @NonNull final CustomRadioGroup qualities) {
    this.rootView = rootView;
    this.cbAskAlways = cbAskAlways;
    this.itemQualityDefault = itemQualityDefault;
    this.itemQualityHigh = itemQualityHigh;
    this.itemQualityLow = itemQualityLow;
    this.itemQualityMedium = itemQualityMedium;
    this.itemQualityUltraHigh = itemQualityUltraHigh;
    this.qualities = qualities;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseQualityBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseQualityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; the attach flag passed to the
    // inflater is always false, so the call returns the inflated root rather than the parent, and
    // that root is what bind needs.
    final View root = inflater.inflate(R.layout.dialog_choose_quality, parent, false);
    // Attaching by hand gives the same result as attaching during inflation. A null parent with
    // attachToParent set to true makes addView fail with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseQualityBinding bind(@NonNull final View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break out of this labeled block
    // leaves id holding the view that was missing. For example, if cbAskAlways is found but
    // itemQualityDefault is not, the block exits at that check and no later ids are looked up.
    missingId: {
      id = R.id.cbAskAlways;
      final CheckBox cbAskAlways = ViewBindings.findChildViewById(rootView, id);
      if (cbAskAlways == null) {
        break missingId;
      }

      id = R.id.itemQualityDefault;
      final OneFieldRadioButton itemQualityDefault = ViewBindings.findChildViewById(rootView, id);
      if (itemQualityDefault == null) {
        break missingId;
      }

      id = R.id.itemQualityHigh;
      final OneFieldRadioButton itemQualityHigh = ViewBindings.findChildViewById(rootView, id);
      if (itemQualityHigh == null) {
        break missingId;
      }

      id = R.id.itemQualityLow;
      final OneFieldRadioButton itemQualityLow = ViewBindings.findChildViewById(rootView, id);
      if (itemQualityLow == null) {
        break missingId;
      }

      id = R.id.itemQualityMedium;
      final OneFieldRadioButton itemQualityMedium = ViewBindings.findChildViewById(rootView, id);
      if (itemQualityMedium == null) {
        break missingId;
      }

      id = R.id.itemQualityUltraHigh;
      final OneFieldRadioButton itemQualityUltraHigh = ViewBindings.findChildViewById(rootView, id);
      if (itemQualityUltraHigh == null) {
        break missingId;
      }

      id = R.id.qualities;
      final CustomRadioGroup qualities = ViewBindings.findChildViewById(rootView, id);
      if (qualities == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogChooseQualityBinding((LinearLayout) rootView, cbAskAlways, itemQualityDefault, itemQualityHigh, itemQualityLow, itemQualityMedium, itemQualityUltraHigh, qualities);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view instead of giving a number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
