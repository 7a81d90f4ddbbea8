/*
 * Binds the item_profile_header_middle_collections_preview layout, whose root is a
 * HorizontalScrollView. bind checks that a child with ID epoxy_model_group_child_container exists
 * under that root and throws, naming the ID, if it does not. Only the root is kept as a field and
 * exposed through getRoot.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemProfileHeaderMiddleCollectionsPreviewBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  /**
   * Takes only the scroll view root; no child references are stored.
   */
  public ItemProfileHeaderMiddleCollectionsPreviewBinding(
      @NonNull HorizontalScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeaderMiddleCollectionsPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeaderMiddleCollectionsPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the scroll view root rather than parent.
    View root = inflater.inflate(R.layout.item_profile_header_middle_collections_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeaderMiddleCollectionsPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only check; a layout without this child makes bind throw even though the child
      // is not stored.
      id = R.id.epoxy_model_group_child_container;
      LinearLayout epoxyModelGroupChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (epoxyModelGroupChildContainer == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView, or the cast throws ClassCastException.
      return new ItemProfileHeaderMiddleCollectionsPreviewBinding((HorizontalScrollView) rootView
          );
    }
    // Reached only when the child lookup failed; the ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
