/*
 * Binds the item_empty_compact layout, whose only required child is a text view with id message.
 * The inflate overloads build the layout and pass its root to bind. bind either wraps root and
 * message or throws naming the missing id.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

/**
 * Binds item_empty_compact: a root that must hold a TextView with ID message.
 */
public final class ItemEmptyCompactBinding implements ViewBinding {
  /**
   * Kept as a plain View and never cast, so bind accepts a root of any view type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView message;

  /**
   * Private, so bind is the only way to obtain an instance, and message is always a found view.
   */
  private ItemEmptyCompactBinding(@NonNull View rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToParent is false here. A true flag
    // adds the root afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyCompactBinding bind(@NonNull View rootView) {
    TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
    // With only one required view, a null here can only mean message is missing. So its id is
    // resolved directly for the message, without tracking a variable.
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(R.id.message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemEmptyCompactBinding(rootView, message);
  }
}
