/*
 * Binds the views of the dialog_change_pass layout into typed final fields so callers can reach
 * them without their own id lookups. A caller can use either inflate method, and both end in bind,
 * or it can pass an already inflated view straight to bind. bind checks eight ids in a fixed order
 * and throws on the first one that is absent. Only the root, three text inputs and one button are
 * kept as fields. The scroll view and the three input layouts are checked for presence and then
 * dropped.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblelio.anixart.R;

/**
 * Each field is set once in the constructor, so an instance stays tied to the one view tree it was
 * built from.
 */
public final class DialogChangePassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputEditText repeatPassword;

  public DialogChangePassBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextInputEditText currentPassword, @NonNull MaterialButton forgotPasswordButton,
      @NonNull TextInputEditText newPassword, @NonNull TextInputEditText repeatPassword) {
    this.rootLayout = rootLayout;
    this.currentPassword = currentPassword;
    this.forgotPasswordButton = forgotPasswordButton;
    this.newPassword = newPassword;
    this.repeatPassword = repeatPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is false even when attachToParent is true. With
    // true, LayoutInflater would return the parent instead of this layout's own root, and bind
    // needs the root. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_change_pass, parent, false);
    // If attachToParent is true and parent is null, this line throws a NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePassBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching and breaks out of this block on a null
    // result. After a break, id still holds the id of the view that was not found. When several
    // views are missing, the one checked first is reported.
    missingId: {
      id = R.id.currentPassword;
      TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The scroll view is not kept in a field, but a layout without it still makes bind throw.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newPassword;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.password_current_input_layout;
      TextInputLayout passwordCurrentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordCurrentInputLayout == null) {
        break missingId;
      }

      id = R.id.password_new_input_layout;
      TextInputLayout passwordNewInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewInputLayout == null) {
        break missingId;
      }

      id = R.id.password_repeat_input_layout;
      TextInputLayout passwordRepeatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatInputLayout == null) {
        break missingId;
      }

      id = R.id.repeatPassword;
      TextInputEditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new DialogChangePassBinding((LinearLayout) rootView, currentPassword,
          forgotPasswordButton, newPassword, repeatPassword);
    }
    // getResourceName turns the numeric id into its resource name. A missing newPassword therefore
    // gives a message ending in id/newPassword rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
