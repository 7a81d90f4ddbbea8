/*
 * Binds the dialog_bookmarks_import layout to typed fields: two text views, a custom radio group
 * and one radio button, plus the LinearLayout root. Both inflate overloads inflate the layout and
 * then call bind. bind looks up each required id in turn and constructs the binding only when
 * every one is found. If any is missing, the exception names the first one that failed.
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
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup;
import com.oblelio.anixart.ui.view.radiobutton.types.TwoFieldsRadioButton;

/**
 * Exposes the root and four children as final fields set by the constructor, so one instance stays
 * tied to one inflated tree.
 */
public final class DialogBookmarksImportBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView chooseText;

  public final CustomRadioGroup customRadioGroup;

  public final TextView dropFileHint;

  public final TwoFieldsRadioButton shikimoriButton;

  public DialogBookmarksImportBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseText,
      @NonNull CustomRadioGroup customRadioGroup, @NonNull TextView dropFileHint,
      @NonNull TwoFieldsRadioButton shikimoriButton) {
    this.rootView = rootView;
    this.chooseText = chooseText;
    this.customRadioGroup = customRadioGroup;
    this.dropFileHint = dropFileHint;
    this.shikimoriButton = shikimoriButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookmarksImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookmarksImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the add is done here instead, so bind
    // always receives the inflated root itself. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bookmarks_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookmarksImportBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by resource name.
    int id;
    // Assigning id before each lookup keeps it equal to the failing id after a break; if
    // itemShikimori is absent, the message names that entry, and the four lookups before it have
    // already passed.
    missingId: {
      id = R.id.choose;
      TextView chooseText = ViewBindings.findChildViewById(rootView, id);
      if (chooseText == null) {
        break missingId;
      }

      // The chosen view is required for bind to succeed, yet its reference stays local and is not
      // stored in a field.
      id = R.id.chosen;
      TextView chosen = ViewBindings.findChildViewById(rootView, id);
      if (chosen == null) {
        break missingId;
      }

      id = R.id.container_custom;
      CustomRadioGroup customRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (customRadioGroup == null) {
        break missingId;
      }

      id = R.id.import_drop_file_hint;
      TextView dropFileHint = ViewBindings.findChildViewById(rootView, id);
      if (dropFileHint == null) {
        break missingId;
      }

      id = R.id.itemShikimori;
      TwoFieldsRadioButton shikimoriButton = ViewBindings.findChildViewById(rootView, id);
      if (shikimoriButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs the layout's top view to be a
      // LinearLayout or it throws ClassCastException.
      return new DialogBookmarksImportBinding((LinearLayout) rootView, chooseText, customRadioGroup,
          dropFileHint, shikimoriButton);
    }
    // Converts the failing id into its package:type/entry name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
