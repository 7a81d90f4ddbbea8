/*
 * Binds dialog_choose_player. A checkbox, a CustomRadioGroup, three TwoFieldsRadioButton items and
 * a LinearLayout become final fields alongside the LinearLayout root. Both inflate variants finish
 * in bind, which looks up six ids in a fixed order and keeps all six views. It stops with a
 * NullPointerException naming the first id that is absent.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup;
import com.oblelio.anixart.ui.view.radiobutton.types.TwoFieldsRadioButton;

/**
 * Every field is final and non-null once construction succeeds, because bind only calls the
 * constructor after all six lookups return views.
 */
public final class DialogChoosePlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CheckBox cbAskAlways;

  @NonNull
  public final CustomRadioGroup containerCustom;

  @NonNull
  public final TwoFieldsRadioButton itemSwiftPlayer;

  @NonNull
  public final TwoFieldsRadioButton itemThirdPartyPlayer;

  @NonNull
  public final TwoFieldsRadioButton itemWebPlayer;

  @NonNull
  public final LinearLayout showMorePlayers;

  public DialogChoosePlayerBinding(@NonNull LinearLayout rootLayout, @NonNull CheckBox cbAskAlways,
      @NonNull CustomRadioGroup containerCustom, @NonNull TwoFieldsRadioButton itemSwiftPlayer,
      @NonNull TwoFieldsRadioButton itemThirdPartyPlayer,
      @NonNull TwoFieldsRadioButton itemWebPlayer, @NonNull LinearLayout showMorePlayers) {
    this.rootLayout = rootLayout;
    this.cbAskAlways = cbAskAlways;
    this.containerCustom = containerCustom;
    this.itemSwiftPlayer = itemSwiftPlayer;
    this.itemThirdPartyPlayer = itemThirdPartyPlayer;
    this.itemWebPlayer = itemWebPlayer;
    this.showMorePlayers = showMorePlayers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogChoosePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout's own root, not the parent. The parent,
    // when present, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_choose_player, parent, false);
    if (attachToParent) {
      // This line throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so a break reports the view that failed. For example, with
    // itemWebPlayer and showMorePlayers both missing, only itemWebPlayer is named, because it is
    // checked earlier.
    missingId: {
      id = R.id.cbAskAlways;
      CheckBox cbAskAlways = ViewBindings.findChildViewById(rootView, id);
      if (cbAskAlways == null) {
        break missingId;
      }

      id = R.id.container_custom;
      CustomRadioGroup containerCustom = ViewBindings.findChildViewById(rootView, id);
      if (containerCustom == null) {
        break missingId;
      }

      id = R.id.itemSwiftPlayer;
      TwoFieldsRadioButton itemSwiftPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemSwiftPlayer == null) {
        break missingId;
      }

      id = R.id.itemThirdPartyPlayer;
      TwoFieldsRadioButton itemThirdPartyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemThirdPartyPlayer == null) {
        break missingId;
      }

      id = R.id.itemWebPlayer;
      TwoFieldsRadioButton itemWebPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemWebPlayer == null) {
        break missingId;
      }

      id = R.id.showMorePlayers;
      // The last required view; reaching the return below means all six lookups succeeded.
      LinearLayout showMorePlayers = ViewBindings.findChildViewById(rootView, id);
      if (showMorePlayers == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws a ClassCastException here.
      return new DialogChoosePlayerBinding((LinearLayout) rootView, cbAskAlways, containerCustom,
          itemSwiftPlayer, itemThirdPartyPlayer, itemWebPlayer, showMorePlayers);
    }
    // getResourceName gives the id's name, so the message reads like id/showMorePlayers rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
