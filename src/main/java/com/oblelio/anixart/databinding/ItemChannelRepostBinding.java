/*
 * Binds a channel row: avatar, title and subscriber count under a LinearLayout root. bind requires
 * avatar, pin, subscriberCount and title in that order and throws naming the first one missing.
 * pin must exist, but no field keeps it. rootLayout and rootView are the same object.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemChannelRepostBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView avatar;

  /**
   * Same object as rootView; bind casts the one root and passes it for both.
   */
  public final LinearLayout rootLayout;

  public final TextView subscriberCount;

  public final TextView title;

  public ItemChannelRepostBinding(LinearLayout rootView,
      AppCompatImageView avatar, LinearLayout rootLayout,
      TextView subscriberCount, TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.rootLayout = rootLayout;
    this.subscriberCount = subscriberCount;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemChannelRepostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChannelRepostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. addView does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel_repost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChannelRepostBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The cast follows the avatar lookup, so a missing avatar is reported before a wrong root
      // type throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // pin is looked up only to require that it exists. Callers get no reference to it through
      // this binding.
      id = R.id.pin;
      AppCompatImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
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

      // The root appears twice in the call, once as rootView and once as rootLayout.
      return new ItemChannelRepostBinding((LinearLayout) rootView, avatar, rootLayout,
          subscriberCount, title);
    }
    // For example, with avatar present and pin absent, the message names pin and subscriberCount
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
