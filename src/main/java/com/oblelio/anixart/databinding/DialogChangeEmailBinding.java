/*
 * Binds the dialog_change_email layout to typed fields for the current-email field, its hint text
 * and the new-email field, plus the LinearLayout root. Both inflate overloads inflate the layout
 * and then call bind. bind requires six ids to resolve in order but passes only three children to
 * the constructor. A missing id raises an exception naming it.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblelio.anixart.R;

/**
 * Holds two TextInputEditText fields and one TextView as final references; their text is read and
 * written on the live views.
 */
public final class DialogChangeEmailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextInputEditText currentEmailEditText;

  public final TextView currentEmailHint;

  public final TextInputEditText newEmailEditText;

  public DialogChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText currentEmailEditText, @NonNull TextView currentEmailHint,
      @NonNull TextInputEditText newEmailEditText) {
    this.rootView = rootView;
    this.currentEmailEditText = currentEmailEditText;
    this.currentEmailHint = currentEmailHint;
    this.newEmailEditText = newEmailEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a true attachToParent adds the root manually
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeEmailBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the missing view; if
      // new_email_edit_text is absent, the error names that entry even though four earlier lookups
      // passed.
      id = R.id.current_email_edit_text;
      TextInputEditText currentEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailEditText == null) {
        break missingId;
      }

      id = R.id.current_email_hint;
      TextView currentEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailHint == null) {
        break missingId;
      }

      // current_email_input_layout, nestedScrollView and new_email_input_layout must all be
      // present, but their references stay local and none is passed to the constructor.
      id = R.id.current_email_input_layout;
      TextInputLayout currentEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.new_email_edit_text;
      TextInputEditText newEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (newEmailEditText == null) {
        break missingId;
      }

      id = R.id.new_email_input_layout;
      TextInputLayout newEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newEmailInputLayout == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogChangeEmailBinding((LinearLayout) rootView, currentEmailEditText,
          currentEmailHint, newEmailEditText);
    }
    // Looks up the package:type/entry name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
