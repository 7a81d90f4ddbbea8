/*
 * Binds the suggestions-navigate item, a LinearLayout root with a suggestions LinearLayout and a
 * suggestionCount TextView. Both inflate overloads funnel into bind. bind finds the two children
 * by ID and throws a NullPointerException naming the first one absent.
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

public final class ItemArticleSuggestionsNavigateBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final TextView suggestionCount;

@NonNull
public final LinearLayout suggestions;

/**
 * The constructor takes suggestions before suggestionCount, the reverse of the lookup order.
 * Because the two differ in type, passing them swapped would not compile.
 */
public ItemArticleSuggestionsNavigateBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout suggestions, @NonNull TextView suggestionCount) {
    this.root = rootView;
    this.suggestionCount = suggestionCount;
    this.suggestions = suggestions;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}

@NonNull
public static ItemArticleSuggestionsNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemArticleSuggestionsNavigateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Adding happens below, and only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_article_suggestions_navigate, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemArticleSuggestionsNavigateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // suggestionCount is searched first, so a layout missing both views reports suggestionCount.
      id = R.id.suggestionCount;
      TextView suggestionCount = ViewBindings.findChildViewById(rootView, id);
      if (suggestionCount == null) {
        break missingId;
      }

      id = R.id.suggestions;
      LinearLayout suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      return new ItemArticleSuggestionsNavigateBinding((LinearLayout) rootView, suggestions,
          suggestionCount);
    }
    // id here is whichever lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
