/*
 * Binds the dialog_change_custom_filter_tab_name layout to typed fields: an edit text and the
 * input layout around it, plus the LinearLayout root. inflate creates the tree and calls bind,
 * which requires three ids to resolve before it builds the binding. If any id is missing, an
 * exception reports it by name.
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
 * Exposes the root, the text field and its TextInputLayout as final references set once by the
 * constructor.
 */
public final class DialogChangeCustomFilterTabNameBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextInputEditText tabNameEditText;

  public final TextInputLayout tabNameInputLayout;

  public DialogChangeCustomFilterTabNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText tabNameEditText, @NonNull TextInputLayout tabNameInputLayout) {
    this.rootView = rootView;
    this.tabNameEditText = tabNameEditText;
    this.tabNameInputLayout = tabNameInputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCustomFilterTabNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCustomFilterTabNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true, the root is added
    // afterwards, so parent must be non-null or NullPointerException follows.
    View root = inflater.inflate(R.layout.dialog_change_custom_filter_tab_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCustomFilterTabNameBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The nestedScrollView lookup only has to succeed; its reference stays local, while the next
      // two lookups feed the constructor.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tab_name_edit_text;
      TextInputEditText tabNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (tabNameEditText == null) {
        break missingId;
      }

      id = R.id.tab_name_input_layout;
      TextInputLayout tabNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabNameInputLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a LinearLayout at the top
      // of the layout.
      return new DialogChangeCustomFilterTabNameBinding((LinearLayout) rootView, tabNameEditText,
          tabNameInputLayout);
    }
    // id still holds the value from the failed lookup, so the message names that exact view's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
