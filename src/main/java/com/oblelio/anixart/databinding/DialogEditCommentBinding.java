/*
 * Binds the comment-editing dialog layout, exposing its root, a spoiler checkbox and a text field.
 * bind looks up the checkbox and then the text field, returning the binding when both exist.
 * Otherwise it throws an exception with the resource name of the first one missing. Both inflate
 * overloads end in bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class DialogEditCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbIsSpoiler;

  @NonNull
  public final EditText editText;

  /**
   * Stores the given views without checking them; bind is the path that confirms they exist under
   * the root.
   */
  public DialogEditCommentBinding(@NonNull final LinearLayout rootView,
      @NonNull final CheckBox cbIsSpoiler, @NonNull final EditText editText) {
    this.rootView = rootView;
    this.cbIsSpoiler = cbIsSpoiler;
    this.editText = editText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCommentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCommentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root; attaching happens afterwards
    // and only on request, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.dialog_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCommentBinding bind(@NonNull final View rootView) {
    int id;
    // The checkbox is checked first, so if both views are missing, the message names
    // cb_is_spoiler.
    missingId: {
      id = R.id.cb_is_spoiler;
      final CheckBox cbIsSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (cbIsSpoiler == null) {
        break missingId;
      }

      id = R.id.edit_text;
      final EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new DialogEditCommentBinding((LinearLayout) rootView, cbIsSpoiler, editText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
