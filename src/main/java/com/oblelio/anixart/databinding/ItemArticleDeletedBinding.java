/*
 * Binds item_article_deleted, a layout whose root is a single TextView with no children to look
 * up, so bind only checks for null and wraps the cast root.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ItemArticleDeletedBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemArticleDeletedBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the TextView is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_article_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDeletedBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this explicit check is the only guard against a null
    // root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView, or the cast throws ClassCastException.
    return new ItemArticleDeletedBinding((TextView) rootView);
  }
}
