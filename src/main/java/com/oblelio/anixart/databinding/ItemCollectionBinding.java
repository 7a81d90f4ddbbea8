/*
 * Holds references to a collection card: image, title, comment and favourite counts, favourite
 * icon, a card header view, the CardView and a RelativeLayout named privateCollection. bind
 * requires nine ids in order, starting with addToFav, which is checked but not stored, and throws
 * naming the first missing id. The root is cast to LinearLayout only after every child is found.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemCollectionBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any view type under card_header satisfies bind.
   */
  public final View cardHeader;

  public final CardView cardView;

  public final TextView commentCount;

  public final TextView favCount;

  public final AppCompatImageView favIcon;

  public final AppCompatImageView image;

  public final RelativeLayout privateCollection;

  public final TextView title;

  public ItemCollectionBinding(LinearLayout rootView, View cardHeader,
      CardView cardView, TextView commentCount, TextView favCount,
      AppCompatImageView favIcon, AppCompatImageView image,
      RelativeLayout privateCollection, TextView title) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.cardView = cardView;
    this.commentCount = commentCount;
    this.favCount = favCount;
    this.favIcon = favIcon;
    this.image = image;
    this.privateCollection = privateCollection;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemCollectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCollectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCollectionBinding bind(View rootView) {
    int id;
    missingId: {
      // addToFav is checked only for presence. No field exposes it, yet a layout without it fails
      // bind before anything else is searched.
      id = R.id.addToFav;
      RelativeLayout addToFav = ViewBindings.findChildViewById(rootView, id);
      if (addToFav == null) {
        break missingId;
      }

      // Several ids here are snake_case (card_header, card_view, comment_count, fav_count,
      // fav_icon), so error messages name those ids rather than the camelCase field names.
      id = R.id.card_header;
      View cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.fav_count;
      TextView favCount = ViewBindings.findChildViewById(rootView, id);
      if (favCount == null) {
        break missingId;
      }

      id = R.id.fav_icon;
      AppCompatImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.privateCollection;
      RelativeLayout privateCollection = ViewBindings.findChildViewById(rootView, id);
      if (privateCollection == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a LinearLayout throws ClassCastException only
      // after all nine lookups succeed.
      return new ItemCollectionBinding((LinearLayout) rootView, cardHeader, cardView, commentCount,
          favCount, favIcon, image, privateCollection, title);
    }
    // id holds the first failed lookup. For example, with card_view and title both missing, the
    // message names card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
