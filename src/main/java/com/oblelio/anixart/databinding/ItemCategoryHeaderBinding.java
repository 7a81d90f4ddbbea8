/*
 * Binds the category header item layout, a LinearLayout root with one TextView found under
 * category_header. inflate builds the views, and bind wraps them, throwing a NullPointerException
 * with the resource name when that child is missing.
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

public final class ItemCategoryHeaderBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final TextView categoryHeader;

public ItemCategoryHeaderBinding(@NonNull LinearLayout rootView,
        @NonNull TextView categoryHeader) {
    this.root = rootView;
    this.categoryHeader = categoryHeader;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}

@NonNull
public static ItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at addView; otherwise parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.item_category_header, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so the error path always reports category_header.
      id = R.id.category_header;
      TextView categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once the header is found.
      return new ItemCategoryHeaderBinding((LinearLayout) rootView, categoryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
