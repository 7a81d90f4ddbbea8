/*
 * Binds the confirmation dialog layout, exposing its root and one TextView. bind requires that
 * single child and throws an exception with its resource name if it is absent.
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

import com.oblelio.anixart.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView timeLeft;

  public DialogConfirmBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView timeLeft) {
    this.rootView = rootView;
    this.timeLeft = timeLeft;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so the layout root itself is returned; it is added to parent only
    // when attachToParent is true, and then parent must not be null.
    final View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull final View rootView) {
    // id is final and assigned exactly once, inside the lookup on the next line, so the language
    // treats it as definitely set when control breaks out of the block.
    final int id;
    missingId: {
      final TextView timeLeft = ViewBindings.findChildViewById(rootView, id = R.id.timeLeft);
      if (timeLeft == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DialogConfirmBinding((LinearLayout) rootView, timeLeft);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
