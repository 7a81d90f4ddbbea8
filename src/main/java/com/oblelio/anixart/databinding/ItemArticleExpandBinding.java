/*
 * Binds item_article_expand, a LinearLayout root with one required TextView. bind looks that view
 * up by id and returns a binding holding both the root and the TextView. If the view is absent,
 * bind throws a NullPointerException naming the id.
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

public final class ItemArticleExpandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child this binding exposes, found under the root by id expand.
   */
  @NonNull
  public final TextView expand;

  public ItemArticleExpandBinding(@NonNull LinearLayout rootView, @NonNull TextView expand) {
    this.rootView = rootView;
    this.expand = expand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added after inflation, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_article_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleExpandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Only one lookup; if expand is absent the block is left at once and the message names its
    // resource.
    missingId: {
      id = R.id.expand;
      TextView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemArticleExpandBinding((LinearLayout) rootView, expand);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
