/*
 * Wraps a view inflated from item_list_count_torlook, with a LinearLayout root and two required
 * TextViews, count and extra. inflate delegates to bind, which resolves count and then extra and
 * throws on the first one missing. It has the same count field as ItemListCountBinding plus the
 * extra view, and it inflates a different layout resource.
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

public final class ItemListCountTorlookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView count;

  /**
   * A second text view next to count; bind requires it, so the layout must keep the id extra.
   */
  @NonNull
  public final TextView extra;

  public ItemListCountTorlookBinding(@NonNull LinearLayout root, @NonNull TextView count,
      @NonNull TextView extra) {
    this.root = root;
    this.count = count;
    this.extra = extra;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemListCountTorlookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCountTorlookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root only; attaching happens next and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_list_count_torlook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCountTorlookBinding bind(@NonNull View rootView) {
    int id;
    // count is looked up before extra. If both are missing, the message names count only.
    missingId: {
      TextView count = ViewBindings.findChildViewById(rootView, R.id.count);
      if (count == null) {
        id = R.id.count;
        break missingId;
      }
      TextView extra = ViewBindings.findChildViewById(rootView, R.id.extra);
      if (extra == null) {
        id = R.id.extra;
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemListCountTorlookBinding((LinearLayout) rootView, count, extra);
    }
    // The missing id's resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
