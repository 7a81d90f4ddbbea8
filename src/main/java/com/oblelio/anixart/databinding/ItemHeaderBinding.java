/*
 * Wraps a view inflated from item_header, with a LinearLayout root, a header TextView and a Lottie
 * animation view named isToday. Both inflate overloads delegate to bind, which resolves the two
 * children in order and throws if either is missing. As a result, a built binding never holds a
 * null child.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblelio.anixart.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView header;

  /**
   * Typed as a LottieAnimationView, so callers can control its animation without a cast.
   */
  @NonNull
  public final LottieAnimationView isToday;

  public ItemHeaderBinding(@NonNull LinearLayout root, @NonNull TextView header,
      @NonNull LottieAnimationView isToday) {
    this.root = root;
    this.header = header;
    this.isToday = isToday;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the root is attached afterwards when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // header is looked up before isToday. If both are missing, only header appears in the error,
    // because the first failure breaks out of the block.
    missingId: {
      TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      LottieAnimationView isToday = ViewBindings.findChildViewById(rootView, R.id.isToday);
      if (isToday == null) {
        id = R.id.isToday;
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemHeaderBinding((LinearLayout) rootView, header, isToday);
    }
    // The missing id is turned into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
