/*
 * Binds item_article_delimiter_block, whose whole layout is one TextView, so bind just rejects a
 * null view and wraps the root without any id lookups.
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

public final class ItemArticleDelimiterBlockBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemArticleDelimiterBlockBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDelimiterBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDelimiterBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a true attachToParent adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_article_delimiter_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDelimiterBlockBinding bind(@NonNull View rootView) {
    // A null root throws immediately with the parameter's name, since no lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a TextView, or ClassCastException is thrown.
    return new ItemArticleDelimiterBlockBinding((TextView) rootView);
  }
}
