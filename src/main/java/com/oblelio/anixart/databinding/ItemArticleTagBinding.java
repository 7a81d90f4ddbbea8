/*
 * Binds the tag item layout, a LinearLayout root with one TextView, tag. inflate builds the views,
 * and bind finds tag by ID, throwing a NullPointerException with its resource name if it is
 * absent.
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

public final class ItemArticleTagBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final TextView tag;

public ItemArticleTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tag) {
    this.root = rootView;
    this.tag = tag;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}

@NonNull
public static ItemArticleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemArticleTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise parent only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.item_article_tag, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemArticleTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one child, the labeled block has a single exit, so id is R.id.tag whenever the error
      // path runs.
      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root is cast only after tag is found. A missing tag therefore reports a
      // NullPointerException even when the root is not a LinearLayout.
      return new ItemArticleTagBinding((LinearLayout) rootView, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
