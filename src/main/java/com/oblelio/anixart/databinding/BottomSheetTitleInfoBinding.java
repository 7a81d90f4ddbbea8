/*
 * Gives the bottom_sheet_title_info layout typed access to a close button and three title groups
 * (ru, original, alt). Each group has a TextView, its LinearLayout row and a copy ImageView.
 * inflate builds the view tree, and bind resolves all eleven required IDs in a fixed order,
 * constructing the binding only when every lookup succeeds. The first ID that cannot be found
 * stops the lookups and is named in a NullPointerException, so a layout edit that renames or drops
 * one of these views fails as soon as this sheet is bound.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class BottomSheetTitleInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final ImageView copyTitleAlt;

  @NonNull
  public final ImageView copyTitleOriginal;

  @NonNull
  public final ImageView copyTitleRu;

  @NonNull
  public final TextView titleAlt;

  @NonNull
  public final LinearLayout titleAltLayout;

  @NonNull
  public final TextView titleOriginal;

  @NonNull
  public final LinearLayout titleOriginalLayout;

  @NonNull
  public final TextView titleRu;

  @NonNull
  public final LinearLayout titleRuLayout;

  /**
   * Many parameters share a type (three ImageViews, three TextViews, three LinearLayouts), so the
   * argument order must match bind's call exactly; a swap still compiles but wires the wrong
   * views.
   */
  public BottomSheetTitleInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton close, @NonNull ImageView copyTitleAlt,
      @NonNull ImageView copyTitleOriginal, @NonNull ImageView copyTitleRu,
      @NonNull TextView titleAlt, @NonNull LinearLayout titleAltLayout,
      @NonNull TextView titleOriginal, @NonNull LinearLayout titleOriginalLayout,
      @NonNull TextView titleRu, @NonNull LinearLayout titleRuLayout) {
    this.rootView = rootView;
    this.close = close;
    this.copyTitleAlt = copyTitleAlt;
    this.copyTitleOriginal = copyTitleOriginal;
    this.copyTitleRu = copyTitleRu;
    this.titleAlt = titleAlt;
    this.titleAltLayout = titleAltLayout;
    this.titleOriginal = titleOriginal;
    this.titleOriginalLayout = titleOriginalLayout;
    this.titleRu = titleRu;
    this.titleRuLayout = titleRuLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTitleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTitleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while the explicit addView
    // controls attachment; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.bottom_sheet_title_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTitleInfoBinding bind(@NonNull View rootView) {
    int id;
    // A miss at any step breaks out here with id set to that step's ID, and the code after the
    // block turns that ID into the exception message.
    missingId: {
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      // The container is required to be present but is only checked; no field or constructor
      // argument carries it.
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copy_title_alt;
      ImageView copyTitleAlt = ViewBindings.findChildViewById(rootView, id);
      if (copyTitleAlt == null) {
        break missingId;
      }

      id = R.id.copy_title_original;
      ImageView copyTitleOriginal = ViewBindings.findChildViewById(rootView, id);
      if (copyTitleOriginal == null) {
        break missingId;
      }

      id = R.id.copy_title_ru;
      ImageView copyTitleRu = ViewBindings.findChildViewById(rootView, id);
      if (copyTitleRu == null) {
        break missingId;
      }

      id = R.id.title_alt;
      TextView titleAlt = ViewBindings.findChildViewById(rootView, id);
      if (titleAlt == null) {
        break missingId;
      }

      id = R.id.title_alt_layout;
      LinearLayout titleAltLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleAltLayout == null) {
        break missingId;
      }

      id = R.id.title_original;
      TextView titleOriginal = ViewBindings.findChildViewById(rootView, id);
      if (titleOriginal == null) {
        break missingId;
      }

      id = R.id.title_original_layout;
      LinearLayout titleOriginalLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleOriginalLayout == null) {
        break missingId;
      }

      id = R.id.title_ru;
      TextView titleRu = ViewBindings.findChildViewById(rootView, id);
      if (titleRu == null) {
        break missingId;
      }

      id = R.id.title_ru_layout;
      LinearLayout titleRuLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRuLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast still throws if the root is
      // not a RelativeLayout.
      return new BottomSheetTitleInfoBinding((RelativeLayout) rootView, close, copyTitleAlt,
          copyTitleOriginal, copyTitleRu, titleAlt, titleAltLayout, titleOriginal,
          titleOriginalLayout, titleRu, titleRuLayout);
    }
    // For example, a layout without title_ru_layout gives a message ending in
    // ":id/title_ru_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
