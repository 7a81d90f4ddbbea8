/*
 * Binds the include_release_unavailable layout, whose root is a NestedScrollView. bind requires an
 * animation view and the rdBack button under that root. It returns a binding with the button and
 * the root, stored both as rootView and as scrollView. If either id is missing, bind throws a
 * NullPointerException carrying that id's resource name.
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

public final class IncludeReleaseUnavailableBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton rdBack;

  /**
   * Same object as rootView; no separate lookup finds it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  public IncludeReleaseUnavailableBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton rdBack, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.rdBack = rdBack;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReleaseUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReleaseUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added by hand, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.include_release_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReleaseUnavailableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // animation_view is checked first, then rdBack; only rdBack and the root end up in the
    // binding.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.rdBack;
      MaterialButton rdBack = ViewBindings.findChildViewById(rootView, id);
      if (rdBack == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast with ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new IncludeReleaseUnavailableBinding((NestedScrollView) rootView, rdBack, scrollView);
    }
    // Reached only after a break; getResourceName yields the package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
