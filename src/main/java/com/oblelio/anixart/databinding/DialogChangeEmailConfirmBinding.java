/*
 * Binds the dialog_change_email_confirm layout to the LinearLayout root and a single password
 * TextInputEditText. inflate inflates the layout and calls bind. bind checks three ids in order
 * and keeps only the edit text. If any of the three is missing, it throws an exception naming the
 * first missing one.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblelio.anixart.R;

/**
 * Exposes just the root and the current-password field; the other views bind checks are not
 * reachable through this class.
 */
public final class DialogChangeEmailConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextInputEditText currentPasswordEditText;

  public DialogChangeEmailConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText currentPasswordEditText) {
    this.rootView = rootView;
    this.currentPasswordEditText = currentPasswordEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true attachToParent adds the root afterwards, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_change_email_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeEmailConfirmBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.current_password_edit_text;
      TextInputEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      // nestedScrollView and password_input_layout must be found after the edit text, but their
      // references are kept only in these locals.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; the cast needs the layout's top view to be a
      // LinearLayout.
      return new DialogChangeEmailConfirmBinding((LinearLayout) rootView, currentPasswordEditText);
    }
    // id holds the failed lookup's value, for example R.id.password_input_layout if only that view
    // is missing, and is resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
