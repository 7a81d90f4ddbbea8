/*
 * Binds the item_article_create layout, a LinearLayout root with an avatar image, a create
 * container and a create text view. inflate builds the tree and bind fetches the three children by
 * id. bind then returns a binding holding all of them, or throws a NullPointerException naming the
 * first id that is missing.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemArticleCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * A LinearLayout with id create, held separately from the createText TextView.
   */
  @NonNull
  public final LinearLayout create;

  @NonNull
  public final TextView createText;

  public ItemArticleCreateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull LinearLayout create,
      @NonNull TextView createText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.create = create;
    this.createText = createText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true it is added manually, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_article_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Three ids are checked in order: avatar, create, createText. Each one found is passed to the
    // constructor.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.create;
      LinearLayout create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.createText;
      TextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemArticleCreateBinding((LinearLayout) rootView, avatar, create, createText);
    }
    // The message names the first missing id in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
