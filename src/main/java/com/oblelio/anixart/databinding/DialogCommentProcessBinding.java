/*
 * Binds the comment-processing dialog layout. It exposes three input fields, each with its
 * surrounding text input layout, and three checkboxes. bind searches ten children in a fixed order
 * and stops at the first one missing, throwing an exception with that view's resource name. After
 * all are found, it builds the binding from nine of them plus the root. The scroll container is
 * required but not kept.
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

public final class DialogCommentProcessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the text the user types for the ban expiry; its outer TextInputLayout is held separately
   * in banExpiresLayout for things such as hints and errors on that field.
   */
  @NonNull
  public final TextInputEditText banExpires;

  @NonNull
  public final TextInputLayout banExpiresLayout;

  @NonNull
  public final TextInputEditText banReason;

  @NonNull
  public final TextInputLayout banReasonLayout;

  @NonNull
  public final CheckBox cbIsBanned;

  @NonNull
  public final CheckBox cbIsDeleted;

  @NonNull
  public final CheckBox cbIsSpoiler;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final TextInputLayout messageLayout;

  /**
   * Parameters follow a strict positional order that matches the field order, and several
   * neighbouring parameters share a type. Swapping two TextInputEditText or two CheckBox arguments
   * compiles without complaint but wires the wrong views.
   */
  public DialogCommentProcessBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextInputEditText banExpires,
      @NonNull final TextInputLayout banExpiresLayout,
      @NonNull final TextInputEditText banReason,
      @NonNull final TextInputLayout banReasonLayout, @NonNull final CheckBox cbIsBanned,
      @NonNull final CheckBox cbIsDeleted, @NonNull final CheckBox cbIsSpoiler,
      @NonNull final TextInputEditText message, @NonNull final TextInputLayout messageLayout) {
    this.rootView = rootView;
    this.banExpires = banExpires;
    this.banExpiresLayout = banExpiresLayout;
    this.banReason = banReason;
    this.banReasonLayout = banReasonLayout;
    this.cbIsBanned = cbIsBanned;
    this.cbIsDeleted = cbIsDeleted;
    this.cbIsSpoiler = cbIsSpoiler;
    this.message = message;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentProcessBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentProcessBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters; the root is added to it only
    // when attachToParent is true, which then requires parent to be non-null.
    final View root = inflater.inflate(R.layout.dialog_comment_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentProcessBinding bind(@NonNull final View rootView) {
    int id;
    // Each id is assigned right before its lookup, so on a break, id names the view that failed.
    // For example, if the three checkboxes are found but message is not, id ends on message and
    // the lookups for message_layout and nestedScrollView never run.
    missingId: {
      id = R.id.ban_expires;
      final TextInputEditText banExpires = ViewBindings.findChildViewById(rootView, id);
      if (banExpires == null) {
        break missingId;
      }

      id = R.id.ban_expires_layout;
      final TextInputLayout banExpiresLayout = ViewBindings.findChildViewById(rootView, id);
      if (banExpiresLayout == null) {
        break missingId;
      }

      id = R.id.ban_reason;
      final TextInputEditText banReason = ViewBindings.findChildViewById(rootView, id);
      if (banReason == null) {
        break missingId;
      }

      id = R.id.ban_reason_layout;
      final TextInputLayout banReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (banReasonLayout == null) {
        break missingId;
      }

      id = R.id.cb_is_banned;
      final CheckBox cbIsBanned = ViewBindings.findChildViewById(rootView, id);
      if (cbIsBanned == null) {
        break missingId;
      }

      id = R.id.cb_is_deleted;
      final CheckBox cbIsDeleted = ViewBindings.findChildViewById(rootView, id);
      if (cbIsDeleted == null) {
        break missingId;
      }

      id = R.id.cb_is_spoiler;
      final CheckBox cbIsSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (cbIsSpoiler == null) {
        break missingId;
      }

      id = R.id.message;
      final TextInputEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_layout;
      final TextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      // The scroll container must exist under the root for bind to succeed, but it is not passed
      // to the constructor, so no field holds it.
      id = R.id.nestedScrollView;
      final NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogCommentProcessBinding((LinearLayout) rootView, banExpires, banExpiresLayout, banReason, banReasonLayout, cbIsBanned, cbIsDeleted, cbIsSpoiler, message, messageLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
