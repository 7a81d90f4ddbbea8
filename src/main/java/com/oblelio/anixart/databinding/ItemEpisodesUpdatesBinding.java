/*
 * Binds the item_episodes_updates layout, a LinearLayout root with four text views for date,
 * episode name, source name and type name. Both inflate overloads end in bind. bind finds the four
 * views in order and throws NullPointerException naming the first missing one.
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

/**
 * Typed handles to the views of the item_episodes_updates layout.
 */
public final class ItemEpisodesUpdatesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final TextView sourceName;

  @NonNull
  public final TextView typeName;

  /**
   * Private, so instances come only from bind. Every field is then a view that was found under the
   * root.
   */
  private ItemEpisodesUpdatesBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView episodeName, @NonNull TextView sourceName, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.date = date;
    this.episodeName = episodeName;
    this.sourceName = sourceName;
    this.typeName = typeName;
  }

  /**
   * Narrows the return type to LinearLayout, so callers get the root without casting it
   * themselves.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodesUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodesUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false at the inflater so that the result is the layout root. Attaching by
    // hand afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_episodes_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodesUpdatesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date, episode_name, source_name, type_name. A null on any breaks out to the
    // throw with id still naming that view, so a layout lacking only type_name is reported as
    // type_name.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.episode_name;
      TextView episodeName = ViewBindings.findChildViewById(rootView, id);
      if (episodeName == null) {
        break missingId;
      }

      id = R.id.source_name;
      TextView sourceName = ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException instead of the
      // NullPointerException below.
      return new ItemEpisodesUpdatesBinding((LinearLayout) rootView, date, episodeName, sourceName,
          typeName);
    }
    // Turns the failed int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
