/*
 * Binds the dialog_channel_block layout. Two text inputs, their enclosing TextInputLayouts and two
 * checkboxes become final fields next to the LinearLayout root. Both inflate variants end in bind,
 * which tries seven ids in a fixed order. On the first id it cannot find, it throws a
 * NullPointerException naming that id. The scroll view is one of the seven ids, but no field keeps
 * it.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Each text input is exposed together with its TextInputLayout, so code using the binding can
 * reach both the edit text and its wrapper.
 */
public final class DialogChannelBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextInputEditText expireDate;

  @NonNull
  public final TextInputLayout expireDateLayout;

  @NonNull
  public final CheckBox isPermBlocked;

  @NonNull
  public final CheckBox isReasonShowingEnabled;

  @NonNull
  public final TextInputEditText reason;

  @NonNull
  public final TextInputLayout reasonLayout;

  public DialogChannelBlockBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextInputEditText expireDate, @NonNull TextInputLayout expireDateLayout,
      @NonNull CheckBox isPermBlocked, @NonNull CheckBox isReasonShowingEnabled,
      @NonNull TextInputEditText reason, @NonNull TextInputLayout reasonLayout) {
    this.rootLayout = rootLayout;
    this.expireDate = expireDate;
    this.expireDateLayout = expireDateLayout;
    this.isPermBlocked = isPermBlocked;
    this.isReasonShowingEnabled = isReasonShowingEnabled;
    this.reason = reason;
    this.reasonLayout = reasonLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogChannelBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root. A parent, if given, only provides layout
    // params here, and attaching happens just below.
    View root = inflater.inflate(R.layout.dialog_channel_block, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelBlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, and the first null result leaves id set to that view's id.
    // For example, if both expireDate and reason are absent, only expireDate is reported because
    // it is checked first.
    missingId: {
      id = R.id.expireDate;
      TextInputEditText expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expireDateLayout;
      TextInputLayout expireDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireDateLayout == null) {
        break missingId;
      }

      id = R.id.isPermBlocked;
      CheckBox isPermBlocked = ViewBindings.findChildViewById(rootView, id);
      if (isPermBlocked == null) {
        break missingId;
      }

      id = R.id.isReasonShowingEnabled;
      CheckBox isReasonShowingEnabled = ViewBindings.findChildViewById(rootView, id);
      if (isReasonShowingEnabled == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // This view is required even though it is dropped after the check.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.reason;
      TextInputEditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      TextInputLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Six of the seven views found go to the constructor;
      // the scroll view is the one left out.
      return new DialogChannelBlockBinding((LinearLayout) rootView, expireDate, expireDateLayout,
          isPermBlocked, isReasonShowingEnabled, reason, reasonLayout);
    }
    // The number is resolved to its resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
