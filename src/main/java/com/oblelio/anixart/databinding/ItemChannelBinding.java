/*
 * Holds references to a channel row's avatar, title, subscriber count, subscribe and unsubscribe
 * buttons, and verified icon. bind requires eight children by id, in the order avatar, layoutEnd,
 * layoutStart, subscribe, subscriberCount, title, unsubscribe, verified, and throws naming the
 * first one missing. layoutEnd and layoutStart must exist, but the binding does not keep them.
 * rootLayout and rootView end up as the same LinearLayout object.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemChannelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView avatar;

  /**
   * Same object as rootView, because bind fills both from the one cast of the root.
   */
  public final LinearLayout rootLayout;

  public final ImageButton subscribe;

  public final TextView subscriberCount;

  public final TextView title;

  public final ImageButton unsubscribe;

  public final AppCompatImageView verified;

  public ItemChannelBinding(LinearLayout rootView, AppCompatImageView avatar,
      LinearLayout rootLayout, ImageButton subscribe,
      TextView subscriberCount, TextView title, ImageButton unsubscribe,
      AppCompatImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.rootLayout = rootLayout;
    this.subscribe = subscribe;
    this.subscriberCount = subscriberCount;
    this.title = title;
    this.unsubscribe = unsubscribe;
    this.verified = verified;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChannelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChannelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root is cast after avatar is found. A missing avatar is therefore reported before a
      // wrong root type surfaces as ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // layoutEnd and layoutStart are checked only for presence. A layout lacking either still
      // fails bind, even though no field exposes them.
      id = R.id.layoutEnd;
      LinearLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      LinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.subscribe;
      ImageButton subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscriberCount;
      TextView subscriberCount = ViewBindings.findChildViewById(rootView, id);
      if (subscriberCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unsubscribe;
      ImageButton unsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribe == null) {
        break missingId;
      }

      id = R.id.verified;
      AppCompatImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as rootLayout.
      return new ItemChannelBinding((LinearLayout) rootView, avatar, rootLayout, subscribe,
          subscriberCount, title, unsubscribe, verified);
    }
    // id holds the first failed lookup, so only one missing view is reported even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
