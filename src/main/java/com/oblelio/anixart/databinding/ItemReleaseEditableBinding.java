/*
 * Binds the item_release_editable layout: a LinearLayout root with three required children, an
 * image and two text views. inflate creates the tree and defers to bind. bind checks each child id
 * in order and either returns a complete binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

/**
 * Binds the item_release_editable layout: a release row of the collection editor.
 */
public final class ItemReleaseEditableBinding implements ViewBinding {
  /**
   * Public and final; getRoot returns the same object typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView info;

  public ItemReleaseEditableBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull TextView title, @NonNull TextView info) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand afterwards, so bind always receives the
    // item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_release_editable, parent, false);
    // Asking to attach requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseEditableBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the failing lookup. For example, with only info
    // missing, image and title are found first and the message names info.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemReleaseEditableBinding((LinearLayout) rootView, image, title, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
