/*
 * Binds the unsupported-block item layout, a LinearLayout root holding a Button, update. inflate
 * produces the view tree, and bind looks the button up by ID. It then wraps the button with the
 * root, or throws a NullPointerException that names the missing ID.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemArticleUnsupportedBlockBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final Button update;

public ItemArticleUnsupportedBlockBinding(@NonNull LinearLayout rootView, @NonNull Button update) {
    this.root = rootView;
    this.update = update;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}

@NonNull
public static ItemArticleUnsupportedBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemArticleUnsupportedBlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_article_unsupported_block, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemArticleUnsupportedBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If a view with this ID is not a Button, the generic result fails its assignment cast with
      // ClassCastException rather than coming back null.
      id = R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The root cast happens only after the button is found, so a missing button is reported
      // first.
      return new ItemArticleUnsupportedBlockBinding((LinearLayout) rootView, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
