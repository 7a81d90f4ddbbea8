/*
 * Binds the include_adult_waring layout, whose root is a NestedScrollView. bind checks for
 * adultBack, adultConfirm and animation_view under the root. It returns a binding that exposes the
 * two buttons plus the root, which is stored twice: as rootView and as scrollView. A missing id
 * makes bind throw a NullPointerException naming that id.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class IncludeAdultWaringBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton adultBack;

  @NonNull
  public final MaterialButton adultConfirm;

  /**
   * Same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final NestedScrollView scrollView;

  public IncludeAdultWaringBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton adultBack, @NonNull MaterialButton adultConfirm,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.adultBack = adultBack;
    this.adultConfirm = adultConfirm;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAdultWaringBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAdultWaringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; with attachToParent true the root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_adult_waring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAdultWaringBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adultBack;
      MaterialButton adultBack = ViewBindings.findChildViewById(rootView, id);
      if (adultBack == null) {
        break missingId;
      }

      id = R.id.adultConfirm;
      MaterialButton adultConfirm = ViewBindings.findChildViewById(rootView, id);
      if (adultConfirm == null) {
        break missingId;
      }

      // The cast runs before animation_view is checked, so a root of another type raises
      // ClassCastException instead of the missing-id error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // animation_view only has to exist; the binding keeps the two buttons and the root.
      return new IncludeAdultWaringBinding((NestedScrollView) rootView, adultBack, adultConfirm,
          scrollView);
    }
    // The message holds the full package:type/entry name of whichever id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
