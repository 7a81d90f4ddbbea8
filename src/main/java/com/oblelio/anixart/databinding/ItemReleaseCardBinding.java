/*
 * Binds the item_release_card layout to typed fields for its LinearLayout root and nine required
 * child views. The inflate overloads create the tree and pass it to bind. bind looks up each child
 * in turn and throws a NullPointerException naming the first missing id. The constructor and the
 * root field are private, so bind is the only way to get an instance, and the root is reachable
 * only through getRoot.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

/**
 * Binds the item_release_card layout: a release's poster card.
 */
public final class ItemReleaseCardBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot, which returns it typed as LinearLayout so no cast is
   * needed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatImageView favorite;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final TextView episodeSuffix;

  @NonNull
  public final TextView score;

  /**
   * Private, so an instance exists only once bind has found every view; the fields are stored
   * exactly as passed.
   */
  private ItemReleaseCardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView badge, @NonNull AppCompatImageView favorite,
      @NonNull RelativeLayout statusContainer, @NonNull TextView status, @NonNull TextView title,
      @NonNull TextView episodeText, @NonNull TextView episodeSuffix, @NonNull TextView score) {
    this.rootView = rootView;
    this.image = image;
    this.badge = badge;
    this.favorite = favorite;
    this.statusContainer = statusContainer;
    this.status = status;
    this.title = title;
    this.episodeText = episodeText;
    this.episodeSuffix = episodeSuffix;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so bind always gets the card's own root and not the parent.
    // The parent, when given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.item_release_card, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the view that failed. All nine
    // lookups must succeed to reach the return.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) break missingId;
      id = R.id.favorite;
      AppCompatImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) break missingId;
      id = R.id.statusContainer;
      RelativeLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) break missingId;
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.episodeText;
      TextView episodeText = ViewBindings.findChildViewById(rootView, id);
      if (episodeText == null) break missingId;
      id = R.id.episodeSuffix;
      TextView episodeSuffix = ViewBindings.findChildViewById(rootView, id);
      if (episodeSuffix == null) break missingId;
      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) break missingId;
      // The root is cast last and throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new ItemReleaseCardBinding((LinearLayout) rootView, image, badge, favorite, statusContainer,
          status, title, episodeText, episodeSuffix, score);
    }
    // The local may share the label's name because Java keeps labels and variables in separate
    // namespaces. Here the failing id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
