/*
 * Binds the video-quality dialog layout, exposing its root, a radio group and two two-field radio
 * options. bind finds the group first and then each option, stopping at the first missing view and
 * throwing an exception with its resource name. When all three are found, it passes them with the
 * root to the constructor, and callers then use the final fields.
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
import com.oblelio.anixart.ui.view.radiobutton.types.TwoFieldsRadioButton;

public final class DialogKodikVideoQualityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomRadioGroup containerCustom;

  @NonNull
  public final TwoFieldsRadioButton itemVideoQualityHigh;

  @NonNull
  public final TwoFieldsRadioButton itemVideoQualityMedium;

  /**
   * Parameters are positional and the two options share a type, so swapping the high and medium
   * arguments compiles but binds each field to the other view.
   */
  public DialogKodikVideoQualityBinding(@NonNull final LinearLayout rootView,
      @NonNull final CustomRadioGroup containerCustom,
      @NonNull final TwoFieldsRadioButton itemVideoQualityHigh,
      @NonNull final TwoFieldsRadioButton itemVideoQualityMedium) {
    this.rootView = rootView;
    this.containerCustom = containerCustom;
    this.itemVideoQualityHigh = itemVideoQualityHigh;
    this.itemVideoQualityMedium = itemVideoQualityMedium;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKodikVideoQualityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKodikVideoQualityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating detached returns the layout root that bind needs; if attachToParent is true,
    // parent must be non-null, because the next step adds the root to it.
    final View root = inflater.inflate(R.layout.dialog_kodik_video_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKodikVideoQualityBinding bind(@NonNull final View rootView) {
    int id;
    // The lookups run in the order group, high, medium. For example, if the group and the high
    // option exist but the medium option does not, id ends on itemVideoQualityMedium, and that
    // name appears in the message.
    missingId: {
      id = R.id.container_custom;
      final CustomRadioGroup containerCustom = ViewBindings.findChildViewById(rootView, id);
      if (containerCustom == null) {
        break missingId;
      }

      id = R.id.itemVideoQualityHigh;
      final TwoFieldsRadioButton itemVideoQualityHigh = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoQualityHigh == null) {
        break missingId;
      }

      id = R.id.itemVideoQualityMedium;
      final TwoFieldsRadioButton itemVideoQualityMedium = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoQualityMedium == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogKodikVideoQualityBinding((LinearLayout) rootView, containerCustom, itemVideoQualityHigh, itemVideoQualityMedium);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
