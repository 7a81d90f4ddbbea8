/*
 * Wraps the inflated quote-block item layout, a LinearLayout root holding two TextViews, so
 * callers reach the caption and text views through final fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind finds each child by ID and builds the holder, or throws if
 * the layout lacks one.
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

public final class ItemArticleQuoteBlockBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final TextView caption;

@NonNull
public final TextView text;

public ItemArticleQuoteBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
        @NonNull TextView text) {
    this.root = rootView;
    this.caption = caption;
    this.text = text;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}

@NonNull
public static ItemArticleQuoteBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemArticleQuoteBlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_article_quote_block, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemArticleQuoteBlockBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each search, so it still names the missing view; for example, a layout without tvText leaves
    // id at R.id.tvText.
    missingId: {
      id = R.id.tvCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemArticleQuoteBlockBinding((LinearLayout) rootView, caption, text);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
