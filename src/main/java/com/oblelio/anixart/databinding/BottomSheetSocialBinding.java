/*
 * Gives the bottom_sheet_social layout typed access to its close button, error text and five
 * social rows. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required ID in a fixed order and then either builds the binding or throws, naming
 * the first ID it could not find. getRoot returns the RelativeLayout root that every field sits
 * under.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class BottomSheetSocialBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final TextView error;

  @NonNull
  public final LinearLayout socialDiscord;

  @NonNull
  public final LinearLayout socialInstagram;

  @NonNull
  public final LinearLayout socialTelegram;

  @NonNull
  public final LinearLayout socialTiktok;

  @NonNull
  public final LinearLayout socialVk;

  /**
   * Stores the views exactly as given; bind is the usual caller and has already confirmed that
   * every lookup found a view.
   */
  public BottomSheetSocialBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton close,
      @NonNull TextView error, @NonNull LinearLayout socialDiscord,
      @NonNull LinearLayout socialInstagram, @NonNull LinearLayout socialTelegram,
      @NonNull LinearLayout socialTiktok, @NonNull LinearLayout socialVk) {
    this.rootView = rootView;
    this.close = close;
    this.error = error;
    this.socialDiscord = socialDiscord;
    this.socialInstagram = socialInstagram;
    this.socialTelegram = socialTelegram;
    this.socialTiktok = socialTiktok;
    this.socialVk = socialVk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, so the parent only supplies layout
    // params and the addView below does the attaching; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSocialBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // searched, so the code after the block can name that view; lookups after the first miss never
    // run.
    missingId: {
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      // The container must be present or binding fails, although the binding keeps no field for
      // it.
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.socialDiscord;
      LinearLayout socialDiscord = ViewBindings.findChildViewById(rootView, id);
      if (socialDiscord == null) {
        break missingId;
      }

      id = R.id.socialInstagram;
      LinearLayout socialInstagram = ViewBindings.findChildViewById(rootView, id);
      if (socialInstagram == null) {
        break missingId;
      }

      id = R.id.socialTelegram;
      LinearLayout socialTelegram = ViewBindings.findChildViewById(rootView, id);
      if (socialTelegram == null) {
        break missingId;
      }

      id = R.id.socialTiktok;
      LinearLayout socialTiktok = ViewBindings.findChildViewById(rootView, id);
      if (socialTiktok == null) {
        break missingId;
      }

      id = R.id.socialVk;
      LinearLayout socialVk = ViewBindings.findChildViewById(rootView, id);
      if (socialVk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new BottomSheetSocialBinding((RelativeLayout) rootView, close, error, socialDiscord,
          socialInstagram, socialTelegram, socialTiktok, socialVk);
    }
    // getResourceName turns the int ID into its package:type/name form, so a missing close
    // produces a message ending in ":id/close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
