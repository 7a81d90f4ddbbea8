/*
 * Wraps a view inflated from item_imp_message, with a RelativeLayout root, a LinearLayout named
 * impMessageBackground and a TextView named impMessageText. inflate goes through bind, which
 * resolves both children in that order and throws a NullPointerException naming the first one not
 * found. Callers set the message and its background through the two fields rather than with their
 * own lookups.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemImpMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * A LinearLayout rather than a plain View, so callers can use its layout methods without
   * casting.
   */
  @NonNull
  public final LinearLayout impMessageBackground;

  @NonNull
  public final TextView impMessageText;

  public ItemImpMessageBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout impMessageBackground, @NonNull TextView impMessageText) {
    this.root = root;
    this.impMessageBackground = impMessageBackground;
    this.impMessageText = impMessageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemImpMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImpMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; with attachToParent true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_imp_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImpMessageBinding bind(@NonNull View rootView) {
    int id;
    // impMessageBackground is resolved first. If it is missing, impMessageText is never looked up
    // and the error names the background.
    missingId: {
      LinearLayout impMessageBackground =
          ViewBindings.findChildViewById(rootView, R.id.impMessageBackground);
      if (impMessageBackground == null) {
        id = R.id.impMessageBackground;
        break missingId;
      }
      TextView impMessageText = ViewBindings.findChildViewById(rootView, R.id.impMessageText);
      if (impMessageText == null) {
        id = R.id.impMessageText;
        break missingId;
      }

      // Needs the layout's root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemImpMessageBinding((RelativeLayout) rootView, impMessageBackground,
          impMessageText);
    }
    // The resource name makes the exception say which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
