/*
 * Binds item_article_embed_block. Its LinearLayout root holds a title, a description, a site name,
 * a preview image, a preview container and a play frame. inflate builds the tree, and bind fetches
 * six children by id. bind returns a binding with all six, or throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.media.MediaImageView;

public final class ItemArticleEmbedBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout play;

  @NonNull
  public final FrameLayout previewContainer;

  /**
   * Typed as the app's own MediaImageView, so a view of another class with id previewImage makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final MediaImageView previewImage;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView title;

  public ItemArticleEmbedBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull FrameLayout play,
      @NonNull FrameLayout previewContainer, @NonNull MediaImageView previewImage,
      @NonNull TextView siteName, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.play = play;
    this.previewContainer = previewContainer;
    this.previewImage = previewImage;
    this.siteName = siteName;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleEmbedBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleEmbedBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added manually, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_article_embed_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleEmbedBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Six ids are checked in order: description, play, previewContainer, previewImage, siteName,
    // title. All are passed to the constructor.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.play;
      FrameLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.previewImage;
      MediaImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemArticleEmbedBlockBinding((LinearLayout) rootView, description, play,
          previewContainer, previewImage, siteName, title);
    }
    // Reached only through a break; the message carries the missing id's full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
