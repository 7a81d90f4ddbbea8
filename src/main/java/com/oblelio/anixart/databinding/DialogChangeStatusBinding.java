/*
 * Binds the dialog_change_status layout and exposes its LinearLayout root and one text input as
 * fields. Both inflate methods create the layout and pass its root to bind. bind requires three
 * ids: the text input, a scroll view and an input layout. It throws a NullPointerException naming
 * the first one it cannot find, and it keeps only the text input of the three.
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

public final class DialogChangeStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextInputEditText editText;

  public DialogChangeStatusBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextInputEditText editText) {
    this.rootLayout = rootLayout;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates the root on its own, with no parent, and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent, and the
    // addView below does the attaching. That step throws a NullPointerException if attachToParent
    // is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_change_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeStatusBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so when a check breaks out, the message below
    // names that view.
    missingId: {
      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // This view is not stored, but binding still fails if it is absent.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.status_input_layout;
      TextInputLayout statusInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusInputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogChangeStatusBinding((LinearLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
