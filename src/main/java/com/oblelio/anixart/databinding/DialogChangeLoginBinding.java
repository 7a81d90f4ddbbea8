/*
 * Binds the dialog_change_login layout to the LinearLayout root, a login TextInputEditText and its
 * TextInputLayout. inflate creates the tree and passes it to bind. bind resolves three ids in
 * order and builds the binding only when all three are found. If one is missing, the exception
 * names the first that failed.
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
 * Keeps the root, the login text field and its input layout as final references fixed by the
 * constructor.
 */
public final class DialogChangeLoginBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextInputEditText loginEditText;

  public final TextInputLayout loginInputLayout;

  public DialogChangeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText loginEditText, @NonNull TextInputLayout loginInputLayout) {
    this.rootView = rootView;
    this.loginEditText = loginEditText;
    this.loginInputLayout = loginInputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true, the root is added to parent
    // afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.dialog_change_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLoginBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.login_edit_text;
      TextInputEditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      id = R.id.login_input_layout;
      TextInputLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLayout == null) {
        break missingId;
      }

      // nestedScrollView is checked last and must exist, but unlike the two views before it, its
      // reference is not passed on.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new DialogChangeLoginBinding((LinearLayout) rootView, loginEditText, loginInputLayout);
    }
    // Resolves whichever id the failed lookup left in id to its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
